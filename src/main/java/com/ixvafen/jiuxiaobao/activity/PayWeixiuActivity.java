/*
 * Lets the user pay a repair order; the launching Intent supplies the order ID and the amount to
 * display. The user picks one of three payment options, and the pay button sends pay_method and
 * orderId to HttpUtils.Maintain_orderpay. For option 3, the request waits until a PasswordPopup
 * reports the entered password, which is added to the same map. The reply carries its own
 * pay_method, which decides whether the Alipay or WeiXinPay SDK starts with the returned
 * parameters or the payment counts as done. Every success path shows a toast, posts a
 * PaySuccessBean on EventBus, opens PaySuccessActivity with type "3" and the order ID, and
 * finishes this screen.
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

public class PayWeixiuActivity extends ToolBarActivity {
    /**
     * It defaults to 3, so pressing pay without touching an option takes the password path.
     */
    int pay_method = 3;//1支付宝 2微信 3钱包
    /**
     * Created on the first wallet payment and kept for later presses.
     */
    PasswordPopup passwordPopup;
    /**
     * Both are read once from Intent extras. money is only displayed and handed to the popup; it
     * is never put in the request map.
     */
    String orderId,money;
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
    protected int provideContentViewId() {
        return R.layout.ui_activity_querendingdan_pay;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId=getIntent().getStringExtra("orderId");
        money=getIntent().getStringExtra("money");
        tvMoney.setText("￥"+money);
        // The balance comes from the user info cached in BaseApp, not from a fresh request.
        tvYue.setText("(余额:￥"+BaseApp.getmUtil().getUserinfo().wallet+")");
    }

    @OnClick({R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_qianbao, R.id.tv_paynow})
    public void onBindClick(View view) {
        switch (view.getId()) {
            // The three option rows act as a radio group: each one sets pay_method, gives its own
            // row the gouxuan image, and gives the other two rows yuan.
            case R.id.rl_weixin:
                pay_method = 2;
                ivWeixin.setImageResource(R.drawable.gouxuan);
                ivZhifubao.setImageResource(R.drawable.yuan);
                ivQianbao.setImageResource(R.drawable.yuan);
                break;
            case R.id.rl_zhifubao:
                pay_method = 1;
                ivWeixin.setImageResource(R.drawable.yuan);
                ivZhifubao.setImageResource(R.drawable.gouxuan);
                ivQianbao.setImageResource(R.drawable.yuan);
                break;
            case R.id.rl_qianbao:
                pay_method = 3;
                ivWeixin.setImageResource(R.drawable.yuan);
                ivZhifubao.setImageResource(R.drawable.yuan);
                ivQianbao.setImageResource(R.drawable.gouxuan);
                break;
            case R.id.tv_paynow:
                // A new map is built on each press, and the password listener below captures it,
                // so the password lands in this press's map.
                Map<String, Object> data = new HashMap<>();
                data.put("pay_method", pay_method);
                data.put("orderId", orderId);
                if (pay_method == 3) {
                    // The popup is only shown when not already visible, so repeated presses don't
                    // stack dialogs. The listener is replaced on every press, so the newest map is
                    // the one that gets completed.
                    if (passwordPopup == null)
                        passwordPopup = new PasswordPopup(getContext(),money);
                    if (!passwordPopup.isShow()) new XPopup.Builder(getContext()) .asCustom(passwordPopup) .show();;
                    passwordPopup.setMyClickListener(new PasswordPopup.MyClickListener() {
                        @Override
                        public void finish(String pwd) {
                            data.put("pay_password",pwd);
                            realPay(data);
                        }
                    });
                } else {
                    // Options 1 and 2 need no password and go straight to the server.
                    realPay(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the map through JiamiUtil.jiami to Maintain_orderpay. The branch taken depends on
     * pay_method in the PayBean reply, not on the local field. A reply value other than "1", "2"
     * or "3" does nothing, leaving this screen open.
     */
    public void realPay(Map<String, Object> data) {
        HttpUtils.Maintain_orderpay(new SubscriberRes<PayBean>() {
            @Override
            public void onSuccess(PayBean o) {
                if ("1".equals(o.pay_method)) {
                    // Alipay gets the order string from o.alipay and later calls back with
                    // success, with an error code and message, or with cancel.
                    Alipay.getInstance(PayWeixiuActivity.this).startAliPay(
                            o.alipay,
                            new JPay.AliPayListener() {
                                @Override
                                public void onPaySuccess() {
                                    ToolsUtils.showSuccess("支付成功");
                                    // The PaySuccessBean event goes out before PaySuccessActivity
                                    // starts; type "3" makes that screen fetch a repair order.
                                    EventBus.getDefault().post(new PaySuccessBean());
                                    startActivity(new Intent(getContext(), PaySuccessActivity.class).putExtra("type", "3").putExtra("orderId", orderId));
                                    finishActivity();
                                }

                                @Override
                                public void onPayError(int i, String s) {
                                    // Failure and cancel only show a warning and keep this screen
                                    // open, so the user can choose another option and press pay
                                    // again.
                                    ToolsUtils.showWarning("支付失败，原因：" + s + "code:" + i);
                                }

                                @Override
                                public void onPayCancel() {
                                    ToolsUtils.showWarning("取消支付");
                                }
                            });
                } else if ("2".equals(o.pay_method)) {
                    // WeiXinPay takes the six request fields from o.weixin in this order, so
                    // o.weixin must be present whenever the reply's pay_method is "2".
                    WeiXinPay.getInstance(PayWeixiuActivity.this).startWXPay(
                            o.weixin.appid,
                            o.weixin.partnerid,
                            o.weixin.prepayid,
                            o.weixin.noncestr,
                            o.weixin.timestamp,
                            o.weixin.sign,
                            new com.jpay.wxpay.JPay.WxPayListener() {
                                @Override
                                public void onPaySuccess() {
                                    ToolsUtils.showSuccess("支付成功");
                                    EventBus.getDefault().post(new PaySuccessBean());
                                    startActivity(new Intent(getContext(), PaySuccessActivity.class).putExtra("type", "3").putExtra("orderId", orderId));
                                    finishActivity();
                                }

                                @Override
                                public void onPayError(int i, String s) {
                                    ToolsUtils.showWarning("支付失败，原因：" + s + "code:" + i);
                                }

                                @Override
                                public void onPayCancel() {
                                    ToolsUtils.showWarning("取消支付");
                                }
                            }
                    );
                } else if ("3".equals(o.pay_method)) {
                    // A wallet payment is settled by the server reply itself, so the success steps
                    // run at once without any SDK.
                    ToolsUtils.showSuccess("支付成功");
                    EventBus.getDefault().post(new PaySuccessBean());
                    startActivity(new Intent(getContext(), PaySuccessActivity.class).putExtra("type", "3").putExtra("orderId", orderId));
                    finishActivity();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(data));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the payment request goes straight through HttpUtils.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "支付订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
