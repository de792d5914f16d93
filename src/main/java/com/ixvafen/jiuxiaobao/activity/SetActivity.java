/*
 * Shows and edits the logged-in user's settings. On start it fills the avatar, nickname and phone
 * from the cached user info in BaseApp.getmUtil(), and asks the presenter for fresh data, which
 * comes back through model() to label the two binding rows. onBindClick sends each row tap to a
 * popup, a permission request, a third-party login, a network call or another activity. Avatar
 * changes go openAlbum → uploadFile → updateUserInfo, and nickname changes go straight to
 * updateUserInfo. Both add keys to the shared map field, so each later profile update resends
 * every key collected so far on this screen.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.ImageBean;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.BindAliPopup;
import com.ixvafen.jiuxiaobao.popup.BindWxPopup;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.popup.LogoutPopup;
import com.ixvafen.jiuxiaobao.popup.NicknamePopup;
import com.ixvafen.jiuxiaobao.popup.PicPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.presenter.MyPresenter;
import com.ixvafen.jiuxiaobao.share.LoginUtil;
import com.ixvafen.jiuxiaobao.share.login.LoginListener;
import com.ixvafen.jiuxiaobao.share.login.LoginResultData;
import com.ixvafen.jiuxiaobao.utils.ClickUtil;
import com.ixvafen.jiuxiaobao.utils.GlideEngine;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements EntityView<LoginBean>, so the presenter made in createPresenter hands its loaded user
 * to model(). The screen expects a cached user: getUserinfo() is dereferenced without a null check
 * in setup and in most click paths.
 */
