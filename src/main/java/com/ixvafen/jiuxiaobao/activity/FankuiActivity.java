/*
 * Runs a feedback screen: the user writes text, attaches images in a four-column grid and submits.
 * Images come from the camera or the gallery through openAlbum(). That runs only once the media
 * permissions for the device's Android version are held, and each pick is added to the adapter as
 * an ImageBean with isUpload false. Submitting requires text. When images exist, uploadBatchFile()
 * uploads a copy of the list one file at a time and the resulting server paths go into the addidea
 * request; otherwise addidea is sent with the text only. On success it shows a message and
 * finishes the activity.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zndroid.permission.AndroidVersion;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.ImgLocalAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.ImageBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.PicPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.utils.ClickUtil;
import com.ixvafen.jiuxiaobao.utils.GlideEngine;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FankuiActivity extends ToolBarActivity {


    /**
     * Chosen in initAllMembersView by Android version. PermissionUtil.hasPermissions and the
     * PermissionX request both use this same array, so the check and the request agree.
     */
    String[] mPermissions;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // From Android 13 on, the READ_MEDIA_* permissions replace the external-storage pair;
        // CAMERA is requested in both cases.
        if (AndroidVersion.isAndroid13()) {
            mPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA"};
        } else {
            mPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
        imgLocalAdapter = new ImgLocalAdapter();
        recycleView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recycleView.setAdapter(imgLocalAdapter);
        // Starts with an empty list, so that the picker's addData() calls have a list to append
        // to.
        imgLocalAdapter.setNewInstance(new ArrayList<>());
        imgLocalAdapter.addChildClickViewIds(R.id.iv_close);
        imgLocalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // iv_close is the only registered child id, so this removes the tapped image from
                // the grid.
                if (view.getId()== R.id.iv_close){
                    imgLocalAdapter.remove(position);
                }
            }
        });
        // The footer holds the add-image tile. Because it is laid out as flow, it takes one grid
        // cell after the images instead of a whole row.
        footerView =  LayoutInflater.from(getContext()).inflate(R.layout.ui_pic_header1,null);
        imgLocalAdapter.addFooterView(footerView);
        imgLocalAdapter.setFooterViewAsFlow(true);
        FrameLayout fl_img = footerView.findViewById(R.id.fl_img);
        fl_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped whenever ClickUtil.canClick() returns false.
                if (!ClickUtil.canClick()) return;
                if(PermissionUtil.hasPermissions(getContext(), mPermissions)){
                    openAlbum();//权限都申请成功则直接进行该步骤。
                }else{
                    // The explanation popup is made once and is shown while permissions are
                    // requested. The denied interceptor and the granted callback each dismiss it.
                    if(quanxianPopup == null) quanxianPopup = new QuanxianPopup(getContext());
                    quanxianPopup.setTitleContent("相机和存储权限使用说明","为了帮您实现相机拍照和相册选择图片", R.drawable.quanxian_cunchu);
                    if (!quanxianPopup.isShow()) {
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(true)
                                .hasBlurBg(false)
                                .asCustom(quanxianPopup)
                                .show();
                    }
                    // When only some permissions are granted, all is false, so the popup closes
                    // but openAlbum() is not called.
                    PermissionX.with(FankuiActivity.this)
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
                                    if(all) openAlbum();
                                }
                            });
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 57 characters show as "57/200".
                int length = etContent.getText().length();
                tvMaxNum.setText(length+"/200");
            }
        });


    }

    ImgLocalAdapter imgLocalAdapter;
    View footerView;
    PicPopup picPopup;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_max_num)
    TextView tvMaxNum;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    QuanxianPopup quanxianPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void openAlbum() {
        // The popup is built once and reused. The click listener is set again on every call,
        // replacing the previous one.
        if(picPopup == null)  picPopup  = new PicPopup(getContext());
        if (!picPopup.isShow())  new XPopup.Builder(getContext()).asCustom(picPopup).show();
        picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
            @Override
            public void click(int index) {
                // index 1 opens the camera and 2 opens the gallery; any other value does nothing.
                if(index==1){//拍照
                    PictureSelector.create(FankuiActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    for (LocalMedia media : result) {
                                        String path = media.getPath();
                                        // Picker paths can be content URI strings. Those are
                                        // resolved to a file path because uploadBatchFile builds a
                                        // File from image_path.
                                        if (path.startsWith("content")) {
                                            Uri uri = Uri.parse(path);
                                            path = TextUtil.getRealPathFromUri(getContext(), uri);
                                        }
                                        ImageBean imageBean = new ImageBean();
                                        imageBean.image_path = path;
                                        // isUpload false marks a local file that is still to be
                                        // sent. uploadBatchFile relies on every starting item
                                        // carrying false.
                                        imageBean.isUpload = false;
                                        imgLocalAdapter.addData(imageBean);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }else if(index==2){
                    // Same handling as the camera branch, but through the gallery with the app's
                    // selector style and Glide loading; each picked image becomes its own grid
                    // item.
                    PictureSelector.create(FankuiActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(BaseApp.pictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    for (LocalMedia media : result) {
                                        String path = media.getPath();
                                        if (path.startsWith("content")) {
                                            Uri uri = Uri.parse(path);
                                            path = TextUtil.getRealPathFromUri(getContext(), uri);
                                        }
                                        ImageBean imageBean = new ImageBean();
                                        imageBean.image_path = path;
                                        imageBean.isUpload = false;
                                        imgLocalAdapter.addData(imageBean);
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
     * Uploads the head of the list each time. On success the head is removed and the server's path
     * is appended at the tail with isUpload true, and the cycle repeats until the head is an
     * uploaded bean. Example with [A, B]: uploading A gives [B, A']; head B is local, so B is
     * uploaded, giving [A', B']; the head is now uploaded, so the listener gets [A', B'] in the
     * original order. The list must be non-empty because get(0) runs first, and it is changed in
     * place.
     */
    public void uploadBatchFile(MultiUploadFileListener listener,List<ImageBean> fileStrings){//图片批量上传
        File file = new File(fileStrings.get(0).image_path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each request carries one part named image, with the file's own name.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), imageBody);
        HttpUtils.uploadImage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean o) {
                fileStrings.remove(0);
                ImageBean imageBean = new ImageBean();
                imageBean.image_path = o.image_path;
                imageBean.isUpload = true;
                fileStrings.add(imageBean);
                // Uploaded beans only ever go to the tail, so a head with isUpload true means
                // every item has been uploaded.
                if(fileStrings.get(0).isUpload){
                    listener.uploadSuccess(fileStrings);
                }else{
                    uploadBatchFile(listener,fileStrings);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, builder.build().parts());
    }
    /**
     * Receives the list once, when it holds only uploaded server paths.
     */
    public interface MultiUploadFileListener{
        void uploadSuccess(List<ImageBean> imageBeans);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this screen calls HttpUtils directly.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "投诉/建议";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fankui;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick(R.id.tv_tijiao)
    public void onViewClicked() {
        String content = etContent.getText().toString();
        // Text is required; images alone are not enough to submit.
        if(StringUtil.isEmpty(content)){
            ToolsUtils.showWarning("请输入您的意见和建议");
        }else{
            // A copy of getData() is uploaded, so the grid keeps its local images for a retry.
            // The loading popup covers the screen until the feedback is sent.
            if(imgLocalAdapter.getData().size()>0){
                showLoading();
                uploadBatchFile(new MultiUploadFileListener() {
                    @Override
                    public void uploadSuccess(List<ImageBean> imageBeans) {
                        // Collects the server paths in upload order; TextUtil.listToString joins
                        // them for the images field.
                        List<String> list = new ArrayList<>();
                        for (ImageBean imageBean:imageBeans){
                            list.add(imageBean.image_path);
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("images", TextUtil.listToString(list));
                        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                        map.put("content", content);
                        // The map passes through JiamiUtil.jiami before it is sent. The branch
                        // without images builds the same map, minus the images key.
                        HttpUtils.addidea(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                dismissLoading();
                                ToolsUtils.showSuccess("提交成功");
                                finishActivity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                    }
                },new ArrayList<>(imgLocalAdapter.getData()));
            }else{
                // With no images the feedback is sent directly, and no loading popup is shown.
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("content", content);
                HttpUtils.addidea(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        ToolsUtils.showSuccess("提交成功");
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
            }
        }
    }
}
