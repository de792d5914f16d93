/*
 * Shows one order's details and drives the actions on it. On start it reads an order id and a type
 * from the launching Intent and asks OrderYihuoInfoPresenter to load the order. The result arrives
 * in model(), which fills the views, stores the bean and picks the action buttons from the order
 * status and the type. Clicks in onBindClick open another screen, copy courier text, or confirm
 * through a popup and then call an HttpUtils endpoint with the order id map passed through
 * JiamiUtil.jiami; each success reloads the order through the presenter so the screen redraws.
 * Phone contact goes through lianxi(), which first asks for the call permission when it is not
 * held.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixvafen.jiuxiaobao.adapter.ConfirmYihuoOrderGoodAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoInfoBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.popup.JiangjiaPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.presenter.OrderYihuoInfoPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderYihuoInfoActivity extends ToolBarActivity<OrderYihuoInfoPresenter>implements EntityView<OrderYihuoInfoBean> {
    /**
     * Created on first use and shared by the cancel, confirm-receipt and call dialogs. Each use
     * overwrites its title, content and listener, so its confirm button runs the action of the
     * button tapped last.
     */
    ConfirmPopup confirmPopup;
    /**
     * Explanation popup shown while the call-permission request is pending; both the grant and the
     * denial path dismiss it.
     */
    QuanxianPopup quanxianPopup;
    /**
     * Price-change dialog, created on the first tap of tv_xiugaijiage and reused after that.
     */
    JiangjiaPopup jiangjiaPopup;
    @BindView(R.id.ll_address_info)
    public LinearLayout llAddressInfo;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.tv_fahuo)
    public TextView tvFahuo;
    @BindView(R.id.tv_lianxi_maijia)
    public TextView tvLianxiMaijia;
    @BindView(R.id.tv_lianxi)
    public TextView tvLianxi;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.ll_no_address)
    public LinearLayout llNoAddress;
    @BindView(R.id.tv_address0)
    public TextView tvAddress0;
    @BindView(R.id.tv_address1)
    public TextView tvAddress1;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.ll_have_address)
    public LinearLayout llHaveAddress;
    @BindView(R.id.ll_mendian)
    public LinearLayout llMendian;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    public TextView tvShopAddress;
    @BindView(R.id.tv_shop_time)
    public TextView tvShopTime;
    @BindView(R.id.tv_kuaidi_name)
    public TextView tvKuaidiName;
    @BindView(R.id.ll_kuaidi_name)
    public LinearLayout llKuaidiName;
    @BindView(R.id.tv_kuaidi_num)
    public TextView tvKuaidiNum;
    @BindView(R.id.ll_kuaidi_num)
    public LinearLayout llKuaidiNum;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_yunfei)
    public TextView tvYunfei;
    @BindView(R.id.rl_yunfei)
    public RelativeLayout rlYunfei;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_liuyan)
    public TextView tvLiuyan;
    @BindView(R.id.tv_xiugaijiage)
    public TextView tvXiugaijiage;
    @BindView(R.id.tv_querenshouhuo)
    public TextView tvQuerenshouhuo;
    @BindView(R.id.tv_paynow)
    public TextView tvPaynow;
    @BindView(R.id.tv_peisong_fangshi)
    public TextView tvPeisongFangshi;
    /**
     * orderId comes from the Intent and keys every reload and server call except pay. type is
     * compared with "1" and "2" in model() to choose one side's buttons: "1" can show pay,
     * confirm-receipt and contact-seller, and "2" can show ship, change-price and contact-buyer.
     */
    String orderId, type;
    /**
     * Holds the last order passed to model(). The copy, pay, price-change and call handlers read
     * from it, so they depend on a load having finished.
     */
    OrderYihuoInfoBean orderYihuoInfoBean;

    ConfirmYihuoOrderGoodAdapter confirmYihuoOrderGoodAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Either extra may be absent. A missing type matches neither "1" nor "2" in model(), so
        // the action buttons then keep their layout visibility.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");

        // The result is delivered to model(), which fills the adapter created just below.
        presenter.getData(orderId);

        confirmYihuoOrderGoodAdapter = new ConfirmYihuoOrderGoodAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(confirmYihuoOrderGoodAdapter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_info_yihuo;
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
    public OrderYihuoInfoPresenter createPresenter() {
        return new OrderYihuoInfoPresenter();
    }

    @Override
    public void model(OrderYihuoInfoBean data) {
        orderYihuoInfoBean = data;

        // take_type "1" to "3" show the address block, while "4" (labelled pickup below) or any
        // other value hides it. The address texts are filled either way.
        if ("1".equals(data.take_type) || "2".equals(data.take_type) || "3".equals(data.take_type)) {
            llAddressInfo.setVisibility(View.VISIBLE);
        } else {
            llAddressInfo.setVisibility(View.GONE);
        }
        llHaveAddress.setVisibility(View.VISIBLE);
        tvAddress0.setText(data.address.area);
        tvAddress1.setText(data.address.address);
        tvNickname.setText(data.address.trueName);
        tvTel.setText(data.address.tel);
        // The freight row appears only for take_type "2". An empty or "0" freight shows the
        // free-shipping label; any other value gets a currency prefix, so freight "8" shows "￥8".
        if ("2".equals(data.take_type)) {
            rlYunfei.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(data.freight) || "0".equals(data.freight)) {
                tvYunfei.setText("包邮");
            } else {
                tvYunfei.setText("￥" + data.freight);
            }
        } else {
            rlYunfei.setVisibility(View.GONE);
        }
        // Maps take_type to the delivery-mode label. A value outside "1" to "4" leaves the label's
        // current text in place.
        if (data.take_type.equals("1")) {
            tvPeisongFangshi.setText("包邮");
        } else if (data.take_type.equals("2")) {
            tvPeisongFangshi.setText("需付运费");
        } else if (data.take_type.equals("3")) {
            tvPeisongFangshi.setText("送货上门");
        } else if (data.take_type.equals("4")) {
            tvPeisongFangshi.setText("自提");
        }
        // The order carries a single product, but the adapter takes a list, so the product is
        // wrapped in a one-element list. setNewInstance replaces any rows left from an earlier
        // load.
        List<GoodYihuoBean> list = new ArrayList<>();
        list.add(data.product);
        confirmYihuoOrderGoodAdapter.setNewInstance(list);

        tvKuaidiName.setText(data.company_name);
        tvKuaidiNum.setText(data.courier_number);

        tvPayType.setText(data.pay_method);
        tvOrderNum.setText(data.order_number);
        tvTime.setText(data.create_time);
        tvMoney.setText("￥" + data.orders_total);
        tvLiuyan.setText(data.leave_word);


        // Each order_status from "1" to "5" sets the status text and colour, and then type picks
        // the buttons. For example, status "2" with type "2" shows contact-buyer and ship, while
        // the same status with type "1" shows only contact-seller. An unknown status leaves the
        // status text and buttons as they were.
        if ("1".equals(data.order_status)) {
            tvStatus.setText("待付款");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_red));
            // Cancel appears only while the status is "1", for both types. Pay-now appears only
            // here, with type "1".
            if ("1".equals(type)) {
                tvCancel.setVisibility(View.VISIBLE);
                tvLianxi.setVisibility(View.VISIBLE);
                tvLianxiMaijia.setVisibility(View.GONE);
                tvFahuo.setVisibility(View.GONE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.VISIBLE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            } else if ("2".equals(type)) {
                tvCancel.setVisibility(View.VISIBLE);
                tvLianxi.setVisibility(View.GONE);
                tvLianxiMaijia.setVisibility(View.VISIBLE);
                tvFahuo.setVisibility(View.GONE);
                // Change-price is offered only for an unpaid order viewed with type "2".
                tvXiugaijiage.setVisibility(View.VISIBLE);
                tvPaynow.setVisibility(View.GONE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            }
        } else if ("2".equals(data.order_status)) {
            tvStatus.setText("待发货");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_yellow));
            if ("1".equals(type)) {
                tvCancel.setVisibility(View.GONE);
                tvLianxi.setVisibility(View.VISIBLE);
                tvLianxiMaijia.setVisibility(View.GONE);
                tvFahuo.setVisibility(View.GONE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.GONE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            } else if ("2".equals(type)) {
                tvCancel.setVisibility(View.GONE);
                tvLianxi.setVisibility(View.GONE);
                tvLianxiMaijia.setVisibility(View.VISIBLE);
                // Ship is offered only in status "2" with type "2".
                tvFahuo.setVisibility(View.VISIBLE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.GONE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            }
        } else if ("3".equals(data.order_status)) {
            tvStatus.setText("待收货");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_blue));
            if ("1".equals(type)) {
                tvCancel.setVisibility(View.GONE);
                tvLianxi.setVisibility(View.VISIBLE);
                tvLianxiMaijia.setVisibility(View.GONE);
                tvFahuo.setVisibility(View.GONE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.GONE);
                // Confirm-receipt appears only in status "3" with type "1".
                tvQuerenshouhuo.setVisibility(View.VISIBLE);
            } else if ("2".equals(type)) {
                tvCancel.setVisibility(View.GONE);
                tvLianxi.setVisibility(View.GONE);
                tvLianxiMaijia.setVisibility(View.VISIBLE);
                tvFahuo.setVisibility(View.GONE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.GONE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            }
        } else if ("4".equals(data.order_status)) {
            // In statuses "4" and "5" only the contact button stays visible, so a finished or
            // cancelled order offers no further action.
            tvStatus.setText("已完成");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_black6));
            if ("1".equals(type)) {
                tvCancel.setVisibility(View.GONE);
                tvLianxi.setVisibility(View.VISIBLE);
                tvLianxiMaijia.setVisibility(View.GONE);
                tvFahuo.setVisibility(View.GONE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.GONE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            } else if ("2".equals(type)) {
                tvCancel.setVisibility(View.GONE);
                tvLianxi.setVisibility(View.GONE);
                tvLianxiMaijia.setVisibility(View.VISIBLE);
                tvFahuo.setVisibility(View.GONE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.GONE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            }
        } else if ("5".equals(data.order_status)) {
            tvStatus.setText("已取消");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_black6));
            if ("1".equals(type)) {
                tvCancel.setVisibility(View.GONE);
                tvLianxi.setVisibility(View.VISIBLE);
                tvLianxiMaijia.setVisibility(View.GONE);
                tvFahuo.setVisibility(View.GONE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.GONE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            } else if ("2".equals(type)) {
                tvCancel.setVisibility(View.GONE);
                tvLianxi.setVisibility(View.GONE);
                tvLianxiMaijia.setVisibility(View.VISIBLE);
                tvFahuo.setVisibility(View.GONE);
                tvXiugaijiage.setVisibility(View.GONE);
                tvPaynow.setVisibility(View.GONE);
                tvQuerenshouhuo.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ll_have_address, R.id.ll_no_address, R.id.tv_cancel, R.id.tv_fahuo, R.id.tv_kuaidi_name, R.id.tv_kuaidi_num, R.id.tv_lianxi, R.id.tv_lianxi_maijia, R.id.tv_querenshouhuo, R.id.tv_paynow, R.id.tv_xiugaijiage})
    public void onBindClick(View view) {
        // Each popup case sets the popup's content, shows it only if it is not already showing,
        // and then replaces its listener, so a repeat tap while it is open just refreshes the text
        // and the action.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (confirmPopup == null) {
                    confirmPopup = new ConfirmPopup(getContext());
                }
                confirmPopup.setTitleContent("提示", "确定取消订单吗？");
                if (!confirmPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(confirmPopup).show();
                }
                confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                    @Override
                    public void confirm() {
                        // The dialog closes before the request, whatever the outcome. The Intent's
                        // orderId is the only parameter.
                        confirmPopup.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        HttpUtils.sell_cancelOrder(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object data) {
                                // On success the order is reloaded so model() redraws the status
                                // and buttons. A SuccessBean is also posted on the default
                                // EventBus for any subscriber elsewhere.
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
                break;
            case R.id.tv_fahuo:
                // Shipping is entered on FahuoActivity, which gets only the order id.
                startActivity(new Intent(getContext(), FahuoActivity.class)
                        .putExtra("orderId", orderId)
                );
                break;
            case R.id.tv_lianxi:
                // tv_lianxi (shown for type "1") passes 2 and gets the seller title.
                // tv_lianxi_maijia (shown for type "2") passes 1 and gets the buyer title. Both
                // dial the same orderYihuoInfoBean.tel.
                lianxi(2);
                break;
            case R.id.tv_lianxi_maijia:
                lianxi(1);
                break;
            case R.id.tv_kuaidi_name:
                // The copy handlers read the stored bean, so they need a finished load.
                // StringUtil.copy is given this activity as context.
                StringUtil.copy(this, orderYihuoInfoBean.company_name);
                break;
            case R.id.tv_kuaidi_num:
                StringUtil.copy(this, orderYihuoInfoBean.courier_number);
                break;
            case R.id.tv_querenshouhuo:
                if (confirmPopup == null) {
                    confirmPopup = new ConfirmPopup(getContext());
                }
                confirmPopup.setTitleContent("提示", "确定收货吗？");
                if (!confirmPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(confirmPopup).show();
                }
                confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                    @Override
                    public void confirm() {
                        // Same flow as cancel but calls sell_endOrder: close the dialog, send the
                        // order id, then reload and post SuccessBean on success.
                        confirmPopup.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        HttpUtils.sell_endOrder(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object data) {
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
                break;
            case R.id.tv_paynow:
                // Unlike the other cases, the order id here comes from the loaded bean rather than
                // the Intent. It is sent with orders_total as the amount to pay.
                startActivity(new Intent(getContext(), PayYihuoActivity.class)
                        .putExtra("orderId", orderYihuoInfoBean.orderId)
                        .putExtra("money", orderYihuoInfoBean.orders_total)
                );
                break;
            case R.id.tv_xiugaijiage:
                if (jiangjiaPopup == null) {
                    jiangjiaPopup = new JiangjiaPopup(getContext());
                }
                // The popup is reused, so the current total is set again on each open to show the
                // latest price.
                jiangjiaPopup.setNowPrice(orderYihuoInfoBean.orders_total);
                if (!jiangjiaPopup.isShow()) {
                    // This dialog cannot be closed by the back key or an outside tap. It moves up
                    // with the soft keyboard so its input stays visible.
                    new XPopup.Builder(getContext())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .moveUpToKeyboard(true)
                            .asCustom(jiangjiaPopup).show();
                }
                jiangjiaPopup.setConfirmListener(new JiangjiaPopup.ConfirmListener() {
                    @Override
                    public void confirm(String newprice) {
                        // The popup's price string goes to order_changeOrder unchanged under
                        // "amount". On success the order is only reloaded; unlike cancel and
                        // receipt, no SuccessBean is posted.
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("amount", newprice);
                        HttpUtils.order_changeOrder(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object data) {
                                presenter.getData(orderId);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                    }
                });
                break;
        }
    }

    // type 1 = contact the buyer, otherwise contact the seller
    public void lianxi(int type) {
        // Both paths end in the same call dialog. If the permissions are already held, it opens at
        // once. Otherwise an explanation popup stays up during the request, and the dialog opens
        // only when every requested permission is granted.
        if (PermissionUtils.isGranted(BaseApp.callPhonePermissions)) {
            if (confirmPopup == null) {
                confirmPopup = new ConfirmPopup(getContext());
            }
            confirmPopup.setConfirmText("立即拨打");
            // The title follows type and the content is the phone number. Concatenating with ""
            // turns tel into a String for the popup.
            confirmPopup.setTitleContent(type == 1 ? "联系买家" : "联系卖家", orderYihuoInfoBean.tel + "");
            if (!confirmPopup.isShow()) {
                new XPopup.Builder(getContext()).asCustom(confirmPopup).show();
            }
            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                @Override
                public void confirm() {
                    // CALL_PHONE is checked again just before dialing, because Android lets an app
                    // place a call directly only while it holds that permission. Without it the
                    // tap does nothing.
                    if (ActivityCompat.checkSelfPermission(OrderYihuoInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    } else {
                        PhoneUtils.call(orderYihuoInfoBean.tel);
                    }
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            if (quanxianPopup == null) {
                quanxianPopup = new QuanxianPopup(getContext());
            }
            // Back and outside taps cannot close this popup, so it stays up for the whole request.
            // It shows the quanxian_cunchu drawable.
            quanxianPopup.setTitleContent("拨打电话权限说明", "拨打电话" + (type == 1 ? "联系买家" : "联系卖家"), R.drawable.quanxian_cunchu);
            if (!quanxianPopup.isShow()) {
                new XPopup.Builder(getContext()).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .hasShadowBg(true)
                        .hasBlurBg(false)
                        .asCustom(quanxianPopup).show();
            }
            // The interceptor takes over denial: it only closes the explanation popup and never
            // calls the callback, so no call dialog follows a denial.
            PermissionX.with(this)
                    .unchecked()
                    .permission(BaseApp.callPhonePermissions)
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
                            // all is false when only part of the set was granted. The flow then
                            // stops after closing the explanation popup.
                            if (!all) {
                                return;
                            }
                            // Mirrors the already-granted branch above, so a change to the call
                            // dialog must be made in both places.
                            if (confirmPopup == null) {
                                confirmPopup = new ConfirmPopup(getContext());
                            }
                            confirmPopup.setConfirmText("立即拨打");
                            confirmPopup.setTitleContent(type == 1 ? "联系买家" : "联系卖家", orderYihuoInfoBean.tel + "");
                            if (!confirmPopup.isShow()) {
                                new XPopup.Builder(getContext()).asCustom(confirmPopup).show();
                            }
                            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                @Override
                                public void confirm() {
                                    if (ActivityCompat.checkSelfPermission(OrderYihuoInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    } else {
                                        PhoneUtils.call(orderYihuoInfoBean.tel);
                                    }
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
