/*
 * Password reset screen. It sends an SMS code for the entered phone and, once phone, code and two
 * matching passwords are given, submits them to HttpUtils.resetpass and closes on success. The
 * flow matches registration without the agreement checkbox and with a confirm field added.
 * initAllMembersView must run before any click, because it creates the timer that the SMS callback
 * starts.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TimeCount;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends ToolBarActivity {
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
    @BindView(R.id.et_password2)
    public EditText etPassword2;
    @BindView(R.id.tv_login)
    public TextView tvLogin;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fotgotpassword;
    }


    /**
     * Built from tvGetCode in initAllMembersView and started only from the SMS success callback.
     */
    TimeCount timeCount;

    @Override
    public BasePresenter createPresenter() {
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

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        timeCount = new TimeCount(60000, 1000, tvGetCode);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only an emptiness check; the number's format is not validated here.
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                // On success the timer starts. On failure nothing in this class reacts beyond what
                // SubscriberRes itself does.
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
                String mobile = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                String password2 = etPassword2.getText().toString();
                // Validation stops at the first problem, in the order phone, code, password,
                // confirm, match. For example, password abc with confirm abd passes every
                // emptiness check and fails only at the equality test. equals is case-sensitive,
                // so Abc and abc also count as different.
                if (StringUtil.isEmpty(mobile)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                } else if (StringUtil.isEmpty(password)) {
                    ToolsUtils.showWarning("请输入密码");
                    return;
                } else if (StringUtil.isEmpty(password2)) {
                    ToolsUtils.showWarning("请输入确认密码");
                    return;
                } else if (!password2.equals(password)) {
                    ToolsUtils.showWarning("两次密码输入不一致");
                    return;
                }

                // Only the first password is sent; password2 is used only for the local match
                // check.
                Map<String, Object> resetMap = new HashMap<>();
                resetMap.put("tel", mobile);
                resetMap.put("code", code);
                resetMap.put("password", password);

                HttpUtils.resetpass(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        // Shows a success message, then finishes this screen and returns to the
                        // previous one.
                        ToolsUtils.showSuccess("密码重置成功");
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(resetMap));

                break;
        }
    }

}
