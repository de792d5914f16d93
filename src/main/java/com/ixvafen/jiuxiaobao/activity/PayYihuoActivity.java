/*
 * Takes payment for one order: it shows the amount passed in the intent and the cached wallet
 * balance, lets the user pick a payment method code (2, 1 or 3 from the three rows), and submits
 * the order. On pay, it builds a map with pay_method and orderId. For method 3 it first asks for a
 * password in a PasswordPopup and adds pay_password before submitting; the other methods submit
 * straight away. realPay sends the map through JiamiUtil.jiami to HttpUtils.sell_orderpay, and the
 * pay_method in the response picks the Alipay SDK, the WeChat SDK, or immediate success. Each
 * success path shows a toast, posts PaySuccessBean on EventBus, opens PaySuccessActivity and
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

public class PayYihuoActivity extends ToolBarActivity {
    /**
     * Both come from intent extras in initAllMembersView; money is only displayed and passed to
     * the password popup, while orderId goes into the request and the success screen.
     */
    String orderId;
    String money;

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
    protected String provideTitle() {
        return "支付订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId=getIntent().getStringExtra("orderId");
        money=getIntent().getStringExtra("money");
        tvMoney.setText("￥"+money);
        // The balance comes from the user info cached in BaseApp, so no request is made here and
        // it reflects that cached copy.
        tvYue.setText("(余额:￥"+ BaseApp.getmUtil().getUserinfo().wallet+")");
    }

    /**
     * Starts at 3, so pressing pay before choosing any row takes the wallet branch with the
     * password popup.
     */
    int pay_method=3;
    /**
     * Created on the first wallet payment and reused afterwards, so later pay clicks show the same
     * popup instance again.
     */
    PasswordPopup passwordPopup;
    @OnClick({R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_qianbao, R.id.tv_paynow})
    public void onBindClick(View view) {
        switch (view.getId()) {
            // Each row stores its method code (weixin 2, zhifubao 1, qianbao 3) and moves the
            // gouxuan drawable to its own icon, while the other two icons get yuan.
            case R.id.rl_weixin:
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

            case R.id.tv_paynow:
                // A new map is built on every pay click; in the wallet branch the listener closure
                // captures it and adds pay_password only once the popup reports a password.
                Map<String, Object> map=new HashMap<>();
                map.put("pay_method",pay_method);
                map.put("orderId",orderId);
                if(pay_method==3){
                    if(passwordPopup==null){
                        passwordPopup=new PasswordPopup(getContext(),money);
                    }
                    // The isShow check keeps a second tap from showing the popup again while it is
                    // already open.
                    if(!passwordPopup.isShow()) {
                        new XPopup.Builder(getContext())
                                .asCustom(passwordPopup)
                                .show();
                    }
                    // The listener is replaced on each pay click, so the popup's finish callback
                    // submits the map from the latest click.
                    passwordPopup.setMyClickListener(new PasswordPopup.MyClickListener() {
                        @Override
                        public void finish(String string) {
                            map.put("pay_password",string);
                            realPay(map);
                        }
                    });
                }else{
                    realPay(map);
                }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    /**
     * Sends the encrypted map; the server's reply decides how the payment is completed, not the
     * local pay_method field.
     */
    public void realPay (Map<String, Object> map){
        HttpUtils.sell_orderpay(new SubscriberRes<PayBean>() {
            @Override
            public void onSuccess(PayBean data) {
                // The codes are compared as strings with the constant first, so a null pay_method
                // matches no branch and nothing happens.
                if ("1".equals(data.pay_method)) {
                    // The Alipay order string returned by the server is handed to the SDK; the
                    // result arrives through the listener below.
                    Alipay.getInstance(PayYihuoActivity.this).startAliPay(data.alipay,  new JPay.AliPayListener() {
                        @Override
                        public void onPaySuccess() {
                            ToolsUtils.showSuccess("支付成功");
                            EventBus.getDefault().post(new PaySuccessBean());
                            // Type "2" and the orderId tell the success screen what was paid;
                            // finishing afterwards keeps back navigation from returning to this
                            // payment screen.
                            startActivity(new Intent(getContext(),PaySuccessActivity.class).putExtra("type","2").putExtra("orderId",orderId));
                            finishActivity();

                        }

                        @Override
                        public void onPayError(int error_code, String message) {
                            // Errors and cancellation only show a warning, so the activity stays
                            // open and the user can tap pay again.
                            ToolsUtils.showWarning("支付失败，原因：" + message + "code:" + error_code);
                        }

                        @Override
                        public void onPayCancel() {
                            ToolsUtils.showWarning("取消支付");
                        }
                    });
                } else if ("2".equals(data.pay_method)) {
                    // Every WeChat parameter comes from the server's weixin object and is passed
                    // in the order the SDK call expects.
                    WeiXinPay.getInstance(PayYihuoActivity.this).startWXPay(data.weixin.appid,data.weixin.partnerid, data.weixin.prepayid, data.weixin.noncestr,
                            data.weixin.timestamp, data.weixin.sign, new com.jpay.wxpay.JPay.WxPayListener() {
                                @Override
                                public void onPaySuccess() {
                                    ToolsUtils.showSuccess("支付成功");
                                    EventBus.getDefault().post(new PaySuccessBean());
                                    startActivity(new Intent(getContext(),PaySuccessActivity.class).putExtra("type","2").putExtra("orderId",orderId));
                                    finishActivity();
                                }

                                @Override
                                public void onPayError(int error_code, String message) {
                                    ToolsUtils.showWarning("支付失败，原因：" + message + "code:" + error_code);
                                }

                                @Override
                                public void onPayCancel() {
                                    ToolsUtils.showWarning("取消支付");
                                }
                            });
                } else if ("3".equals(data.pay_method)) {
                    // For the wallet, the successful response itself counts as payment, with no
                    // SDK step.
                    ToolsUtils.showSuccess("支付成功");
                    EventBus.getDefault().post(new PaySuccessBean());
                    startActivity(new Intent(getContext(),PaySuccessActivity.class).putExtra("type","2").putExtra("orderId",orderId));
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
