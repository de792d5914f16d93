/*
 * Lets the user set a new six-digit payment password, confirmed by an SMS code sent to the phone
 * number prefilled from the stored user info. Tapping tv_get_code asks the server to send a code
 * and starts a 60-second countdown on that button only when the request succeeds. Tapping tv_login
 * checks the fields in a fixed order and, if all pass, sends the member id, phone, code, type and
 * password in one encrypted request, closing the screen on success.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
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

public class EditPayPasswordActivity extends ToolBarActivity {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_password2)
    public EditText etPassword2;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    /**
     * Created in initAllMembersView and started by the SMS success callback; onDestroy cancels it,
     * so it must exist before any click can reach it.
     */
    TimeCount timeCount;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_edit_pay_password;
    }

    @Override
    protected String provideTitle() {
        return "修改支付密码";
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        // 60000 ms total with a 1000 ms tick gives 60 updates of tvGetCode before the countdown
        // ends.
        timeCount = new TimeCount(60000, 1000, tvGetCode);

        // The phone field starts with the logged-in user's number but stays editable, so both
        // requests read the field's current text rather than the stored value.
        etPhone.setText(BaseApp.getmUtil().getUserinfo().tel);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("tel", phone);
                    // The request map is passed through JiamiUtil.jiami before sending, the same
                    // way as the password request below.
                    HttpUtils.sendSmsMessage(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object o) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button ready to tap again.
                            timeCount.start();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
                break;
            case R.id.tv_login:
                String tel = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                String password2 = etPassword2.getText().toString();
                // Checks run in this order and stop at the first failure, so only one warning
                // shows per tap; for example, a five-character password that matches its
                // confirmation still stops at the length check.
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.showWarning("请输入手机号");
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                } else if (StringUtil.isEmpty(password)) {
                    ToolsUtils.showWarning("请输入密码");
                } else if (password.length() != 6) {
                    ToolsUtils.showWarning("请输入6位密码");
                } else if (StringUtil.isEmpty(password2)) {
                    ToolsUtils.showWarning("请输入确认密码");
                } else if (!password2.equals(password)) {
                    ToolsUtils.showWarning("两次密码输入不一致");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // memberId comes from the stored user info, while tel comes from the editable
                    // field, so the two can refer to different numbers if the user changed the
                    // field.
                    map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    map.put("tel", tel);
                    map.put("code", code);
                    // type is always sent as 2 from this screen.
                    map.put("type", 2);
                    map.put("password", password);
                    HttpUtils.passwordChange(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object o) {
                            ToolsUtils.showSuccess("设置成功");
                            // The screen closes only after the success message; on failure it
                            // stays open with the user's input kept.
                            finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise go on updating the closed screen's button.
        timeCount.cancel();
    }
}
