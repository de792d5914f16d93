/*
 * Lets a seller submit shipment details for one order, passed in as the "orderId" intent extra,
 * with optional local images that are uploaded before the final request. Choosing rl_kuaidi or
 * rl_ziti sets take_type and shows or hides the courier fields; with take_type "1" a courier
 * number and a company picked from KuaidiOptionPopup are required. Images come from the camera or
 * gallery through PictureSelector once storage and camera permissions are granted, and sit in a
 * four-column grid whose footer is the add button. On submit, images are uploaded one at a time,
 * their returned paths joined into the request, and a success posts a SuccessBean on EventBus and
 * closes the screen.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.ixvafen.jiuxiaobao.bean.KuaidiBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.KuaidiOptionPopup;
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

import org.greenrobot.eventbus.EventBus;

public class FahuoActivity extends ToolBarActivity {
    @BindView(R.id.iv_kuaidi)
    public ImageView ivKuaidi;
    @BindView(R.id.rl_kuaidi)
    public RelativeLayout rlKuaidi;
    @BindView(R.id.iv_ziti)
    public ImageView ivZiti;
    @BindView(R.id.rl_ziti)
    public RelativeLayout rlZiti;
    @BindView(R.id.ll_kuaidi_info)
    public LinearLayout llKuaidiInfo;
    @BindView(R.id.et_wuliudanhao)
    public EditText etWuliudanhao;
    @BindView(R.id.et_tel)
    public EditText etTel;
    @BindView(R.id.et_wuliugongsi)
    public EditText etWuliugongsi;
    @BindView(R.id.et_miaoshu)
    public EditText etMiaoshu;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.tv_tijiao)
    public TextView tvTijiao;
    /**
     * "1" is the default and matches llKuaidiInfo being shown in initAllMembersView; rl_ziti
     * switches it to "2", which drops the courier checks and fields from the request.
     */
    String take_type = "1";
    /**
     * orderId is read once from the intent; expressId is set only when an option is picked in
     * KuaidiOptionPopup, not by typing into etWuliugongsi.
     */
    String orderId, expressId;
    View footerView;
    ImgLocalAdapter imgLocalAdapter;
    /**
     * Chosen once in initAllMembersView according to the Android version, then used both to test
     * for permissions and to request them.
     */
    String[] mPermissions;
    /**
     * The three popups are created on first use and reused, so their listeners are replaced on
     * each opening rather than stacked.
     */
    QuanxianPopup quanxianPopup;
    PicPopup picPopup;
    KuaidiOptionPopup kuaidiOptionPopup;

    /**
     * Declares a callback that receives the final list of uploaded images; uploadBatchFile takes
     * FankuiActivity's listener type instead.
     */
    public interface MultiUploadFileListener {
        void uploadSuccess(List<ImageBean> urls);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fahuo;
    }

    @Override
    protected String provideTitle() {
        return "发货";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
        llKuaidiInfo.setVisibility(View.VISIBLE);
        etTel.setText(BaseApp.getmUtil().getUserinfo().tel);

        // From Android 13 on, the per-media read permissions replace the external storage pair;
        // camera access is requested in both cases.
        if (AndroidVersion.isAndroid13()) {
            mPermissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA,
            };
        } else {
            mPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
        }
        imgLocalAdapter = new ImgLocalAdapter();
        // 为recyclerview设置布局管理器
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 为recyclerview设置适配器
        recycleView.setAdapter(imgLocalAdapter);
        // An empty list is set first so that addData, remove and getData work on a list owned by
        // the adapter before any image is picked.
        imgLocalAdapter.setNewInstance(new ArrayList<>());
        imgLocalAdapter.addChildClickViewIds(R.id.iv_close);
        imgLocalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        // Removes only the local entry; nothing has been uploaded yet, since
                        // uploading happens on submit.
                        imgLocalAdapter.remove(position);
                        break;
                }
            }
        });
        // The footer holds fl_img, the add-image button; as a flow footer it is laid out as the
        // next grid cell after the images, not as a full-width row.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_pic_header1, null);
        imgLocalAdapter.addFooterView(footerView);
        imgLocalAdapter.setFooterViewAsFlow(true);
        FrameLayout fl_img = footerView.findViewById(R.id.fl_img);
        fl_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtil.canClick() refuses the tap, so a quick second tap
                // does not open a second popup or permission request.
                if (!ClickUtil.canClick()) return;
                if (PermissionUtil.hasPermissions(getContext(), mPermissions)) {
                    openAlbum();
                } else {
                    // The explanation popup is shown while the system permission request runs and
                    // is dismissed from either the denial interceptor or the grant callback.
                    if (quanxianPopup == null)
                        quanxianPopup = new QuanxianPopup(getContext());
                    quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", R.drawable.quanxian_cunchu);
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
                    PermissionX.with(FahuoActivity.this)
                            .unchecked()
                            .permission(mPermissions)
                            .interceptor(new IPermissionInterceptor() {
                                @Override
                                public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @NonNull OnPermissionCallback callback) {
                                    // Overriding the interceptor replaces its denial handling, so
                                    // on denial only the popup closes and the album is not opened.
                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    quanxianPopup.dismiss();
                                    // With several permissions requested, a partial grant returns
                                    // here; the album opens only when every permission in
                                    // mPermissions was granted.
                                    if (!all) {
                                        return;
                                    }
                                    openAlbum();
                                }
                            });
                }
            }
        });
        // Loads the courier company list at screen start and stores it on BaseApp's shared helper;
        // this screen does not read the list back itself.
        Map map = new HashMap();
        HttpUtils.sell_express(new SubscriberRes<ArrayList<KuaidiBean>>() {
            @Override
            public void onSuccess(ArrayList<KuaidiBean> o) {
                BaseApp.getmUtil().setKuaidiList(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    public void openAlbum() {
        if (picPopup == null)
            picPopup = new PicPopup(getContext());
        if (!picPopup.isShow()) {
            new XPopup.Builder(getContext())
                    .asCustom(picPopup)
                    .show();
        }
        // The listener is set after the popup is shown, on every call, so the latest listener
        // handles the choice; 1 opens the camera, 2 opens the gallery, and other values do
        // nothing.
        picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
            @Override
            public void click(int pos) {
                if (pos == 1) {
                    PictureSelector.create(FahuoActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) { // 结果回调
                                    for (LocalMedia localMedia : result) {
                                        String path = localMedia.getPath();
                                        // Content URIs are turned into file paths because
                                        // uploadBatchFile builds a java.io.File from image_path.
                                        if (path.startsWith("content")) {
                                            Uri uri = Uri.parse(path);
                                            path = TextUtil.getRealPathFromUri(getContext(), uri);
                                        }
                                        ImageBean bean = new ImageBean();
                                        bean.image_path = path;
                                        // isUpload false marks a local file; uploadBatchFile
                                        // relies on this flag to know when every image has been
                                        // replaced by its uploaded path.
                                        bean.isUpload = false;
                                        imgLocalAdapter.addData(bean);
                                    }
                                }

                                @Override
                                public void onCancel() { // 取消

                                }
                            });
                } else if (pos == 2) {
                    PictureSelector.create(FahuoActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(BaseApp.pictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) { // 结果回调
                                    for (LocalMedia localMedia : result) {
                                        String path = localMedia.getPath();
                                        if (path.startsWith("content")) {
                                            Uri uri = Uri.parse(path);
                                            path = TextUtil.getRealPathFromUri(getContext(), uri);
                                        }
                                        ImageBean bean = new ImageBean();
                                        bean.image_path = path;
                                        bean.isUpload = false;
                                        imgLocalAdapter.addData(bean);
                                    }
                                }

                                @Override
                                public void onCancel() { // 取消

                                }
                            });
                }
            }
        });
    }

    /**
     * Uploads the first entry, removes it from the front and appends the server's path, flagged as
     * uploaded, to the end, then recurses until the front entry is one already uploaded. Example
     * with [A, B]: A is uploaded, giving [B, A']; B is not uploaded, so B is sent, giving [A',
     * B']; A' is flagged, so the listener gets [A', B'] in the original order. The list must be
     * non-empty and must start with only local entries; the submit handler checks the size first
     * and passes a copy.
     */
    public void uploadBatchFile(FankuiActivity.MultiUploadFileListener listener, List<ImageBean> fileStrings) {
        File file = new File(fileStrings.get(0).image_path);
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file is sent as the "image" form part; the request carries only this single
        // part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        build.addFormDataPart("image", file.getName(), requestBody);
        HttpUtils.uploadImage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean o) {
                fileStrings.remove(0);
                ImageBean bean = new ImageBean();
                bean.image_path = o.image_path;
                bean.isUpload = true;
                fileStrings.add(bean);
                // Checking the front entry works because uploaded entries only ever go to the
                // back, so the front is flagged only once every local entry has been sent.
                if (fileStrings.get(0).isUpload) {
                    listener.uploadSuccess(fileStrings);
                } else {
                    uploadBatchFile(listener, fileStrings);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, build.build().parts());
    }

    @OnClick({R.id.rl_kuaidi, R.id.rl_ziti, R.id.et_wuliugongsi, R.id.tv_tijiao})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.rl_kuaidi:
                ivKuaidi.setVisibility(View.VISIBLE);
                ivZiti.setVisibility(View.GONE);
                take_type = "1";
                llKuaidiInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_ziti:
                ivKuaidi.setVisibility(View.GONE);
                ivZiti.setVisibility(View.VISIBLE);
                take_type = "2";
                llKuaidiInfo.setVisibility(View.GONE);
                break;
            // etWuliugongsi opens the picker on tap; setType(1) is applied before every show.
            case R.id.et_wuliugongsi:
                if (kuaidiOptionPopup == null) {
                    kuaidiOptionPopup = new KuaidiOptionPopup(getContext());
                }
                kuaidiOptionPopup.setType(1);
                if (!kuaidiOptionPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(kuaidiOptionPopup)
                            .show();
                }
                // The picked company's name fills the text field and its expressId is kept for the
                // submit request.
                kuaidiOptionPopup.setMyOnClickListener(new KuaidiOptionPopup.MyOnClickListener() {
                    @Override
                    public void selectedOption(KuaidiBean kuaidiBean) {
                        expressId = kuaidiBean.expressId;
                        etWuliugongsi.setText(kuaidiBean.company_name);
                    }
                });
                break;
            case R.id.tv_tijiao:
                String courier_number = etWuliudanhao.getText().toString();
                String expressText = etWuliugongsi.getText().toString();
                String miaoshu = etMiaoshu.getText().toString();
                // orderId, take_type and content are always sent; content may be an empty string.
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("take_type", take_type);
                map.put("content", miaoshu);
                // For take_type "1" the checks stop at the first empty field and return without
                // any request; take_type "2" skips them and sends no courier fields.
                if ("1".equals(take_type)) {
                    if (StringUtil.isEmpty(courier_number)) {
                        ToolsUtils.showWarning("请填写快递单号");
                        return;
                    }
                    if (StringUtil.isEmpty(expressText)) {
                        ToolsUtils.showWarning("请选择快递公司");
                        return;
                    }
                    map.put("expressId", expressId);
                    map.put("courier_number", courier_number);
                }
                // With images, a loading indicator covers the upload chain and the order request;
                // without them, the order is sent at once and no loading indicator is shown.
                if (imgLocalAdapter.getData().size() > 0) {
                    showLoading();
                    // A copy of the adapter's list is passed, so the upload leaves the items the
                    // adapter holds (and a retry's local files) as they are.
                    uploadBatchFile(new FankuiActivity.MultiUploadFileListener() {
                        @Override
                        public void uploadSuccess(List<ImageBean> urls) {
                            // urls holds only uploaded entries at this point, so every image_path
                            // here is a server-returned path, in the order the images were added.
                            List<String> images = new ArrayList<>();
                            for (ImageBean bean : urls) {
                                images.add(bean.image_path);
                            }
                            // The same map already holds the order and courier fields, so the
                            // images are added just before it is encrypted and sent.
                            map.put("images", TextUtil.listToString(images));
                            HttpUtils.sell_sendOrder(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object o) {
                                    dismissLoading();
                                    EventBus.getDefault().post(new SuccessBean());
                                    ToolsUtils.showSuccess("发货成功");
                                    finishActivity();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));
                        }
                    }, new ArrayList<>(imgLocalAdapter.getData()));
                } else {
                    // Same request and success handling as the image branch, without the images
                    // entry and without a loading indicator to dismiss.
                    HttpUtils.sell_sendOrder(new SubscriberRes<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            EventBus.getDefault().post(new SuccessBean());
                            ToolsUtils.showSuccess("发货成功");
                            finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
                break;
        }
    }
}
