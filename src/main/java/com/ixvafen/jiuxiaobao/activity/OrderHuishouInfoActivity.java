/*
 * Shows one recycling order, fetched by the id carried in the intent, and lets the user cancel it,
 * book again or phone the assigned collector. initAllMembersView reads orderId and asks the
 * presenter for the data, which comes back through model(). model() fills every view and keeps the
 * bean for later clicks. The label model() writes on tvCancel is what onBindClick later reads to
 * choose between cancelling and rebooking, so both places must use the same strings. One
 * ConfirmPopup instance serves both the cancel prompt and the call prompt, and each use installs
 * its own click listener in place of the previous one.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixvafen.jiuxiaobao.bean.OrderHuishouInfoBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.presenter.OrderHuishouInfoPresenter;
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
 * 回收订单详情
 */
public class OrderHuishouInfoActivity extends ToolBarActivity<OrderHuishouInfoPresenter> implements EntityView<OrderHuishouInfoBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_info_huishou;
    }

    @Override
    protected String provideTitle() {
        return "详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Order id from the launching intent, or null if the extra was absent. It is reused for the
     * first fetch, the cancel request and the reload after a successful cancel.
     */
    String orderId;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");

        // The result arrives later through model(); until then orderHuishouInfoBean stays null.
        presenter.getData(orderId);
    }

    @Override
    public OrderHuishouInfoPresenter createPresenter() {
        return new OrderHuishouInfoPresenter();
    }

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
    @BindView(R.id.tv_huishou_type)
    public TextView tvHuishouType;
    @BindView(R.id.tv_huishou_zhongliang)
    public TextView tvHuishouZhongliang;
    @BindView(R.id.tv_remark_left)
    public TextView tvRemarkLeft;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.ll_feiyong_info)
    public LinearLayout llFeiyongInfo;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_shiji_zhongliang)
    public TextView tvShijiZhongliang;
    @BindView(R.id.tv_zongshouru)
    public TextView tvZongshouru;
    @BindView(R.id.tv_shouruzhuangtai)
    public TextView tvShouruzhuangtai;
    @BindView(R.id.ll_shifu)
    public LinearLayout ll_shifu;

    /**
     * Last bean passed to model(). The phone row reads its tel, so that row depends on the first
     * load having completed.
     */
    OrderHuishouInfoBean orderHuishouInfoBean;

    @Override
    public void model(OrderHuishouInfoBean data) {
        orderHuishouInfoBean = data;
        // Status codes map as follows: "1" means booked, and the button offers cancelling; "2"
        // means settled and "3" means cancelled, and both offer rebooking, with the time taken
        // from end_time or cancel_time. Any other code leaves the status views and the button as
        // the layout or an earlier call left them.
        if ("1".equals(data.order_status)) {
            tvOrderStatus.setText("订单已预约");
            tvOrderStatusDesc.setText("请耐心等待回收人员上门");
            ivOrderImgStatus.setImageResource(R.drawable.yiyuyue);
            tvCancel.setText("取消预约");
            tvCancel.setTextColor(getResources().getColor(R.color.theme_black9));
            tvCancel.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_gray5));
        } else if ("2".equals(data.order_status)) {
            tvOrderStatus.setText("订单已结算");
            tvOrderStatusDesc.setText("订单已于" + data.end_time + "结算完成");
            ivOrderImgStatus.setImageResource(R.drawable.order_yijiesuan);
            tvCancel.setText("再次预约");
            tvCancel.setTextColor(getResources().getColor(R.color.theme_color));
            tvCancel.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme5));
        } else if ("3".equals(data.order_status)) {
            tvOrderStatus.setText("订单已取消");
            tvOrderStatusDesc.setText("订单已于" + data.cancel_time + "取消");
            ivOrderImgStatus.setImageResource(R.drawable.order_quxiao);
            tvCancel.setText("再次预约");
            tvCancel.setTextColor(getResources().getColor(R.color.theme_color));
            tvCancel.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme5));
        }
        // The collector block is hidden whenever the collector nickname is null or empty, and
        // shown otherwise.
        if (StringUtil.isEmpty(data.nickName)) {
            ll_shifu.setVisibility(View.GONE);
        } else {
            ll_shifu.setVisibility(View.VISIBLE);
        }
        TextUtil.getImagePath(getContext(), data.image_head, ivHead, 1, true);
        tvHuishishifuName.setText(data.nickName);
        tvHuishishifuTel.setText(data.tel);
        // The address fields are read without a null check, so the bean is expected to carry an
        // address object.
        tvAddress.setText(data.address.area);
        tvMenpaihao.setText(data.address.address);
        tvNicknameTel.setText(data.address.trueName + " " + data.address.tel);
        tvOrderNo.setText(data.order_number);
        tvCreateTime.setText(data.create_time);
        tvYuyueTime.setText(data.apply_time);
        tvHuishouType.setText(data.style_name);
        // The weight is shown as given with a KG suffix; for example, estimated_weight 15 is
        // displayed as "15KG".
        tvHuishouZhongliang.setText(data.estimated_weight + "KG");
        // An empty or missing leave_word shows "无" instead of a blank field.
        tvRemark.setText(StringUtil.isEmpty(data.leave_word) ? "无" : data.leave_word);
    }

    /**
     * Created lazily on first use and shared by the cancel prompt here and the call prompt in
     * lianxi.
     */
    ConfirmPopup confirmPopup;

    @OnClick({R.id.ll_telto, R.id.tv_cancel})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.ll_telto:
                lianxi(orderHuishouInfoBean.tel);
                break;
            case R.id.tv_cancel:
                // The branch is chosen by the button's current label, which model() set from the
                // order status. A label that matches neither string makes the tap do nothing.
                String text = tvCancel.getText().toString();
                if ("取消预约".equals(text)) {
                    if (confirmPopup == null)
                        confirmPopup = new ConfirmPopup(getContext());
                    confirmPopup.setTitleContent("提示", "确定取消订单吗？");
                    // The isShow() check keeps a second tap from stacking another copy of the same
                    // popup instance.
                    if (!confirmPopup.isShow())
                        new XPopup.Builder(getContext())
                                .asCustom(confirmPopup).show();
                    // A fresh listener replaces whatever the call prompt installed, so the confirm
                    // button now cancels this order.
                    confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                        @Override
                        public void confirm() {
                            confirmPopup.dismiss();
                            // The request body is the single pair orderId → the current order id,
                            // passed through JiamiUtil.jiami before it is sent.
                            Map map = new HashMap();
                            map.put("orderId", orderId);
                            HttpUtils.recovery_cancelOrder(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object model) {
                                    // Re-fetching redraws the page from the server's new status.
                                    // The SuccessBean is posted on the default EventBus so any
                                    // subscriber can react to the change.
                                    presenter.getData(orderId);
                                    EventBus.getDefault().post(new SuccessBean());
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
                } else if ("再次预约".equals(text)) {
                    // Opens the booking screen and closes this one, so pressing Back does not
                    // return to the finished order.
                    startActivity(YuyueActivity.class);
                    finishActivity();
                }
                break;
        }
    }

    QuanxianPopup quanxianPopup;

    /**
     * Offers to call the given number. If the phone permission is already held, the call prompt
     * opens directly; otherwise an explanation is shown while the permission is requested, and the
     * prompt opens only once the request is fully granted.
     */
    public void lianxi(String tel) {
        // 检查是否有权限
        if (PermissionUtils.isGranted(BaseApp.callPhonePermissions)) {
            if (confirmPopup == null)
                confirmPopup = new ConfirmPopup(getContext());
            // Changes the confirm label of the shared popup instance to "立即拨打" before showing it.
            confirmPopup.setConfirmText("立即拨打");
            confirmPopup.setTitleContent("联系电话", tel + "");
            if (!confirmPopup.isShow())
                new XPopup.Builder(getContext())
                        .asCustom(confirmPopup)
                        .show();
            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                @Override
                public void confirm() {
                    // The permission is checked again when the button is pressed; if it is no
                    // longer held, the tap does nothing.
                    if (ActivityCompat.checkSelfPermission(OrderHuishouInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    PhoneUtils.call(tel);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            // The explanation popup cannot be closed by touching outside it or by pressing Back,
            // so it stays up until the permission result closes it.
            if (quanxianPopup == null)
                quanxianPopup = new QuanxianPopup(getContext());
            quanxianPopup.setTitleContent("拨打电话权限说明", "拨打电话联系对方", R.drawable.quanxian_cunchu);
            if (!quanxianPopup.isShow())
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .hasShadowBg(true)
                        .hasBlurBg(false)
                        .asCustom(quanxianPopup)
                        .show();

            // PermissionX runs the system request. The interceptor's denied hook and the granted
            // callback both close the explanation popup, and only the granted path can go on to
            // open the call prompt.
            PermissionX.with(this)
                    .unchecked()
                    .permission(BaseApp.callPhonePermissions)
                    .interceptor(new IPermissionInterceptor() {
                        @Override
                        public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedList, boolean shouldExplain, OnPermissionCallback callback) {
                            quanxianPopup.dismiss();
                        }
                    })
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            quanxianPopup.dismiss();
                            // With a partial grant, only the explanation is closed and no call
                            // prompt appears.
                            if (!allGranted)
                                return;
                            // Repeats the already-granted setup above, so after the grant the user
                            // sees the same call prompt as a user who already held the permission.
                            if (confirmPopup == null)
                                confirmPopup = new ConfirmPopup(OrderHuishouInfoActivity.this.getContext());
                            confirmPopup.setConfirmText("立即拨打");
                            confirmPopup.setTitleContent("联系电话", tel + "");
                            if (!confirmPopup.isShow())
                                new XPopup.Builder(OrderHuishouInfoActivity.this.getContext())
                                        .asCustom(confirmPopup)
                                        .show();
                            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                @Override
                                public void confirm() {
                                    if (ActivityCompat.checkSelfPermission(OrderHuishouInfoActivity.this, Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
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
