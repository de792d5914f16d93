/*
 * Runs the invite-friend screen: it fetches a QR image for the signed-in member, shows the member
 * id as the invite code, and lets the user save the QR image. initAllMembersView starts the
 * request and sets up an immersive status bar. A header stays pinned below that bar and is hidden
 * once the page scrolls past 200. onBindClick handles the save and back buttons. Saving requests
 * the BaseApp.mTukuPermissions set first and writes a bitmap of ivQr only when all of it is
 * granted.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.TuiGuanBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;

import java.util.HashMap;
import java.util.List;

public class YaoqingHaoyouActivity extends ToolBarActivity {
    @BindView(R.id.iv_qr)
    public ImageView ivQr;
    @BindView(R.id.tv_yaoqingma)
    public TextView tvYaoqingma;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    /**
     * The request sends only the current member's id, passed through JiamiUtil.jiami. The callback
     * writes into ivQr and tvYaoqingma, so those views must be bound before a response can arrive.
     */
    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.spreadList(new SubscriberRes<TuiGuanBean>() {
            @Override
            public void onSuccess(TuiGuanBean o) {
                TextUtil.getImagePath(getContext(), o.erweima, ivQr, 3, true);
                // The invite code shown is the local memberId again, not a value taken from the
                // response.
                tvYaoqingma.setText("邀请码:" + BaseApp.getmUtil().getUserinfo().memberId);
            }

            // Only delegates to the base class and adds no behavior.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wodeyaoqing;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getData();
        // Created once and reused; reset() clears earlier settings before dark status-bar text is
        // turned off.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarDarkFont(false).init();
        // Moves the header down by the status-bar height so it is not drawn under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: at scrollY 201 the header is hidden, and scrolling back to 200 or less
                // shows it again.
                if (scrollY > 200) {
                    rlHeader.setVisibility(View.GONE);
                } else {
                    rlHeader.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Created lazily in initAllMembersView and kept for later calls.
     */
    ImmersionBar immersionBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.nested)
    public NestedScrollView nested;
    @BindView(R.id.iv_fanhui)
    public ImageView ivFanhui;

    @OnClick({R.id.iv_fanhui, R.id.tv_save})

    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Asks for the BaseApp.mTukuPermissions set before saving.
                PermissionX.with(this)
                        .unchecked()
                        .permission(BaseApp.mTukuPermissions)
                        .interceptor(new IPermissionInterceptor() {
                            // The denial hook is empty, so this screen shows nothing when the
                            // request is refused.
                            @Override
                            public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
                            }
                        })
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Saves only when every requested permission was granted; a
                                // partial grant does nothing.
                                if (!all) return;
                                // Captures ivQr as it is currently drawn, so the saved picture is
                                // whatever the view shows at that moment.
                                Bitmap viewBitmap = TextUtil.getViewBitmap(ivQr);
                                TextUtil.saveBitmap(YaoqingHaoyouActivity.this.getContext(), viewBitmap);
                            }
                        });
                break;
            case R.id.iv_fanhui:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, which lets the base class set the content view the lookups
        // need.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "邀请好友";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
