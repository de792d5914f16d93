/*
 * Shows the contact-support screen. presenter.getData fetches a SetBean, which comes back through
 * model() and fills in the phone text and the QR image. Tapping tv_kefu opens a support chat
 * screen and fills in the user's nickname, avatar and phone. Tapping tv_save saves the QR image to
 * storage once the media or storage permissions are granted, and shows an explanation popup while
 * the permission request is pending.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.permissions.PermissionUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.zndroid.permission.AndroidVersion;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.SetBean;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.presenter.KeFuPresenter;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.List;

public class KefuActivity extends ToolBarActivity<KeFuPresenter> implements EntityView<SetBean> {


    @BindView(R.id.iv_qr)
    public ImageView ivQr;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    QuanxianPopup quanxianPopup;
    /**
     * Filled in initAllMembersView, so onBindClick depends on that having run before any tap.
     */
    String[] mPermissions;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getData();
        // On Android 13 and above the media read permissions are requested; older versions ask for
        // read and write external storage instead.
        if (AndroidVersion.isAndroid13()) {
            mPermissions= new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            mPermissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kefu;
    }

    @Override
    protected String provideTitle() {
        return "联系客服";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public KeFuPresenter createPresenter() {
        return new KeFuPresenter();
    }

    @Override
    public void model(SetBean model) {
        // The phone number is shown after a fixed "官方电话 " label.
        tvTel.setText("官方电话 "+model.tel);
        TextUtil.getImagePath(getContext(), model.kefu, ivQr, 3, true);
    }

    @OnClick({R.id.tv_kefu,R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:
        // The same nickname, avatar and phone go into both maps, so the chat screen is given the
        // details and asked to update the stored profile with them.
        HashMap<String, String> clientInfo = new HashMap<>();
        clientInfo.put("name", BaseApp.getmUtil().getUserinfo().nickName);
        clientInfo.put("avatar", TextUtil.getImagePath(BaseApp.getmUtil().getUserinfo().image_head));
        clientInfo.put("tel", BaseApp.getmUtil().getUserinfo().tel);
        HashMap<String, String> updateClientInfo = new HashMap<>();
        updateClientInfo.put("name", BaseApp.getmUtil().getUserinfo().nickName);
        updateClientInfo.put("avatar", TextUtil.getImagePath(BaseApp.getmUtil().getUserinfo().image_head));
        updateClientInfo.put("tel", BaseApp.getmUtil().getUserinfo().tel);
        startActivity(new MQIntentBuilder(getContext())
                //传递自定义参数：顾客的昵称、头像和电话
                .setClientInfo(clientInfo)
                //更新当前顾客的用户资料
                .updateClientInfo(updateClientInfo).build());
                break;
            case R.id.tv_save:
                //判断权限
                if (PermissionUtil.hasPermissions(getContext(), mPermissions)) {

                    // The bitmap is taken from ivQr as drawn now, so it holds whatever image
                    // model() last loaded.
                    TextUtil.saveBitmap(getContext(),TextUtil.getViewBitmap(ivQr));
                } else {
                    // The popup is created once and reused on later taps.
                    if(quanxianPopup==null){
                        quanxianPopup = new QuanxianPopup(getContext());
                    }
                    quanxianPopup.setTitleContent("存储权限使用说明", "为了帮您实现保存图片到相册", R.drawable.quanxian_cunchu);
                    // The isShow check keeps a second tap from stacking another copy of the same
                    // popup.
                    if (!quanxianPopup.isShow()) {
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .popupAnimation(PopupAnimation.NoAnimation) //不使用显示和隐藏的动画
                                .hasShadowBg(true)
                                .hasBlurBg(false)
                                .asCustom(quanxianPopup)
                                .show();
                    }
                    //申请权限
                    PermissionX.with(this)
                            .unchecked()
                            .permission(mPermissions)
                            .interceptor(new IPermissionInterceptor() {
                                // On denial, the popup is closed and nothing is saved.
                                @Override
                                public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {

                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    quanxianPopup.dismiss();
                                    // The image is saved only when every requested permission is
                                    // granted; a partial grant closes the popup and returns
                                    // without saving.
                                    if(!all){
                                        return;
                                    }
                                    //保存图片
                                    TextUtil.saveBitmap(getContext(),TextUtil.getViewBitmap(ivQr));
                                }
                            });
                }
                break;
        }
    }

}