public class SetActivity extends ToolBarActivity<MyPresenter> implements EntityView<LoginBean> {
    /**
     * Butter Knife fills the view fields below from the ids in their annotations, which must exist
     * in ui_activity_setting. Until binding has run they are null.
     */
    @BindView(R.id.ll_head)
    public LinearLayout llHead;
    @BindView(R.id.iv_head)
    public CircleImageView ivHead;
    @BindView(R.id.ll_nickname)
    public LinearLayout llNickname;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.ll_tel)
    public LinearLayout llTel;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.ll_gexinghuatuijian)
    public LinearLayout llGexinghuatuijian;
    @BindView(R.id.iv_gexinghua)
    public ImageView ivGexinghua;
    @BindView(R.id.ll_shouquan_weixin)
    public LinearLayout llShouquanWeixin;
    @BindView(R.id.tv_shouquan_weixin)
    public TextView tvShouquanWeixin;
    @BindView(R.id.ll_shouquan_zhixian)
    public LinearLayout llShouquanZhixian;
    @BindView(R.id.tv_shouquan_zhifubao)
    public TextView tvShouquanZhifubao;
    @BindView(R.id.ll_yonghu_xieyi)
    public LinearLayout llYonghuXieyi;
    @BindView(R.id.ll_yinsi_xieyi)
    public LinearLayout llYinsiXieyi;
    @BindView(R.id.ll_about)
    public LinearLayout llAbout;
    @BindView(R.id.ll_logout)
    public LinearLayout llLogout;
    @BindView(R.id.ll_edit_address)
    public LinearLayout llEditAddress;
    @BindView(R.id.ll_edit_password)
    public LinearLayout llEditPassword;
    @BindView(R.id.ll_edit_mobile)
    public LinearLayout llEditMobile;
    @BindView(R.id.ll_zhuxiao)
    public LinearLayout llZhuxiao;


    @Override
    protected String provideTitle() {
        return "系统设置";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_setting;
    }

    /**
     * Returns null, so the base class gets no button text for the toolbar.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Request body for updateUserInfo, kept for the life of the screen. memberId is put once in
     * initAllMembersView. nickName and image_head are added or overwritten by later edits and
     * never removed, so a nickname change after an avatar upload sends both keys again.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * presenter.getData() only starts the fetch, and its result lands later in model(). The cached
     * values fill the views meanwhile. memberId must be in map before any tap can reach
     * updateUserInfo, which is why it is put here.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getData();
        map.put("memberId",BaseApp.getmUtil().getUserinfo().memberId);
        TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().image_head, ivHead, 1);
        tvNickname.setText(BaseApp.getmUtil().getUserinfo().nickName);
        tvTel.setText(BaseApp.getmUtil().getUserinfo().tel);
        // The icon pairing is moren for true and feimoren for false. The iv_gexinghua click case
        // keeps the same pairing when it flips the flag.
        if (BaseApp.getmUtil().getTuijian()) {
            ivGexinghua.setImageResource(R.drawable.moren);
        } else {
            ivGexinghua.setImageResource(R.drawable.feimoren);
        }
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    /**
     * Only the two binding labels are set from the presenter's LoginBean. The first label counts
     * as bound only when both openid and wx_image are non-empty. For example, openid "abc" with an
     * empty wx_image clears the label to null. The second label depends on alipay alone.
     */
    @Override
    public void model(LoginBean data) {
        if (StringUtil.isEmpty(data.openid)||StringUtil.isEmpty(data.wx_image)) {
            tvShouquanWeixin.setText(null);
        } else {
            tvShouquanWeixin.setText("已绑定");
        }
        if (StringUtil.isEmpty(data.alipay)) {
            tvShouquanZhifubao.setText(null);
        } else {
            tvShouquanZhifubao.setText("已绑定");
        }
    }

    /**
     * Both popups are created on first use and reused on later taps. Their title text and listener
     * are set again each time.
     */
    QuanxianPopup quanxianPopup;
    ConfirmPopup confirmPopup;

    /**
     * ll_fankui has no bound field but is still routed here, because Butter Knife attaches the
     * click listener by id.
     */
    @OnClick({R.id.ll_head, R.id.ll_nickname, R.id.ll_tel, R.id.ll_edit_mobile, R.id.ll_logout, R.id.iv_gexinghua, R.id.ll_gexinghuatuijian, R.id.ll_shouquan_weixin, R.id.ll_shouquan_zhixian, R.id.ll_fankui, R.id.ll_yonghu_xieyi, R.id.ll_yinsi_xieyi, R.id.ll_zhuxiao, R.id.ll_about, R.id.ll_edit_password, R.id.ll_edit_address})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // The avatar flow runs only when ClickUtil.canClick() returns true. Otherwise the
                // tap is dropped.
                if (ClickUtil.canClick()) {
                    // If every permission in BaseApp.mTukuPermissions is already granted, the
                    // explanation popup and system request are skipped and the picker opens at
                    // once.
                    if (PermissionUtils.isGranted(BaseApp.mTukuPermissions)) {
                        openAlbum();
                        return;
                    }
                    if (quanxianPopup == null) {
                        quanxianPopup = new QuanxianPopup(getContext());
                    }
                    // The explanation stays up while the system request is pending. Touch-outside
                    // and back cannot close it, so only the interceptor or onGranted dismisses it.
                    quanxianPopup.setTitleContent("相机和存储权限说明", "实现拍照和从相册获取图片", R.drawable.quanxian_cunchu);
                    if (!quanxianPopup.isShow()) {
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(true).hasBlurBg(false).asCustom(quanxianPopup).show();
                    }

                    // On denial the interceptor only dismisses the explanation and does not
                    // forward to the callback, so nothing else follows. On grant, the picker opens
                    // only if all requested permissions were granted. A partial grant just closes
                    // the popup.
                    PermissionX.with(this).unchecked()
                            .permission(BaseApp.mTukuPermissions).interceptor(new IPermissionInterceptor() {
                                @Override
                                public void deniedPermissions(final Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, final OnPermissionCallback callback) {
                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    quanxianPopup.dismiss();
                                    if (!all) {
                                        return;
                                    }

                                    openAlbum();
                                }
                            });
                }
                break;
            case R.id.ll_nickname:
                // A new NicknamePopup is built on every tap. The chosen name is shown and stored
                // under nickName before updateUserInfo is called, so the label changes whether or
                // not the request later succeeds.
                NicknamePopup popup = new NicknamePopup(getContext());
                new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .moveUpToKeyboard(true).asCustom(popup).show();
                popup.setMyClickListener(new NicknamePopup.MyClickListener() {
                    @Override
                    public void click(String nickname) {
                        tvNickname.setText(nickname);
                        map.put("nickName",nickname);
                        updateUserInfo();
                    }
                });
                break;
            case R.id.iv_gexinghua:
            case R.id.ll_gexinghuatuijian:
                // Flips only the local flag and icon. No request is sent.
                if (BaseApp.getmUtil().getTuijian()) {
                    BaseApp.getmUtil().setTuijian(false);
                    ivGexinghua.setImageResource(R.drawable.feimoren);
                } else {
                    BaseApp.getmUtil().setTuijian(true);
                    ivGexinghua.setImageResource(R.drawable.moren);
                }
                break;
            case R.id.ll_shouquan_weixin:
                // LoginUtil.login is called with 115 and true. On success the openid from the
                // result is combined with memberId, and the user then picks an image in
                // BindWxPopup before anything is sent to the server.
                LoginUtil.login(getContext(), 115, new LoginListener() {
                    @Override
                    public void loginSuccess(LoginResultData result) {
                        ToolsUtils.print("weixin_login", new Gson().toJson(result));
                        // This local map shadows the field, so the request carries only memberId,
                        // openid and wx_image, not the nickname or avatar keys.
                        Map map=new HashMap();
                        map.put("memberId",BaseApp.getmUtil().getUserinfo().memberId);
                        map.put("openid", result.getUserInfo().getOpenId());
                        if (bindWxPopup == null) {
                            bindWxPopup = new BindWxPopup(getContext());
                        }
                        if(!bindWxPopup.isShow()){
                            new XPopup.Builder(getContext()).asCustom(bindWxPopup).show();
                        }
                        // The listener is replaced on every successful login because the popup
                        // instance is reused. Only the latest login's openid is sent.
                        bindWxPopup.setMyClickListener(new BindWxPopup.MyClickListener() {
                            @Override
                            public void backImg(final String wxPicPath) {
                                map.put("wx_image", wxPicPath);
                                HttpUtils.infoChange(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // The cached user takes the same openid and image that
                                        // were sent. presenter.getData() then refetches, so
                                        // model() relabels the row from server data.
                                        LoginBean userinfo = BaseApp.getmUtil().getUserinfo();
                                        userinfo.openid=result.getUserInfo().getOpenId();
                                        userinfo.wx_image=wxPicPath;
                                        BaseApp.getmUtil().setUserInfo(userinfo);
                                        presenter.getData();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, JiamiUtil.jiami(map));
                            }
                        });
                    }

                    @Override
                    public void loginFailure(Exception e, int errorCode) {
                        // ERROR_NOT_INSTALLED is reported as WeChat not being installed. Any other
                        // code is shown as a number.
                        if (errorCode == LoginUtil.ERROR_NOT_INSTALLED) {
                            ToolsUtils.showWarning("您未安装微信");
                        } else {
                            ToolsUtils.showWarning("失败，错误代码" + errorCode);
                        }
                    }

                    @Override
                    public void loginCancel() {
                        ToolsUtils.showWarning("取消授权");
                    }
                }, true);
                break;
            case R.id.ll_shouquan_zhixian:
                // The popup is reused across taps, and its listener is replaced each time, so only
                // the most recent tap's handler runs on submit.
                if(bindAliPopup==null){
                    bindAliPopup = new BindAliPopup(getContext());
                }
                if(!bindAliPopup.isShow()){
                    new XPopup.Builder(getContext()).asCustom(bindAliPopup).show();
                }
                bindAliPopup.setMyClickListener(new BindAliPopup.MyClickListener() {
                    @Override
                    public void click(String alipay, String realname) {
                        // Sends only memberId, alipay and alipay_trueName in a fresh map. The
                        // shared map field is left unchanged.
                        Map<String, Object> map = new HashMap<>();
                        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                        map.put("alipay", alipay);
                        map.put("alipay_trueName", realname);
                        HttpUtils.infoChange(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                // Copies the submitted values into the cached user before the
                                // presenter refetch, so the cache matches what was sent even
                                // before the refresh arrives.
                                LoginBean userinfo = BaseApp.getmUtil().getUserinfo();
                                userinfo.alipay= alipay;
                                userinfo.alipay_trueName=realname;
                                BaseApp.getmUtil().setUserInfo(userinfo);
                                presenter.getData();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                    }
                });
                break;
            case R.id.ll_edit_password:
                startActivity(EditPasswordActivity.class);
                break;
            case R.id.ll_fankui:
                startActivity(FankuiActivity.class);
                break;
            // This row starts EditPayPasswordActivity, not a phone editing screen.
            case R.id.ll_edit_mobile:
                startActivity(EditPayPasswordActivity.class);
                break;
            case R.id.ll_edit_address:
                startActivity(AddressActivity.class);
                break;
            // All three rows open H5Activity and differ only by the type extra: 3 here, 1 for
            // ll_yonghu_xieyi, 2 for ll_yinsi_xieyi.
            case R.id.ll_about:
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 3));
                break;
            case R.id.ll_yonghu_xieyi:
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 1));
                break;
            case R.id.ll_yinsi_xieyi:
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 2));
                break;
            case R.id.ll_zhuxiao:
                if (confirmPopup == null) {
                    confirmPopup = new ConfirmPopup(getContext());
                }
                // Title, text and listener are reset on each tap because the popup instance is
                // shared.
                confirmPopup.setTitleContent("提示","确定注销账号吗？");
                if(!confirmPopup.isShow()){
                    new XPopup.Builder(getContext()).asCustom(confirmPopup).show();
                }
                confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                    @Override
                    public void confirm() {
                        // The dialog closes before the request starts. deluser gets a map holding
                        // only memberId.
                        confirmPopup.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                        HttpUtils.deluser(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                ToolsUtils.showSuccess("账号已注销");
                                // Cached user info is cleared only after the server confirms
                                // deletion. On failure the user stays logged in on this screen.
                                // As on logout, MainActivity is finished so back cannot return to it.
                                BaseApp.getmUtil().setUserInfo(null);
                                // MainActivity.mainActivity must still hold the running main
                                // screen here. It is dereferenced without a check.
                                MainActivity.mainActivity.finish();
                                startActivity(LoginActivity.class);
                                finishActivity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                    }

                    @Override
                    public void cancel() {
                        confirmPopup.dismiss();
                    }
                });
                break;
            case R.id.ll_logout:
                // Logout makes no server call. Unlike account deletion, it clears the cached user
                // after LoginActivity is started rather than before.
                LogoutPopup logoutPopup = new LogoutPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(logoutPopup).show();
                logoutPopup.setLogoutListener(new LogoutPopup.LogoutListener() {
                    @Override
                    public void logout() {
                        MainActivity.mainActivity.finish();
                        startActivity(LoginActivity.class);
                        BaseApp.getmUtil().setUserInfo(null);
                        finishActivity();
                    }
                });
                break;
        }
    }

    /**
     * Created on first tap and reused. Each tap's setMyClickListener replaces the earlier
     * listener.
     */
    BindWxPopup bindWxPopup;
    BindAliPopup bindAliPopup;

    PicPopup picPopup;

    /**
     * Shows PicPopup and acts on its position: 1 opens the camera, 2 opens the gallery with the
     * app's selector style and Glide engine, and any other value does nothing. Both branches treat
     * results the same way.
     */
    public void openAlbum() {
        if (picPopup == null) {
            picPopup = new PicPopup(getContext());
        }
        if (!picPopup.isShow()) {
            new XPopup.Builder(getContext()).asCustom(picPopup).show();
        }
        picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
            @Override
            public void click(int position) {
                if (position == 1) {
                    PictureSelector.create(SetActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // Every returned item is previewed and uploaded in turn. With
                                    // several items, each successful upload overwrites image_head
                                    // and calls updateUserInfo.
                                    for (LocalMedia media : result) {
                                        String path = media.getPath();
                                        // Paths starting with "content" are content URIs. They are
                                        // resolved to a file path first because uploadFile builds
                                        // a java.io.File from the string.
                                        if (path.startsWith("content")) {
                                            Uri uri = Uri.parse(path);
                                            path = TextUtil.getRealPathFromUri(getContext(), uri);
                                        }
                                        // The preview is set before the upload, so the avatar
                                        // changes on screen even if the upload fails.
                                        TextUtil.getImagePath(getContext(), path, ivHead, 1, false);
                                        uploadFile(path);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else if (position == 2) {
                    // Unlike the camera branch, the gallery needs an explicit style and image
                    // engine for its own grid UI.
                    PictureSelector.create(SetActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(BaseApp.pictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    for (LocalMedia media : result) {
                                        String path = media.getPath();
                                        if (path.startsWith("content")) {
                                            Uri uri = Uri.parse(path);
                                            path = TextUtil.getRealPathFromUri(getContext(), uri);
                                        }
                                        TextUtil.getImagePath(getContext(), path, ivHead, 1, false);
                                        uploadFile(path);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });
    }
    /**
     * Wraps the file in one form part named image, with the file's own name. For example,
     * /sdcard/a.jpg yields filename a.jpg. Only the built parts are passed to
     * HttpUtils.uploadImage.
     */
    public void uploadFile(String loacalFront) {
        File file = new File(loacalFront);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 存放 Form Data（文件）
        RequestBody formData = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        multipartBuilder.addFormDataPart("image", file.getName(), formData);
        HttpUtils.uploadImage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean o) {
                // The server's image_path, not the local path, becomes image_head. The profile
                // update therefore runs only after a successful upload.
                map.put("image_head",o.image_path);
                updateUserInfo();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, multipartBuilder.build().parts());
    }
    /**
     * Makes two chained calls. infoChange sends the shared map, and only after it succeeds is
     * user_index asked for the full user. That result replaces the cached user info. The on-screen
     * labels are not refreshed from it, since the nickname and avatar were already set locally.
     */
    public void updateUserInfo(){
        HttpUtils.infoChange(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                // A fresh map holding only memberId, separate from the shared field, so the fetch
                // sends none of the edited keys.
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                HttpUtils.user_index(new SubscriberRes<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean o) {
                        BaseApp.getmUtil().setUserInfo(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

}
