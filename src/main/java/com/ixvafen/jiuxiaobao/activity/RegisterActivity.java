/*
 * Registration screen that collects a phone number, SMS code and password, and requires the
 * agreement checkbox before sending them to the server. On success it opens QuyuXuanzeActivity
 * with the new memberId. initAllMembersView builds the timer and the clickable agreement text, and
 * onBindClick then handles three views by id. The SMS button and the register button each build a
 * map, pass it through JiamiUtil.jiami, and hand it to HttpUtils with a SubscriberRes callback.
 * isChecked is the only state shared between the checkbox branch and the register branch.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TimeCount;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends ToolBarActivity {


    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;

    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.iv_xuan)
    public ImageView ivXuan;
    @BindView(R.id.tv_xieyi)
    public TextView tvXieyi;
    @BindView(R.id.ll_xieyi)
    public LinearLayout llXieyi;
    /**
     * Started only after the SMS request succeeds, so it runs only once a code has actually been
     * requested.
     */
    TimeCount timeCount;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the network calls go straight through HttpUtils.
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Agreement checkbox state. It starts false, so registration is refused until ll_xieyi has
     * been tapped once. It is changed only in the ll_xieyi branch.
     */
    boolean isChecked = false;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // tvGetCode is still null before binding, so the timer cannot be built in a field
        // initializer.
        timeCount = new TimeCount(60000, 1000, tvGetCode);
        // Builds the agreement sentence from four appended pieces. Each setClickSpan applies to
        // the piece appended just before it, so only those two pieces are coloured and tappable.
        // Both open H5Activity and differ only in the type extra, 1 or 2.
        SpanUtils
                .with(tvXieyi)
                .append("已阅读并同意")
                .append("用户协议")
                .setClickSpan(Color.parseColor("#FF8030"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("type", 1));
                    }
                })
                .append("和")
                .append("隐私政策")
                .setClickSpan(Color.parseColor("#FF8030"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("type", 2));
                    }
                })
                .create();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.ll_xieyi})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:

                // Only emptiness is checked; any non-empty text is sent as tel.
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                // Raw SubscriberRes, so data is typed Object and is not read.
                HttpUtils.sendSmsMessage(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        timeCount.start();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                }, JiamiUtil.jiami(map));
                break;
            case R.id.tv_login:

                //注册
                String mobile = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // Checks run in the order phone, code, password, agreement, and the first failure
                // shows one warning and stops. For example, an empty code with an empty password
                // warns only about the code.
                if (StringUtil.isEmpty(mobile)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                } else if (StringUtil.isEmpty(password)) {
                    ToolsUtils.showWarning("请输入密码");
                    return;
                } else if (!isChecked) {
                    ToolsUtils.showWarning("请阅读并同意用户协议和隐私协议");
                    return;
                }
                // Uses the same tel and code keys as the SMS request plus password, sent through
                // the same JiamiUtil.jiami wrapping.
                Map<String, Object> registMap = new HashMap<>();
                registMap.put("tel", mobile);
                registMap.put("code", code);
                registMap.put("password", password);
                HttpUtils.regist(new SubscriberRes<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        // The memberId from the response is passed to QuyuXuanzeActivity, and this
                        // screen is finished so back navigation skips it.
                        startActivity(new Intent(getContext(), QuyuXuanzeActivity.class).putExtra("memberId", data.memberId));
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(registMap));

                break;

            case R.id.ll_xieyi: //协议

                // Flips isChecked and swaps the icon to match, so the image always mirrors the
                // flag the register branch reads.
                if (isChecked) {
                    isChecked = false;
                    ivXuan.setImageResource(R.drawable.yuan);
                } else {
                    isChecked = true;
                    ivXuan.setImageResource(R.drawable.gouxuan);
                }

                break;
        }
    }

}
