/*
 * Shows one listed product, identified by the productId intent extra, as a header above a
 * two-column list of other products that the base refresh activity drives. model() receives the
 * loaded product, fills the header, keeps the bean in goodYihuoBean and chooses between the seller
 * and buyer action bars by comparing member ids. onBindClick then reads that bean and productId to
 * buy, call the seller after a CALL_PHONE permission flow, toggle is_sell, delete, edit, change
 * the price or share. Changes made here post an AddSuccessBean on EventBus, and this activity also
 * subscribes to that event to reload itself. ConfirmPopup is a single lazily created instance
 * shared by the call and delete actions, so each use resets its text and listener.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wgw.photo.preview.PhotoPreview;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.YihuoGoodAdapter;
import com.ixvafen.jiuxiaobao.adapter.YihuoInfoPicAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshActivity;
import com.ixvafen.jiuxiaobao.bean.AddSuccessBean;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.SlideBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.popup.JiangjiaPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.popup.SharePopup;
import com.ixvafen.jiuxiaobao.presenter.GoodYihuoInfoPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodYihuoInfoActivity extends MySwipeRefreshActivity<GoodYihuoInfoPresenter, YihuoGoodAdapter, GoodYihuoBean> implements EntityArrayView<GoodYihuoBean, GoodYihuoBean> {
    /**
     * llSeller and llBuyer are shown one at a time, depending on whether the current user owns the
     * product.
     */
    @BindView(R.id.ll_seller)
    public LinearLayout llSeller;
    @BindView(R.id.ll_buyer)
    public LinearLayout llBuyer;
    /**
     * Intent extra used for buy, delete and edit; the is_sell and price requests use
     * goodYihuoBean.productId instead.
     */
    String productId;
    @BindView(R.id.smartLayout)
    public SmartRefreshLayout smartLayout;
    View topView;
    CircleImageView ivHead;
    TextView tv_nickname;
    TextView tv_time_city;
    TextView tv_price;
    TextView tv_price_old;
    TextView tv_liulan_num;
    TextView tv_jiangjia;
    TextView tv_title;
    TextView tv_content;
    RecyclerView recycle_view_pic;
    ConfirmPopup confirmPopup;
    YihuoInfoPicAdapter yihuoInfoPicAdapter;
    JiangjiaPopup jiangjiaPopup;
    /**
     * Null until the first model() call; of the click branches, only share returns early on null.
     */
    GoodYihuoBean goodYihuoBean;
    SharePopup sharePopup;
    QuanxianPopup quanxianPopup;
    @BindView(R.id.tv_lijigoumai)
    public TextView tvLijigoumai;
    @BindView(R.id.tv_zixunmaijia)
    public TextView tvZixunmaijia;
    @BindView(R.id.tv_xiajia)
    public TextView tvXiajia;
    @BindView(R.id.tv_del)
    public TextView tvDel;
    @BindView(R.id.tv_bianji)
    public TextView tvBianji;
    @BindView(R.id.tv_jiangjia)
    public TextView tvJiangjia;
    @Override
    protected void initAllMembersView() {
        // productId is handed to setParam before super.initAllMembersView(); adapter is used only
        // after that super call.
        productId = getIntent().getStringExtra("productId");
        this.setParam(productId);
        super.initAllMembersView();
        // Pull-to-refresh is off, so reloads come only from requestDataRefresh, called by the
        // event handler and the edit actions.
        smartLayout.setEnableRefresh(false);
        // The header is inflated without a parent and attached through the adapter; its child
        // views are found on topView, not on the activity.
        topView = LayoutInflater.from(getContext()).inflate(R.layout.ui_activity_yihuo_info_top, null);
        adapter.setHeaderView(topView);
        ivHead = topView.findViewById(R.id.iv_head);
        tv_nickname = topView.findViewById(R.id.tv_nickname);
        tv_time_city = topView.findViewById(R.id.tv_time_city);
        tv_price = topView.findViewById(R.id.tv_price);
        tv_price_old = topView.findViewById(R.id.tv_price_old);
        tv_liulan_num = topView.findViewById(R.id.tv_liulan_num);
        tv_jiangjia = topView.findViewById(R.id.tv_jiangjia);
        tv_title = topView.findViewById(R.id.tv_title);
        tv_content = topView.findViewById(R.id.tv_content);
        recycle_view_pic = topView.findViewById(R.id.recycle_view_pic);
        yihuoInfoPicAdapter = new YihuoInfoPicAdapter();
        recycle_view_pic.setAdapter(yihuoInfoPicAdapter);
        // Product pictures stack vertically in the header, while the main list uses the two-column
        // grid from provideLayoutManager.
        recycle_view_pic.setLayoutManager(new LinearLayoutManager(getContext()));
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Tapping another product closes this screen and opens a fresh one for that productId, so
        // detail screens do not pile up.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                finishActivity();
                GoodYihuoBean goodYihuoBean = ((YihuoGoodAdapter) adapter).getData().get(position);
                startActivity(new Intent(getContext(), GoodYihuoInfoActivity.class).putExtra("productId", goodYihuoBean.productId));
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yihuo_info;
    }

    @Override
    protected String provideTitle() {
        return "详情";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(AddSuccessBean addSuccessBean){
        requestDataRefresh();
    }
    @Override
    public GoodYihuoInfoPresenter createPresenter() {
        return new GoodYihuoInfoPresenter();
    }

    @Override
    public void model(GoodYihuoBean data) {
        // Kept for the click handlers, which read tel, send_method, sell_price, is_sell and
        // list_img from it.
        goodYihuoBean = data;
        TextUtil.getImagePath(getContext(), data.image_head, ivHead, 1, true);
        tv_nickname.setText(data.nickName);
        tv_time_city.setText(data.area);
        tv_price.setText(data.sell_price);
        // Old price gets a ￥ prefix and a strike-through paint flag.
        tv_price_old.setText("￥" + data.mark_price);
        //中划线
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_liulan_num.setText(data.looks + "人浏览");
        tv_jiangjia.setText("");
        tv_title.setText(data.product_name);
        tv_content.setText(data.product_intro);
        // The picture list is replaced on every model() call, and the click listener is rebuilt so
        // it captures the current slide list.
        yihuoInfoPicAdapter.setNewInstance(data.slide);
        yihuoInfoPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showPic2(view, data.slide, position);
            }
        });
        // The current user's memberId is compared with the product's owner: the owner sees the
        // seller bar and everyone else sees the buyer bar.
        if (BaseApp.getmUtil().getUserinfo().memberId.equals(data.memberId)) {
            llSeller.setVisibility(View.VISIBLE);
            llBuyer.setVisibility(View.GONE);
        } else {
            llSeller.setVisibility(View.GONE);
            llBuyer.setVisibility(View.VISIBLE);
        }
        // is_sell "1" and "2" select the two labels; any other value leaves the text as it was.
        if ("1".equals(data.is_sell)){
            tvXiajia.setText("下架");
        }else if ("2".equals(data.is_sell)){
            tvXiajia.setText("上架");
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected YihuoGoodAdapter provideAdapter() {
        return new YihuoGoodAdapter();
    }

    /**
     * Opens a full-screen preview starting at position; each SlideBean's image_path is resolved
     * through TextUtil.getImagePath and loaded with Glide, and the show lambda returns the tapped
     * view whatever index it is asked for.
     */
    public void showPic2(View view, List<SlideBean> imgList, int position) {
        PhotoPreview.with(this).indicatorType(1).sources(imgList)
                .defaultShowPosition(position).imageLoader((index, model, imageView) -> {
                    SlideBean slide = (SlideBean) model;
                    Glide.with(imageView.getContext()).load(TextUtil.getImagePath(slide.image_path)).into(imageView);
                }).build().show(popup -> view);
    }

    /**
     * One handler covers all seven ids, with behaviour chosen by the clicked view's id.
     */
    @OnClick({R.id.tv_lijigoumai, R.id.tv_zixunmaijia, R.id.tv_xiajia, R.id.tv_del, R.id.tv_bianji, R.id.tv_jiangjia, R.id.iv_share})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lijigoumai:
                // A memberId of "1" sends the user to LoginActivity and skips the action; the call
                // and share branches repeat this check, but the seller actions do not.
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // send_method is passed on from the loaded bean alongside the intent's productId.
                getContext().startActivity(new Intent(getContext(), ConfirmYihuoGoodOrderActivity.class)
                        .putExtra("productId", productId)
                        .putExtra("send_method", goodYihuoBean.send_method));
                break;
            case R.id.tv_zixunmaijia:
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // If permission is already granted, the confirm popup shows the seller's tel
                // directly; concatenating with "" turns a null tel into the text "null".
                if (PermissionUtils.isGranted(BaseApp.callPhonePermissions)) {
                    if (confirmPopup == null) {
                        confirmPopup = new ConfirmPopup(getContext());
                    }
                    confirmPopup.setConfirmText("立即拨打");
                    confirmPopup.setTitleContent("咨询卖家", goodYihuoBean.tel + "");
                    if (!confirmPopup.isShow()) {
                        new XPopup.Builder(getContext())
                                .asCustom(confirmPopup).show();
                    }
                    // The listener is replaced after show because the popup instance is shared
                    // with the delete branch.
                    confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                        @Override
                        public void confirm() {
                            // Permission is checked again at confirm time, since it can change
                            // while the popup is open.
                            if (ActivityCompat.checkSelfPermission(GoodYihuoInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            PhoneUtils.call(goodYihuoBean.tel);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else{
                    // Without permission, an explanation popup is shown that back and outside taps
                    // cannot dismiss, while PermissionX requests CALL_PHONE.
                    if(quanxianPopup==null){
                        quanxianPopup = new QuanxianPopup(getContext());
                    }
                    quanxianPopup.setTitleContent("拨打电话权限说明","拨打电话咨询卖家", R.drawable.quanxian_cunchu);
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
                    PermissionX.with(this)
                            .unchecked()
                            .permission(Manifest.permission.CALL_PHONE)
                            .interceptor(new IPermissionInterceptor() {
                                @Override
                                public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
                                    // On denial the interceptor only dismisses the explanation
                                    // popup, so no call prompt appears.
                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    quanxianPopup.dismiss();
                                    // The call prompt appears only when every requested permission
                                    // was granted; it repeats the granted-path setup above.
                                    if (all) {
                                        if (confirmPopup == null) {
                                            confirmPopup = new ConfirmPopup(getContext());
                                        }
                                        confirmPopup.setConfirmText("立即拨打");
                                        confirmPopup.setTitleContent("咨询卖家", goodYihuoBean.tel + "");
                                        if (!confirmPopup.isShow()) {
                                            new XPopup.Builder(getContext())
                                                    .asCustom(confirmPopup).show();
                                        }
                                        confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                            @Override
                                            public void confirm() {
                                                if (ActivityCompat.checkSelfPermission(GoodYihuoInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                PhoneUtils.call(goodYihuoBean.tel);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });

                                    }
                                }

                            });
                }

                break;
            case R.id.tv_xiajia:
                // Toggle: is_sell "1" sends 2 and "2" sends 1; any other value sends only
                // productId.
                Map<String, Object> params = new HashMap<>();
                params.put("productId", goodYihuoBean.productId);
                if ("1".equals(goodYihuoBean.is_sell))
                    params.put("is_sell", 2);
                else
                if ("2".equals(goodYihuoBean.is_sell))
                    params.put("is_sell", 1);
                // The params map goes through JiamiUtil.jiami before the request is made.
                HttpUtils.Sell_changeProduct(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        // The message is chosen from the old is_sell value, which the bean still
                        // holds because the refresh has not run yet.
                        if ("1".equals(goodYihuoBean.is_sell))
                            ToolsUtils.showSuccess("已下架");
                        else {
                            ToolsUtils.showSuccess("上架成功");
                        }
                        // Reloads this page and notifies other AddSuccessBean subscribers of the
                        // change.
                        requestDataRefresh();
                        EventBus.getDefault().post(new AddSuccessBean());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(params));
                break;
            case R.id.tv_del:
                if (confirmPopup == null) {
                    confirmPopup = new ConfirmPopup(getContext());
                }
                // Only title and content are reset on the shared popup before showing it for
                // delete.
                confirmPopup.setTitleContent("提示", "确定删除吗？");
                if (!confirmPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(confirmPopup).show();
                }
                confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                    @Override
                    public void confirm() {
                        // The popup is dismissed before the request; on success the event is
                        // posted and this screen closes instead of reloading.
                        confirmPopup.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        params.put("productId", productId);
                        HttpUtils.Sell_delProduct(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                ToolsUtils.showSuccess("删除成功");
                                EventBus.getDefault().post(new AddSuccessBean());
                                finishActivity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(params));
                    }

                    @Override
                    public void cancel() {
                        confirmPopup.dismiss();
                    }
                });
                break;
            case R.id.tv_bianji:
                startActivity(new Intent(getContext(), YihuoAddActivity.class).putExtra("productId", productId));
                break;
            case R.id.tv_jiangjia:
                if (jiangjiaPopup == null) {
                    jiangjiaPopup = new JiangjiaPopup(getContext());
                }
                // The popup is preset with the current price; back and outside taps cannot dismiss
                // it, and it moves up above the keyboard.
                jiangjiaPopup.setNowPrice(goodYihuoBean.sell_price);
                if (!jiangjiaPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .moveUpToKeyboard(true)
                            .asCustom(jiangjiaPopup).show();
                }
                jiangjiaPopup.setConfirmListener(new JiangjiaPopup.ConfirmListener() {
                    @Override
                    public void confirm(String s) {
                        // The entered string s is sent unchanged as sell_price for this product.
                        Map<String, Object> params = new HashMap<>();
                        params.put("productId", goodYihuoBean.productId);
                        params.put("sell_price", s);
                        HttpUtils.Sell_changeProduct(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                // Posts the event first, then reloads this page directly.
                                EventBus.getDefault().post(new AddSuccessBean());
                                requestDataRefresh();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(params));
                    }
                });
                break;
            case R.id.iv_share:
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Sharing needs loaded data, so nothing happens before model() has run; the popup
                // gets the product's list_img.
                if (goodYihuoBean == null) return;
                if (sharePopup == null) {
                    sharePopup = new SharePopup(getContext());
                }
                sharePopup.setImage(goodYihuoBean.list_img);
                if (!sharePopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                }
                break;
        }
    }
}
