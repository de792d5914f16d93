/*
 * Shows one repair order, loaded through the presenter with the "orderId" extra and drawn by
 * model(). model() reads order_status and sets the header, the image and the single action
 * button's text and style. onBindClick then chooses cancel, rebook or pay by that button text. The
 * contact row dials the technician through a confirm popup, and asks for the call permission first
 * when it is missing, with an explanation popup shown during the request. One lazily created
 * ConfirmPopup is shared by the cancel flow and the call flow.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.OrderWeixiuInfoBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.presenter.OrderWeixiuInfoPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 维修订单详情
 */
public class OrderWeixiuInfoActivity extends ToolBarActivity<OrderWeixiuInfoPresenter> implements EntityView<OrderWeixiuInfoBean> {

    /**
     * Order id from the "orderId" extra, used for loading, cancelling and paying.
     */
    String orderId;
    /**
     * Bean last passed to model(). It is null until the first load completes, yet the pay and
     * contact actions read it.
     */
    OrderWeixiuInfoBean orderWeixiuInfoBean;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    public TextView tvOrderStatusDesc;
    @BindView(R.id.iv_order_img_status)
    public ImageView ivOrderImgStatus;
    @BindView(R.id.iv_head)
    public CircleImageView ivHead;
    @BindView(R.id.tv_huishishifu_name)
    public TextView tvHuishishifuName;
    @BindView(R.id.tv_huishishifu_tel)
    public TextView tvHuishishifuTel;
    @BindView(R.id.ll_telto)
    public LinearLayout llTelto;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_menpaihao)
    public TextView tvMenpaihao;
    @BindView(R.id.tv_nickname_tel)
    public TextView tvNicknameTel;
    @BindView(R.id.tv_order_no)
    public TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;
    @BindView(R.id.tv_yuyue_time)
    public TextView tvYuyueTime;
    @BindView(R.id.tv_lianxi_tel)
    public TextView tvLianxiTel;
    @BindView(R.id.tv_remark_left)
    public TextView tvRemarkLeft;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.ll_feiyong_info)
    public LinearLayout llFeiyongInfo;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.ll_shifu)
    public LinearLayout llShifu;
    @BindView(R.id.tv_weixiu_type)
    public TextView tvWeixiuType;
    @BindView(R.id.tv_money)
    public TextView tvMoney;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_info_weixiu;
    }

    @Override
    protected String provideTitle() {
        return "详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
        presenter.getData(orderId);
    }

    @Override
    public OrderWeixiuInfoPresenter createPresenter() {
        return new OrderWeixiuInfoPresenter();
    }

    /**
     * order_status "1" to "4" sets the header text, the image, the button text and style, and
     * whether the fee block shows. Any other value leaves those views as they were. onBindClick
     * later tests the button text set here to choose its action, so the two must change together.
     */
    @Override
    public void model(OrderWeixiuInfoBean data) {
        orderWeixiuInfoBean = data;
        // Status 1, booked: the button offers cancelling in grey, and fees stay hidden.
        if ("1".equals(data.order_status)) {// 状态
            tvOrderStatus.setText("订单已预约");
            tvOrderStatusDesc.setText("请耐心等待维修人员上门");
            ivOrderImgStatus.setImageResource(R.drawable.yiyuyue);
            tvCancel.setText("取消预约");
            tvCancel.setTextColor(getResources().getColor(R.color.theme_black9));
            tvCancel.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_gray5));
            llFeiyongInfo.setVisibility(View.GONE);
        } else if ("2".equals(data.order_status)) {
            tvOrderStatus.setText("订单待支付");
            tvOrderStatusDesc.setText("请尽快完成订单支付");
            ivOrderImgStatus.setImageResource(R.drawable.order_yijiesuan);
            tvCancel.setText("立即支付");
            tvCancel.setTextColor(getResources().getColor(R.color.white));
            tvCancel.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme5));
            llFeiyongInfo.setVisibility(View.VISIBLE);
        } else if ("3".equals(data.order_status)) {
            tvOrderStatus.setText("订单已完成");
            tvOrderStatusDesc.setText("订单已于" + data.end_time + "完成");
            ivOrderImgStatus.setImageResource(R.drawable.order_yijiesuan);
            tvCancel.setText("再次预约");
            tvCancel.setTextColor(getResources().getColor(R.color.theme_color));
            tvCancel.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme5));
            llFeiyongInfo.setVisibility(View.VISIBLE);
        } else if ("4".equals(data.order_status)) {
            tvOrderStatus.setText("订单已取消");
            tvOrderStatusDesc.setText("订单已于" + data.cancel_time + "取消");
            ivOrderImgStatus.setImageResource(R.drawable.order_quxiao);
            tvCancel.setText("再次预约");
            tvCancel.setTextColor(getResources().getColor(R.color.theme_color));
            tvCancel.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme5));
            llFeiyongInfo.setVisibility(View.GONE);
        }

        // The technician row shows only when nickName is non-empty.
        if (StringUtil.isEmpty(data.nickName)) {
            llShifu.setVisibility(View.GONE);
        } else {
            llShifu.setVisibility(View.VISIBLE);
        }

        TextUtil.getImagePath(getContext(), data.image_head, ivHead, 1, true);
        tvHuishishifuName.setText(data.nickName);
        tvHuishishifuTel.setText(data.tel);
        // Reads data.address fields directly, so the bean must carry an address object.
        tvAddress.setText(data.address.area);
        tvMenpaihao.setText(data.address.address);
        tvNicknameTel.setText(data.address.trueName + " " + data.address.tel);

        tvOrderNo.setText(data.order_number);
        tvCreateTime.setText(data.create_time);
        tvYuyueTime.setText(data.apply_time);

        tvWeixiuType.setText(data.style_name);
        // An empty leave_word shows "无" instead of a blank remark.
        tvRemark.setText(StringUtil.isEmpty(data.leave_word) ? "无" : data.leave_word);
        // orders_total is shown as sent, after the yuan sign; e.g. "88.00" is shown as ￥88.00.
        tvMoney.setText("￥" + data.orders_total);


    }

    /**
     * Created on first use. Each flow sets its own title and click listener before showing it, so
     * the last flow to run decides what confirm does.
     */
    ConfirmPopup confirmPopup;
    QuanxianPopup quanxianPopup;

    /**
     * Chooses the action by the button's current text, not by the order status itself.
     */
    @OnClick({R.id.ll_telto, R.id.tv_cancel})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                String stringCancel = tvCancel.getText().toString();
                // After confirmation, the order id goes through JiamiUtil.jiami to the cancel
                // call. On success the details are reloaded, so model() redraws the new status,
                // and a SuccessBean is posted for other screens.
                if ("取消预约".equals(stringCancel)) {
                    if (confirmPopup == null) {
                        confirmPopup = new ConfirmPopup(getContext());
                    }
                    confirmPopup.setTitleContent("提示", "确定取消订单吗？");
                    // Shown only when not already visible, so a repeated tap only refreshes the
                    // content and the listener.
                    if (!confirmPopup.isShow()) {
                        new XPopup.Builder(getContext())
                                .asCustom(confirmPopup)
                                .show();
                    }
                    confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                        @Override
                        public void confirm() {
                            confirmPopup.dismiss();
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderId", orderId);
                            HttpUtils.recovery_cancelOrder(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    presenter.getData(orderId);//查询订单详情
                                    EventBus.getDefault().post(new SuccessBean());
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
                } else if ("再次预约".equals(stringCancel)) {
                    // Closes the main screen and the repair order list through their static
                    // references, so both screens must exist. It then starts a new MainActivity
                    // with index 3 and closes this screen.
                    MainActivity.mainActivity.finish();
                    OrderWeixiuListActivity.orderWeixiuListActivity.finishActivity();
                    startActivity(new Intent(getContext(), MainActivity.class).putExtra("index", 3));
                    finishActivity();
                } else if ("立即支付".equals(stringCancel)) {// 支付
                    // Passes the order id and orders_total to PayWeixiuActivity, so the order
                    // details must already be loaded.
                    startActivity(new Intent(getContext(), PayWeixiuActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("money", orderWeixiuInfoBean.orders_total)
                    );
                    finishActivity();
                }
                break;
            case R.id.ll_telto:
                // Dials the technician number from the loaded bean, not the text on screen.
                lianxi(orderWeixiuInfoBean.tel);
                break;
        }
    }

    /**
     * With the call permission already granted, it goes straight to a "立即拨打" confirm popup.
     * Otherwise it shows an explanation popup that neither an outside touch nor back can close,
     * requests the permission, and shows the same confirm popup only after a full grant.
     */
    public void lianxi(final String tel) {
        if (PermissionUtils.isGranted(BaseApp.callPhonePermissions)) {
            if (confirmPopup == null) {
                confirmPopup = new ConfirmPopup(getContext());
            }
            confirmPopup.setConfirmText("立即拨打");
            confirmPopup.setTitleContent("联系电话", "" + tel);
            if (!confirmPopup.isShow()) {
                new XPopup.Builder(getContext())
                        .asCustom(confirmPopup)
                        .show();
            }
            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                @Override
                public void confirm() {
                    // Checked again at tap time; without CALL_PHONE the tap does nothing.
                    if (ActivityCompat.checkSelfPermission(OrderWeixiuInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    PhoneUtils.call(tel);
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            if (quanxianPopup == null) {
                quanxianPopup = new QuanxianPopup(getContext());
            }
            quanxianPopup.setTitleContent("拨打电话权限说明", "拨打电话联系对方", R.drawable.quanxian_cunchu);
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
                    .permission(BaseApp.callPhonePermissions)
                    .interceptor(new IPermissionInterceptor() {
                        @Override
                        public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable OnPermissionCallback callback) {
                            // On denial only the explanation popup closes, and no dial popup
                            // appears.
                            quanxianPopup.dismiss();
                        }
                    })
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                            quanxianPopup.dismiss();
                            // A partial grant stops here, after the explanation popup has closed.
                            if (!allGranted) {
                                return;
                            }
                            //拥有拨打电话权限
                            if (confirmPopup == null) {
                                confirmPopup = new ConfirmPopup(getContext());
                            }
                            confirmPopup.setConfirmText("立即拨打");
                            confirmPopup.setTitleContent("联系电话", "" + tel);
                            if (!confirmPopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .asCustom(confirmPopup)
                                        .show();
                            }
                            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                @Override
                                public void confirm() {
                                    if (ActivityCompat.checkSelfPermission(OrderWeixiuInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    PhoneUtils.call(tel);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }
                    });
        }
    }

}
