/*
 * Lets the user take or pick a photo of a WeChat payment QR code, uploads it and returns the
 * server path to a listener on confirm. initPopupContent binds the views and chooses the
 * permission set for the Android version. Tapping the image either opens the source chooser at
 * once or first shows an explanation popup and requests permissions. openAlbum shows PicPopup,
 * whose choice starts the camera or the gallery, and each picked image is shown in ivQrWx and
 * passed to uploadFile. Confirm reads wxPicPath, which only a successful upload fills, so the
 * upload must finish first.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zndroid.permission.AndroidVersion;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.ImageBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.ClickUtil;
import com.ixvafen.jiuxiaobao.utils.GlideEngine;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description: 绑定微信
 */
public class BindWxPopup extends CenterPopupView {
    public BindWxPopup(Context context) {
        super(context);
    }

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.iv_qr_wx)
    public ImageView ivQrWx;
    /**
     * Receives the uploaded path on confirm and must be set before a confirm that has a path.
     */
    MyClickListener myClickListener;
    /**
     * Server-side path from the latest successful upload, not the local file path; null until
     * then, and reset at the start of each upload.
     */
    String wxPicPath;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        // Android 13 replaced broad storage access with per-media read permissions, so the
        // requested set differs by version; CAMERA is in both sets.
        if (AndroidVersion.isAndroid13()) {
            mPermissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA
            };
        } else {
            mPermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }
    }

    /**
     * Both helper popups are created the first time they are needed and reused afterwards.
     */
    QuanxianPopup quanxianPopup;
    PicPopup picPopup;
    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.iv_qr_wx})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Empty here covers three cases: no upload yet, an upload still in flight, and a
                // failed upload.
                if (StringUtil.isEmpty(wxPicPath)) {
                    ToolsUtils.showWarning("请上传微信收款码");
                } else {
                    myClickListener.backImg(wxPicPath);
                    dismiss();
                }
                break;
            case R.id.iv_qr_wx:
                // The tap is handled only when ClickUtil.canClick() allows it; otherwise it is
                // ignored.
                if (ClickUtil.canClick()) {
                    if (PermissionUtil.hasPermissions(getContext(), mPermissions)) {
                        openAlbum();
                    } else {
                        if (quanxianPopup == null) {
                            quanxianPopup = new QuanxianPopup(getContext());
                        }
                        // Title, text and icon are set on every request, but the popup is shown
                        // only if it is not already visible, so repeated taps don't stack copies.
                        quanxianPopup.setTitleContent("相机和存储权限使用说明",
                                "为了帮您实现相机拍照和相册选择图片",
                                R.drawable.quanxian_cunchu);
                        if (!quanxianPopup.isShow()) {
                            // Outside touches and the back key cannot close it; it stays until a
                            // permission callback dismisses it.
                            new XPopup.Builder(getContext())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .hasShadowBg(true)
                                    .hasBlurBg(false)
                                    .asCustom(quanxianPopup)
                                    .show();
                        }
                        // The explanation popup stays up while this request runs; both the denial
                        // interceptor and the grant callback dismiss it.
                        PermissionX.with(getContext())
                                .unchecked()
                                .permission(mPermissions)
                                .interceptor(new IPermissionInterceptor() {
                                    @Override
                                    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
                                        quanxianPopup.dismiss();

                                    }
                                })
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        quanxianPopup.dismiss();
                                        // On a partial grant the explanation closes but the
                                        // chooser does not open, so the user must tap again.
                                        if (!all) {
                                            return;
                                        }
                                        openAlbum();
                                    }
                                });
                    }

                }

                break;

        }
    }

    /**
     * Filled in initPopupContent and read by the image tap handler, so the popup content must be
     * initialized before the image is tapped.
     */
    String[] mPermissions;
    /**
     * Shows the chooser only if it is not visible, then installs a new click listener on every
     * call, replacing the previous one; this works for a newly created chooser and for a reused
     * one.
     */
    public void openAlbum() {
        if (picPopup == null) {
            picPopup = new PicPopup(getContext());
        }
        if (!picPopup.isShow()) {
            new XPopup.Builder(getContext())
                    .asCustom(picPopup)
                    .show();
        }
        picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
            @Override
            public void click(int pos) {
                // pos 1 opens the camera and pos 2 the gallery; any other value does nothing. Only
                // the gallery branch applies BaseApp's selector style and the Glide image engine.
                if (pos == 1) {
                    PictureSelector.create(getContext())
                            .openCamera(SelectMimeType.ofImage())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // Each returned item is shown and uploaded in turn, so with
                                    // several items the image view ends on the last one.
                                    for (LocalMedia media : result) {
                                        String localPath = media.getPath();
                                        // A content URI can't be opened as a File, so it is turned
                                        // into a filesystem path first; a path such as
                                        // /storage/... does not start with "content" and passes
                                        // through unchanged.
                                        if (localPath.startsWith("content")) {
                                            Uri uriFront = Uri.parse(localPath);
                                            localPath = TextUtil.getRealPathFromUri(getContext(), uriFront);
                                        }
                                        // The preview appears before the upload completes, so a
                                        // picture can be visible while wxPicPath is still null.
                                        Glide.with(getContext()).load(localPath).into(ivQrWx);
                                        uploadFile(localPath);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else if (pos == 2) {
                    PictureSelector.create(getContext())
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(BaseApp.pictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    for (LocalMedia media : result) {
                                        String localPath = media.getPath();
                                        // Same content-URI conversion as in the camera branch.
                                        if (localPath.startsWith("content")) {
                                            Uri uriFront = Uri.parse(localPath);
                                            localPath = TextUtil.getRealPathFromUri(getContext(), uriFront);
                                        }
                                        Glide.with(getContext()).load(localPath).into(ivQrWx);
                                        uploadFile(localPath);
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


    //上传到服务器
    public void uploadFile(String loacalFront) {
        // The image now shown replaces the last uploaded one, so that one is no longer submitted.
        wxPicPath = null;
        File pic = new File(loacalFront);
        // Builds a form with one part named "image" that carries the file under its own name; only
        // the list of parts is passed to HttpUtils.uploadImage.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBodyPic = RequestBody.create(MediaType.parse("multipart/form-data"), pic);
        builder.addFormDataPart("image", pic.getName(), requestBodyPic);
        //发送请求
        HttpUtils.uploadImage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                // This is set only on success, so after a failed upload it stays empty.
                wxPicPath = imageBean.image_path;
            }

            // Adds nothing beyond the base completion handling.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, builder.build().parts());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_bind_wx;
    }

    /**
     * Receives the server path of the uploaded QR image.
     */
    public interface MyClickListener {
        public void backImg(String picPath);
    }

}
