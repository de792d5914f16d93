/*
 * Shows a form that collects a name, ID card number, phone and address, then submits them for the
 * current member. initAllMembersView sets up a light-font status bar and a floating back button
 * that hides once the page scrolls down. On submit, onBindClick checks the fields in order and
 * builds a parameter map. The map goes through JiamiUtil.jiami and is sent by
 * HttpUtils.applyAgent, and the screen closes after a successful reply.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class JiamengActivity extends ToolBarActivity {
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_card_no)
    public EditText etCardNo;
    @BindView(R.id.et_tel)
    public EditText etTel;
    @BindView(R.id.et_address)
    public EditText etAddress;
    @BindView(R.id.tv_tijiao)
    public TextView tvTijiao;
    @BindView(R.id.nested)
    public NestedScrollView nested;
    @BindView(R.id.iv_my_fanhui)
    public ImageView ivMyFanhui;
    @BindView(R.id.fl_back)
    public FrameLayout flBack;
    /**
     * Created once and reused if initAllMembersView runs again.
     */
    ImmersionBar immersionBar;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        // reset drops any earlier bar settings before light, non-dark status bar text is applied.
        immersionBar.reset().statusBarDarkFont(false).init();
        // Adds a top margin equal to the status bar height so the back button sits below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(flBack);
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 100 pixels: scrollY 150 hides the back button, and scrolling
                // back to 80 shows it again.
                if (scrollY > 100) {
                    flBack.setVisibility(View.GONE);
                } else {
                    flBack.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhaoshang;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.iv_my_fanhui, R.id.tv_tijiao})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.tv_tijiao:
                String name = etName.getText().toString();
                String card = etCardNo.getText().toString();
                String tel = etTel.getText().toString();
                String address = etAddress.getText().toString();
                // Only the first empty field gets a warning; for example, a filled name with an
                // empty ID number shows only the ID prompt. Text made only of spaces is not empty
                // and passes these checks.
                if (StringUtils.isEmpty(name)) {
                    ToolsUtils.showWarning("请输入真实姓名");
                } else if (StringUtils.isEmpty(card)) {
                    ToolsUtils.showWarning("请输入身份证号");
                } else if (StringUtils.isEmpty(tel)) {
                    ToolsUtils.showWarning("请输入手机号");
                } else if (StringUtils.isEmpty(address)) {
                    ToolsUtils.showWarning("请输入详细地址");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    // This reads the stored user info, so a logged-in user is required; missing
                    // info would fail here before any request is sent.
                    params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    params.put("address", address);
                    params.put("tel", tel);
                    params.put("trueName", name);
                    // The map keys are sent as written, mixing camelCase and snake_case.
                    params.put("card_number", card);

                    // Only the success path is handled here: it shows a toast and closes the form.
                    // A failed request leaves the form open with its input.
                    HttpUtils.applyAgent(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object res) {
                            ToolsUtils.showSuccess("提交成功");
                            finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            // Adds nothing beyond the base completion handling.
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(params));
                }
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
