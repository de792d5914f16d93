/*
 * Lets a user publish a new barter item or edit an existing one, depending on whether the Intent
 * carries a "productId" extra; in edit mode the presenter loads the item and model() fills the
 * form and the state fields from it. Category, prices, delivery method, freight and address are
 * chosen through popups or an address picker and kept in string fields, which the submit handler
 * validates and packs into a request map. Photos live in the image adapter, where each ImageBean's
 * isUpload flag separates local files from images already on the server. On submit, local photos
 * are uploaded one by one through uploadBatchFile, the add or edit request is sent with the
 * resulting paths, an AddSuccessBean is posted on EventBus and the screen closes.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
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
import com.ixvafen.jiuxiaobao.base.FangweixinActivity;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.AddSuccessBean;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.ImageBean;
import com.ixvafen.jiuxiaobao.bean.SlideBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.FahuofangshiPopup;
import com.ixvafen.jiuxiaobao.popup.OneOptionPopup;
import com.ixvafen.jiuxiaobao.popup.PicPopup;
import com.ixvafen.jiuxiaobao.popup.PriceSetPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.presenter.MyGoodYihuoInfoPresenter;
import com.ixvafen.jiuxiaobao.utils.ClickUtil;
import com.ixvafen.jiuxiaobao.utils.GlideEngine;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class YihuoAddActivity extends ToolBarActivity<MyGoodYihuoInfoPresenter> implements EntityView<GoodYihuoBean> {
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_price_old)
    public TextView tvPriceOld;
    @BindView(R.id.tv_fahuofangshi)
    public TextView tvFahuofangshi;
    @BindView(R.id.ll_yunfei)
    public LinearLayout llYunfei;
    @BindView(R.id.tv_yunfei)
    public TextView tvYunfei;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.recycle_view_img)
    public RecyclerView recycleViewImg;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;

    /**
     * 状态栏工具类
     */
    ImmersionBar mImmersionBar;
    PriceSetPopup priceSetPopup;
    OneOptionPopup oneOptionPopup;
    FahuofangshiPopup fahuofangshiPopup;
    /**
     * Current form values, filled by model() in edit mode or by the popups and address picker, and
     * read only when the submit button is pressed; send_method holds a code from "1" to "4", and
     * freight matters only when it is "2".
     */
    String price, oldPrice, send_method, styleId, freight, locationAddress;
    String productId;
    ImgLocalAdapter imgLocalAdapter;
    PicPopup picPopup;
    View footerView;
    QuanxianPopup quanxianPopup;
    /**
     * Permissions checked before the camera or gallery opens; the set depends on the Android
     * version and is fixed in initAllMembersView.
     */
    String[] mPermissions;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // A non-empty productId switches the screen to edit mode; provideTitle and provideButton
        // read the extra again themselves instead of relying on this field.
        productId = getIntent().getStringExtra("productId");
        if (!StringUtil.isEmpty(productId)) {
            // Edit mode: the presenter is asked for the existing item, and model() puts its fields
            // and slide images into the form.
            presenter.getData(productId);
        }

        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.reset().statusBarColor(R.color.theme_backgrond)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        // Android 13 replaced the broad storage permission with per-media-type read permissions,
        // so the requested set differs by version.
        if (AndroidVersion.isAndroid13()) {
            mPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA"};
        } else {
            mPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }

        imgLocalAdapter = new ImgLocalAdapter();
        recycleViewImg.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleViewImg.setAdapter(imgLocalAdapter);
        // Starts from an empty list so that getData(), addData and remove all work on the same
        // list before any image exists.
        imgLocalAdapter.setNewInstance(new ArrayList<>());
        imgLocalAdapter.addChildClickViewIds(R.id.iv_close);
        imgLocalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_close) {
                    ImageBean imageBean = imgLocalAdapter.getData().get(position);
                    // An image with no imageId exists only on the device and is simply dropped;
                    // one with an imageId is deleted on the server first and removed from the list
                    // only when that request succeeds.
                    if (StringUtil.isEmpty(imageBean.imageId)) {
                        imgLocalAdapter.remove(position);
                    } else {
                        Map<String, Object> del_map = new HashMap<>();
                        del_map.put("imageId", imageBean.imageId);
                        HttpUtils.Sell_delImage(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object object) {
                                // Removal is by object, not by position, because the list may have
                                // changed while the delete request was pending.
                                imgLocalAdapter.remove(imageBean);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(del_map));
                    }
                }
            }
        });

        // The footer is the "add photo" tile; as a flow footer it sits in the grid as one more
        // cell after the photos instead of filling a whole row.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_pic_header1, null);
        imgLocalAdapter.addFooterView(footerView);
        imgLocalAdapter.setFooterViewAsFlow(true);
        FrameLayout flImg = footerView.findViewById(R.id.fl_img);
        flImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.canClick()) {
                    // With every permission already granted the picker opens at once; otherwise an
                    // explanation popup is shown while the system asks.
                    boolean hasPermission = PermissionUtil.hasPermissions(getContext(), mPermissions);
                    if (hasPermission) {
                        openAlbum();
                    } else {//没有权限
                        if (quanxianPopup == null) {
                            quanxianPopup = new QuanxianPopup(getContext());
                        }
                        quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", R.drawable.quanxian_cunchu);
                        if (!quanxianPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .hasShadowBg(true)
                                    .hasBlurBg(false) // 模糊背景
                                    .asCustom(quanxianPopup)
                                    .show();
                        }

                        // The custom interceptor only closes the explanation popup on denial, and
                        // onGranted opens the picker only when all requested permissions were
                        // granted (all == true), so a partial grant just closes the popup.
                        PermissionX.with(YihuoAddActivity.this)
                                .unchecked()
                                .permission(mPermissions)//传入你想要申请的权限
                                .interceptor(new IPermissionInterceptor() {//自定义拦截器。
                                    @Override
                                    public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @NonNull OnPermissionCallback callback) {
                                        quanxianPopup.dismiss();
                                    }
                                })
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                                        quanxianPopup.dismiss();
                                        if (!all) {//未全部授权则不打开相册
                                            return;
                                        }

                                        openAlbum();
                                    }
                                });
                    }
                }
            }
        });

    }

    @Override
    protected String provideTitle() {
        // An empty or missing productId gives the "publish" title; any other value gives the
        // "edit" title.
        productId = getIntent().getStringExtra("productId");
        if (StringUtil.isEmpty(productId)) {
            return "发闲置";
        } else {
            return "编辑闲置";
        }
    }

    @Override
    protected String provideButton() {
        // Same rule as provideTitle, picking the "publish" or "save" label for the toolbar button.
        productId = getIntent().getStringExtra("productId");
        if (StringUtil.isEmpty(productId)) {
            return "发布";
        } else {
            return "保存";
        }
    }

    @Override
    public MyGoodYihuoInfoPresenter createPresenter() {
        return new MyGoodYihuoInfoPresenter();
    }

    /**
     * Fills the form from the loaded item and copies the raw values into the state fields, so a
     * user who changes nothing still passes validation and resends the same values.
     */
    @Override
    public void model(GoodYihuoBean goodInfoBean) {
        etTitle.setText(goodInfoBean.product_name);
        etContent.setText(goodInfoBean.product_intro);
        tvType.setText(goodInfoBean.style_name);
        tvPrice.setText("￥" + goodInfoBean.sell_price);
        tvPriceOld.setText("￥" + goodInfoBean.mark_price);
        // Each code is shown with its delivery label; only "2" (paid delivery) shows the freight
        // row.
        tvFahuofangshi.setText("1".equals(goodInfoBean.send_method) ? "包邮" : "3".equals(goodInfoBean.send_method) ? "送货上门"
                : "4".equals(goodInfoBean.send_method) ? "自提" : "需付快递");
        if (!"2".equals(goodInfoBean.send_method)) {
            llYunfei.setVisibility(View.GONE);
        } else {
            llYunfei.setVisibility(View.VISIBLE);
        }
        // Freight is written even when its row is hidden, so switching to method "2" later shows
        // the stored amount.
        tvYunfei.setText("￥" + goodInfoBean.freight);
        tvAddress.setText(goodInfoBean.area);
        price = goodInfoBean.sell_price;
        oldPrice = goodInfoBean.mark_price;
        send_method = goodInfoBean.send_method;
        styleId = goodInfoBean.styleId;
        freight = goodInfoBean.freight;
        locationAddress = goodInfoBean.area;

        // Server images become ImageBeans marked as uploaded and keep their imageId, so the close
        // button deletes them on the server and submit does not upload them again; an empty slide
        // list leaves the adapter as it is.
        if (goodInfoBean.slide.size() > 0) {
            List<ImageBean> urlList = new ArrayList<>();
            for (SlideBean slideBean : goodInfoBean.slide) {
                ImageBean imageBean = new ImageBean();
                imageBean.image_path = slideBean.image_path;
                imageBean.isUpload = true;
                imageBean.imageId = slideBean.imageId;
                urlList.add(imageBean);
            }
            imgLocalAdapter.setNewInstance(urlList);
        }
    }

    /**
     * Shows the shared photo-source popup and sets a new listener each time; choice 1 opens the
     * camera, choice 2 the gallery, and any other value does nothing.
     */
    public void openAlbum() {
        if (picPopup == null) {
            picPopup = new PicPopup(getContext());
        }
        if (!picPopup.isShow()) {
            new XPopup.Builder(getContext())
                    .asCustom(picPopup)
                    .show(); //弹窗显示
        }
        picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
            @Override
            public void click(int position) {
                if (position == 1) {
                    PictureSelector.create(YihuoAddActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    for (LocalMedia media : result) {
                                        String imgPath = media.getPath();
                                        // A "content" URI is turned into a file path because
                                        // uploadBatchFile builds a File from image_path.
                                        if(imgPath.startsWith("content")){
                                            Uri mUri = Uri.parse(imgPath);
                                            imgPath = TextUtil.getRealPathFromUri(getContext(), mUri);
                                        }
                                        ImageBean imageBean = new ImageBean();
                                        imageBean.image_path = imgPath;
                                        // New photos are marked not uploaded, so submit sends them
                                        // through uploadBatchFile.
                                        imageBean.isUpload = false;
                                        imgLocalAdapter.addData(imageBean);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else if (position == 2) {
                    PictureSelector.create(YihuoAddActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(BaseApp.pictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    for (LocalMedia media : result) {
                                        String imgPath = media.getPath();
                                        if(imgPath.startsWith("content")){
                                            Uri mUri = Uri.parse(imgPath);
                                            imgPath = TextUtil.getRealPathFromUri(getContext(), mUri);
                                        }
                                        ImageBean imageBean = new ImageBean();
                                        imageBean.image_path = imgPath;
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
     * Uploads the list's entries one request at a time, rotating the list: the first entry is
     * uploaded, removed from the front and appended as an uploaded copy, until an uploaded entry
     * comes back to the front. Trace with [a, b]: after a the list is [b, a'], b is not uploaded
     * so it recurses, after b it is [a', b'], and the front is now uploaded, so the listener gets
     * [a', b'] in the original order. The list must be non-empty, and every entry must start with
     * isUpload false, or the loop stops early at the first uploaded entry.
     */
    public void uploadBatchFile(final FankuiActivity.MultiUploadFileListener listener, final List<ImageBean> fileStrings) {
        File file = new File(fileStrings.get(0).image_path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Only the first entry's file goes into this request; the rest follow in later recursive
        // calls.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), imageBody);
        HttpUtils.uploadImage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                fileStrings.remove(0);

                ImageBean imageBean1 = new ImageBean();
                imageBean1.image_path = imageBean.image_path;
                imageBean1.isUpload = true;
                fileStrings.add(imageBean1);

                // Reaching an uploaded entry at the front means every original entry has gone
                // round once.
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
        }, builder.build().parts());
    }

    /**
     * Handles the toolbar button and every form row; each popup is created once and reused, and
     * its listener is replaced on every open so the result goes to the field that opened it.
     */
    @OnClick({R.id.tv_edit, R.id.tv_price, R.id.tv_price_old, R.id.tv_fahuofangshi, R.id.ll_yunfei, R.id.tv_address, R.id.tv_type})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                if (oneOptionPopup == null) {
                    oneOptionPopup = new OneOptionPopup(getContext());
                }
                // Type 1 is passed to the category popup; the chosen styleId is what submit checks
                // and sends.
                oneOptionPopup.setType(1);
                if (!oneOptionPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(oneOptionPopup)
                            .show(); //弹窗显示
                }
                oneOptionPopup.setMyOnClickListener(new OneOptionPopup.MyOnClickListener() {
                    @Override
                    public void selectedOption(StyleBean styleBean) {
                        styleId = styleBean.styleId;
                        tvType.setText(styleBean.style_name);
                    }
                });
                break;
            case R.id.tv_price:
                if (priceSetPopup == null) {
                    priceSetPopup = new PriceSetPopup(getContext());
                }
                // PriceSetPopup is shared by the price, original price and freight rows, told
                // apart by setType 1, 2 and 3 and by the listener set just after.
                priceSetPopup.setType(1);
                if (!priceSetPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(priceSetPopup)
                            .show(); //弹窗显示
                }
                priceSetPopup.setMyClickListener(new PriceSetPopup.MyClickListener() {
                    @Override
                    public void click(String priceNum, int type) {
                        price = priceNum;
                        tvPrice.setText("￥" + priceNum);
                    }
                });
                break;
            case R.id.tv_price_old:
                if (priceSetPopup == null) {
                    priceSetPopup = new PriceSetPopup(getContext());
                }
                priceSetPopup.setType(2);
                if (!priceSetPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(priceSetPopup)
                            .show(); //弹窗显示
                }
                priceSetPopup.setMyClickListener(new PriceSetPopup.MyClickListener() {
                    @Override
                    public void click(String priceNum, int type) {
                        oldPrice = priceNum;
                        tvPriceOld.setText("￥" + priceNum);
                    }
                });
                break;
            case R.id.tv_fahuofangshi:
                //发货方式 1包邮 2需付运费 3送货上门 4自提
                if (fahuofangshiPopup == null) {
                    fahuofangshiPopup = new FahuofangshiPopup(getContext());
                }
                if (!fahuofangshiPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(fahuofangshiPopup)
                            .show(); //弹窗显示
                }
                fahuofangshiPopup.setMyClickListener(new FahuofangshiPopup.MyClickListener() {
                    @Override
                    public void click(String way) {
                        // The labels must match the ones FahuofangshiPopup passes back exactly; an
                        // unknown label updates the text but leaves send_method unchanged. The
                        // freight row is shown only for code "2".
                        if ("包邮".equals(way)) {
                            send_method = "1";
                            llYunfei.setVisibility(View.GONE);
                        } else if ("需付运费".equals(way)) {
                            send_method = "2";
                            llYunfei.setVisibility(View.VISIBLE);
                        } else if ("送货上门".equals(way)) {
                            send_method = "3";
                            llYunfei.setVisibility(View.GONE);
                        } else if ("自提".equals(way)) {
                            send_method = "4";
                            llYunfei.setVisibility(View.GONE);
                        }
                        tvFahuofangshi.setText(way);
                    }
                });
                break;
            case R.id.ll_yunfei:
                if (priceSetPopup == null) {
                    priceSetPopup = new PriceSetPopup(getContext());
                }
                priceSetPopup.setType(3);
                if (!priceSetPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(priceSetPopup)
                            .show(); //弹窗显示
                }
                priceSetPopup.setMyClickListener(new PriceSetPopup.MyClickListener() {
                    @Override
                    public void click(String priceNum, int type) {
                        freight = priceNum;
                        tvYunfei.setText("￥" + priceNum);
                    }
                });
                break;
            case R.id.tv_address:
                // Opens the address picker; its result comes back to onActivityResult under
                // request code 1001.
                startActivityForResult(FangweixinActivity.class, 1001);
                break;
            case R.id.tv_edit:
                String title = etTitle.getText().toString();
                String content = etContent.getText().toString();
                // Checks run in this order and the first missing value shows its warning and stops
                // the submit; freight is needed only for method "2", and the address is not
                // checked.
                if (StringUtil.isEmpty(title)) {
                    ToolsUtils.showWarning("请输入宝贝名称");
                    return;
                }
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.showWarning("请描述一下宝贝的品牌型号、货品来源。。。");
                    return;
                }
                if (StringUtil.isEmpty(styleId)) {
                    ToolsUtils.showWarning("请设置易货分类");
                    return;
                }
                if (StringUtil.isEmpty(price)) {
                    ToolsUtils.showWarning("请设置价格");
                    return;
                }
                if (StringUtil.isEmpty(oldPrice)) {
                    ToolsUtils.showWarning("请设置原价");
                    return;
                }
                if (StringUtil.isEmpty(send_method)) {
                    ToolsUtils.showWarning("请设置发货方式");
                    return;
                }
                if (StringUtil.isEmpty(freight) && "2".equals(send_method)) {
                    ToolsUtils.showWarning("请设置运费");
                    return;
                }
                if (imgLocalAdapter.getData().size() == 0) {
                    ToolsUtils.showWarning("请至少上传一张宝贝图片");
                    return;
                }
                // The loading indicator is dismissed in the success callbacks of the add or edit
                // request.
                showLoading();
                Map<String, Object> map = new HashMap<>();
                // The owner is the logged-in member from the app's stored user info.
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("product_name", title);
                map.put("product_intro", content);
                map.put("sell_price", price);
                map.put("mark_price", oldPrice);
                map.put("styleId", styleId);
                map.put("send_method", send_method);
                map.put("area", locationAddress);
                // Freight is sent only for paid delivery, so any amount set under another method
                // is left out.
                if ("2".equals(send_method)) {
                    map.put("freight", freight);
                }
                if (imgLocalAdapter.getData().size() > 0) {
                    // Edit mode: images already on the server are skipped and only local ones are
                    // collected for upload.
                    if (!StringUtil.isEmpty(productId)) {
                        map.put("productId", productId);
                        List<ImageBean> picList = new ArrayList<>();
                        for (ImageBean imageBean : imgLocalAdapter.getData()) {
                            if (!imageBean.isUpload) {
                                picList.add(imageBean);
                            }
                        }
                        // With new photos, "images" is filled from the paths the upload returns
                        // before the edit request is sent; with none, the edit request goes out
                        // without an "images" entry.
                        if (picList.size() > 0) {//有要上传的图片
                            uploadBatchFile(new FankuiActivity.MultiUploadFileListener() {
                                @Override
                                public void uploadSuccess(List<ImageBean> imgUrlList) {
                                    List<String> urlList = new ArrayList<>();
                                    for (ImageBean bean : imgUrlList) {
                                        urlList.add(bean.image_path);
                                    }
                                    map.put("images", TextUtil.listToString(urlList));
                                    HttpUtils.Sell_editProduct(new SubscriberRes() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            dismissLoading();
                                            EventBus.getDefault().post(new AddSuccessBean());
                                            ToolsUtils.showSuccess("编辑成功");
                                            YihuoAddActivity.this.finishActivity();
                                        }

                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                        }
                                    }, JiamiUtil.jiami(map));
                                }
                            }, picList);
                        } else {//都是已经上传的
                            HttpUtils.Sell_editProduct(new SubscriberRes() {
                                @Override
                                public void onSuccess(Object object) {
                                    dismissLoading();
                                    EventBus.getDefault().post(new AddSuccessBean());
                                    ToolsUtils.showSuccess("编辑成功");
                                    YihuoAddActivity.this.finishActivity();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));
                        }
                    } else {//要全部上传图片
                        // A new item has no server images yet, so a copy of the whole adapter list
                        // is uploaded; the adapter keeps its local images for a retry.
                        uploadBatchFile(new FankuiActivity.MultiUploadFileListener() {
                            @Override
                            public void uploadSuccess(List<ImageBean> imgUrlList) {
                                List<String> urlList = new ArrayList<>();
                                for (ImageBean bean : imgUrlList) {
                                    urlList.add(bean.image_path);
                                }
                                map.put("images", TextUtil.listToString(urlList));
                                HttpUtils.sell_addProduct(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        dismissLoading();
                                        EventBus.getDefault().post(new AddSuccessBean());
                                        ToolsUtils.showSuccess("发布成功");
                                        YihuoAddActivity.this.finishActivity();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, JiamiUtil.jiami(map));
                            }
                        }, new ArrayList<>(imgLocalAdapter.getData()));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address picker result; a cancelled pick with null data throws inside the try and is
        // swallowed, leaving the address unchanged, and resultCode is not checked.
        if (requestCode == 1001) {
            try {
                boolean isSearch = data.getBooleanExtra("isSearch", false);
                lat = data.getDoubleExtra("lat", 0);
                lng = data.getDoubleExtra("lon", 0);
                String city = data.getStringExtra("city");
                // A searched place is shown as area plus address; a located one also puts the
                // province and city in front.
                if (isSearch) {
                    String address = data.getStringExtra("area") + data.getStringExtra("address");
                    tvAddress.setText(address);
                    locationAddress = address;
                } else {
                    String address = data.getStringExtra("province") + city + data.getStringExtra("area") + data.getStringExtra("address");
                    tvAddress.setText(address);
                    locationAddress = address;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Coordinates from the address picker; the picker's "lon" extra is stored in lng.
     */
    double lat, lng;

    @Override
    protected int provideContentViewId() {
        // Layout that holds every view bound by @BindView above.
        return R.layout.ui_activity_yihuo_add;
    }
}
