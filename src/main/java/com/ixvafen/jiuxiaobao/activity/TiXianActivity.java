/*
 * Runs the withdrawal screen: it shows the cached wallet balance and fee text, and lets the user
 * pick one of two payout channels, stored as expend_type 1 (weixin card) or 2 (zhifubao card).
 * Tapping tv_tixian checks that an amount was typed and that the chosen channel is bound, then
 * opens a TixianPasswordPopup. Once the popup returns a password, the click handler sends
 * memberId, expend_type, amount and pay_password, encrypted by JiamiUtil, to HttpUtils.addexpend.
 * On code 200 it calls getData, which reloads user info, posts a TixianSuccessBean on EventBus and
 * closes the screen.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.TixianSuccessBean;
import com.ixvafen.jiuxiaobao.network.BaseEntityRes;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.TixianPasswordPopup;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.widget.XCollapsingToolbarLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * expend_type and tixianPasswordPopup are fields, not locals, so that the click handler and its
 * nested callbacks read the same selection and popup.
 */
public class TiXianActivity extends ToolBarActivity {
    @BindView(R.id.iv_my_fanhui)
    public ImageView ivMyFanhui;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.tv_money_total)
    public TextView tvMoneyTotal;
    @BindView(R.id.ll_head)
    public Toolbar llHead;
    @BindView(R.id.coolapsing_toolbar)
    public XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.card_weixin)
    public CardView cardWeixin;
    @BindView(R.id.card_zhifubao)
    public CardView cardZhifubao;
    @BindView(R.id.tv_shouxufei)
    public TextView tvShouxufei;
    @BindView(R.id.tv_tixian)
    public TextView tvTixian;
    @BindView(R.id.iv_xuan_weixin)
    public ImageView ivXuanWeixin;
    @BindView(R.id.iv_xuan_zhifubao)
    public ImageView ivXuanZhifubao;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tixian;
    }

    @Override
    protected String provideTitle() {
        return "提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Made once and then reused; reset() clears any earlier bar settings before the status bar
     * color and light font are applied.
     */
    ImmersionBar immersionBar;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The wallet text comes from cached user info and is set only here, so it does not change
        // while the screen is open.
        tvMoneyTotal.setText(BaseApp.getmUtil().getUserinfo().wallet);
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarColor(R.color.theme_color_top).statusBarDarkFont(false).init();
        // Adds a top margin to the header equal to the status bar height, so the header sits below
        // the colored bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);
        tvShouxufei.setText(BaseApp.getmUtil().getSetBean().expend_content);
    }

    /**
     * ButterKnife routes clicks on these four views here through TiXianActivity_ViewBinding.
     */
    @OnClick({R.id.iv_my_fanhui, R.id.card_weixin, R.id.card_zhifubao, R.id.tv_tixian})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.card_weixin:
                // Choosing a channel shows the check image on its card and hides the one on the
                // other card; expend_type starts as 1, so weixin is the default.
                expend_type = 1;
                ivXuanWeixin.setVisibility(View.VISIBLE);
                ivXuanZhifubao.setVisibility(View.GONE);
                break;
            case R.id.card_zhifubao:
                expend_type = 2;
                ivXuanWeixin.setVisibility(View.GONE);
                ivXuanZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tixian:
                // The amount is sent as raw text; only emptiness is checked, and it is never
                // parsed as a number.
                String amount = etMoney.getText().toString();
                if (StringUtil.isEmpty(amount)) {
                    ToolsUtils.showWarning("请输入提现金额");
                } else {
                    // Binding check: type 1 needs both openid and wx_image, and type 2 needs
                    // alipay. If it fails, the user is sent to SetActivity and the method returns
                    // before any popup opens.
                    if (expend_type == 1) {
                        if (StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().openid) || StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().wx_image)) {
                            ToolsUtils.showWarning("请先绑定微信");
                            startActivity(SetActivity.class);
                            return;
                        }
                    } else if (expend_type == 2) {
                        if (StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().alipay)) {
                            ToolsUtils.showWarning("请先绑定支付宝");
                            startActivity(SetActivity.class);
                            return;
                        }
                    }

                    // The popup shows the amount it was built with, so each new showing gets a new one.
                    if (tixianPasswordPopup == null || !tixianPasswordPopup.isShow()) {
                        tixianPasswordPopup = new TixianPasswordPopup(getContext(), amount);
                    }
                    // The type is set on every tap, including when an open popup is reused.
                    tixianPasswordPopup.setType(""+expend_type);
                    // Shows the popup only if it is not already visible, so repeated taps do not
                    // stack copies.
                    if (!tixianPasswordPopup.isShow()) {
                        new XPopup.Builder(getContext())
                                .asCustom(tixianPasswordPopup)
                                .show();
                    }
                    // The listener is replaced on every tap. amount is captured from this tap,
                    // while expend_type is a field and is read when finish() runs.
                    tixianPasswordPopup.setMyClickListener(new TixianPasswordPopup.MyClickListener() {
                        @Override
                        public void finish(String pay_password) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                            map.put("expend_type", expend_type);
                            map.put("amount", amount);
                            map.put("pay_password", pay_password);
                            // onSuccess is left empty because the result is handled in onNext,
                            // which checks the response code directly.
                            HttpUtils.addexpend(new SubscriberRes() {
                                @Override
                                public void onSuccess(Object o) {

                                }

                                @Override
                                public void onNext(BaseEntityRes baseEntityRes) {
                                    super.onNext(baseEntityRes);
                                    // Code 200 clears the input and runs getData. Code 401 with
                                    // either binding message opens SetActivity. Any other failure
                                    // shows the server message.
                                    if (baseEntityRes.code == 200) {
                                        etMoney.setText(null);
                                        getData();
                                    } else {
                                        if (baseEntityRes.code == 401) {
                                            if ("请先绑定微信".equals(baseEntityRes.message)) {
                                                startActivity(SetActivity.class);
                                            } else if ("请先绑定支付宝".equals(baseEntityRes.message)) {
                                                startActivity(SetActivity.class);
                                            } else {
                                                ToolsUtils.showWarning(baseEntityRes.message);
                                            }
                                        } else {
                                            ToolsUtils.showWarning(baseEntityRes.message);
                                        }
                                    }
                                }
                            }, JiamiUtil.jiami(map));

                        }
                    });
                }
                break;
        }
    }

    TixianPasswordPopup tixianPasswordPopup;
    int expend_type = 1;
    /**
     * Called only after a successful withdrawal. It stores the refreshed user info (which includes
     * the new wallet), shows the success toast, notifies TixianSuccessBean subscribers and
     * finishes.
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.user_index(new SubscriberRes<LoginBean>() {

            @Override
            public void onSuccess(LoginBean loginBean) {
                BaseApp.getmUtil().setUserInfo(loginBean);
                ToolsUtils.showSuccess("已提交申请");
                EventBus.getDefault().post(new TixianSuccessBean());
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
