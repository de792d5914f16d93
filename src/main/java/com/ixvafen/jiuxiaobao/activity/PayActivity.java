/*
 * Shows an order's amount and the user's balance, lets the user pick one of three payment methods,
 * then sends a payment request and drives the matching flow. initAllMembersView reads orderId and
 * money from the launching intent. onBindClick keeps the choice in pay_method and, for the pay
 * button, builds the request map. realPay posts the map and branches on the method returned by the
 * server: it starts the Alipay SDK, starts the WeiXinPay SDK, or treats the response as already
 * paid. Every success path shows a toast, posts PaySuccessBean on EventBus, opens
 * PaySuccessActivity and finishes this screen.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jpay.alipay.Alipay;
import com.jpay.alipay.JPay;
import com.jpay.wxpay.WeiXinPay;
import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.PayBean;
import com.ixvafen.jiuxiaobao.bean.PaySuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.PasswordPopup;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends ToolBarActivity {
    //判断支付方式 1支付宝，2微信 3钱包
    int pay_method=3;
    /**
     * Created lazily on the first wallet payment with the intent's money and then reused, so later
     * clicks show the same instance.
     */
    PasswordPopup passwordPopup;
    /**
     * Both values come from intent extras. If an extra is absent, the value is null and the amount
     * text reads "￥null".
     */
    String orderId, money;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.iv_weixin)
    public ImageView ivWeixin;
    @BindView(R.id.rl_weixin)
    public RelativeLayout rlWeixin;
    @BindView(R.id.iv_zhifubao)
    public ImageView ivZhifubao;
    @BindView(R.id.rl_zhifubao)
    public RelativeLayout rlZhifubao;
    @BindView(R.id.iv_qianbao)
    public ImageView ivQianbao;
    @BindView(R.id.rl_qianbao)
    public RelativeLayout rlQianbao;
    @BindView(R.id.tv_pay_money)
    public TextView tvPayMoney;
    @BindView(R.id.tv_paynow)
    public TextView tvPaynow;
    @BindView(R.id.tv_yue)
    public TextView tvYue;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");
        tvMoney.setText("￥"+money);
        // The balance is read once from the stored user info at setup and is not refreshed while
        // this screen stays open.
        tvYue.setText("(余额:￥"+ BaseApp.getmUtil().getUserinfo().wallet+")");
    }

    @Override
    protected String provideTitle() {
        return "支付订单";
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
    protected int provideContentViewId() {
        return R.layout.ui_activity_querendingdan_pay;
    }

    /**
     * The method rows only change pay_method and swap the icons so that exactly one shows gouxuan.
     * Only tv_paynow sends anything.
     */
    @OnClick({R.id.tv_paynow, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_qianbao})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paynow:
                // A fresh map is built on each pay click, so it carries the pay_method value in
                // effect at that click, together with orderId.
                Map map = new HashMap();
                map.put("pay_method", pay_method);
                map.put("orderId",orderId);
            // A wallet payment (3) waits for the password popup before it sends the request.
            // Methods 1 and 2 send the request at once.
            if (pay_method==3) {
                if (passwordPopup == null) {
                    passwordPopup = new PasswordPopup(getContext(), money);
                }
                    // Skips showing the popup while it is already visible, so repeated taps do not
                    // stack copies.
                    if (!passwordPopup.isShow())
                        new XPopup.Builder(getContext()).asCustom(passwordPopup).show();

                    // The listener is replaced on every pay click, so the popup writes
                    // pay_password into the map from the latest click and then sends that map.
                    passwordPopup.setMyClickListener(new PasswordPopup.MyClickListener() {
                        @Override
                        public void finish(String pay_password) {
                            map.put("pay_password",pay_password);
                        realPay(map);
                        }
                    });
            }else {
                realPay(map);
            }
                break;
            case R.id.rl_weixin:
                // Example: tapping rl_weixin sets pay_method to 2, so the next pay click skips the
                // popup and sends pay_method 2 with orderId.
                pay_method=2;
                ivWeixin.setImageResource(R.drawable.gouxuan);
                ivZhifubao.setImageResource(R.drawable.yuan);
                ivQianbao.setImageResource(R.drawable.yuan);
                break;
            case R.id.rl_zhifubao:
                pay_method=1;
                ivWeixin.setImageResource(R.drawable.yuan);
                ivZhifubao.setImageResource(R.drawable.gouxuan);
                ivQianbao.setImageResource(R.drawable.yuan);
                break;
            case R.id.rl_qianbao:
                pay_method=3;
                ivWeixin.setImageResource(R.drawable.yuan);
                ivZhifubao.setImageResource(R.drawable.yuan);
                ivQianbao.setImageResource(R.drawable.gouxuan);
                break;
        }
    }


    /**
     * The map passes through JiamiUtil.jiami before HttpUtils.orderpay sends it. The branch below
     * uses payBean.pay_method from the response, not the local field. A value other than "1", "2"
     * or "3" does nothing.
     */
    public void realPay(Map<String, Object> map){
        HttpUtils.orderpay(new SubscriberRes<PayBean>() {
            @Override
            public void onSuccess(PayBean payBean) {
                if ("1".equals(payBean.pay_method)) {//支付宝
                    // Hands the server's alipay field to the SDK. Success is handled only in the
                    // callback, not when this call returns.
                    Alipay.getInstance(PayActivity.this).startAliPay(payBean.alipay, new JPay.AliPayListener() {
                        @Override
                        public void onPaySuccess() {
                            ToolsUtils.showSuccess("支付成功");
                            EventBus.getDefault().post(new PaySuccessBean());
                            startActivity(new Intent(getContext(), PaySuccessActivity.class).putExtra("type","1").putExtra("orderId",orderId));
                            finishActivity();
                        }
                        @Override
                        public void onPayError(int error_code, String s) {
                            // Error and cancel only show a warning and keep this screen open, so
                            // the user can pick a method and pay again.
                            ToolsUtils.showWarning("支付失败，原因：" + s + "code:" + error_code);
                        }
                        @Override
                        public void onPayCancel() {
                            ToolsUtils.showWarning("取消支付");
                        }
                    });
                } else if ("2".equals(payBean.pay_method)) {//微信
                    // Passes the six fields of payBean.weixin to the SDK in the order startWXPay
                    // takes them. Its callbacks mirror the Alipay ones.
                    WeiXinPay.getInstance(PayActivity.this).startWXPay(payBean.weixin.appid, payBean.weixin.partnerid, payBean.weixin.prepayid, payBean.weixin.noncestr, payBean.weixin.timestamp, payBean.weixin.sign, new com.jpay.wxpay.JPay.WxPayListener() {
                        @Override
                        public void onPaySuccess() {
                            ToolsUtils.showSuccess("支付成功");
                            EventBus.getDefault().post(new PaySuccessBean());
                            startActivity(new Intent(getContext(), PaySuccessActivity.class).putExtra("type","1").putExtra("orderId",orderId));
                            finishActivity();
                        }
                        @Override
                        public void onPayError(int error_code, String s) {
                            ToolsUtils.showWarning("支付失败，原因：" + s + "code:" + error_code);
                        }
                        @Override
                        public void onPayCancel() {
                            ToolsUtils.showWarning("取消支付");
                        }
                    });
                } else if ("3".equals(payBean.pay_method)){//钱包 支付成功
                    // For the wallet, a successful response is itself the payment, so no SDK is
                    // involved and the screen closes at once.
                    ToolsUtils.showSuccess("支付成功");
                    EventBus.getDefault().post(new PaySuccessBean());
                    startActivity(new Intent(getContext(), PaySuccessActivity.class).putExtra("type","1").putExtra("orderId",orderId));
                    finishActivity();
                }
            }



            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
