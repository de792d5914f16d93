/*
 * Lets the signed-in user change the login password with an SMS code. initAllMembersView fills in
 * the phone number from the stored user info and prepares a 60-second countdown on the get-code
 * button, which a successful sendSmsMessage starts. Submit checks the fields in order and stops at
 * the first problem with a warning. It then sends memberId, tel, code, type 1 and the new password
 * through passwordChange, and closes the screen on success. There is no presenter; both requests
 * go straight through HttpUtils.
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

public class EditPasswordActivity extends ToolBarActivity {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_password2)
    public EditText etPassword2;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;

    @BindView(R.id.tv_login)
    public TextView tvLogin;
    /**
     * Created in initAllMembersView, started only after a code is sent successfully, and cancelled
     * in onDestroy.
     */
    TimeCount timeCount;


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the network calls are made directly in onBindClick.
        return null;
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // 60000 ms in total with a 1000 ms tick gives 60 ticks, shown on tvGetCode.
        timeCount = new TimeCount(60000, 1000,tvGetCode);
        // The number is only a prefill. Both handlers read the field again at click time, so an
        // edited number is the one that is sent.
        etPhone.setText(BaseApp.getmUtil().getUserinfo().tel);
    }
    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onBindClick(View view) {

        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone)){
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                HttpUtils.sendSmsMessage(new SubscriberRes(){
                    @Override
                    public void onSuccess(Object model) {
                        // The countdown starts only on success, so a failed send leaves the button
                        // free to tap again.
                        timeCount.start();
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));

                break;
            case R.id.tv_login:
                String tel = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                String password2 = etPassword2.getText().toString();

                // Checks run in order. For example, with all fields filled but the two passwords
                // different, only the mismatch warning appears and no request is sent.
                if (StringUtil.isEmpty(tel)){
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(code)){
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                }
                if (StringUtil.isEmpty(password)){
                    ToolsUtils.showWarning("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(password2)){
                    ToolsUtils.showWarning("请输入确认密码");
                    return;
                }
                // equals compares exactly, so case and spaces both count.
                if (!password2.equals(password)){
                    ToolsUtils.showWarning("两次密码输入不一致");
                    return;
                }
                Map<String, Object> map2 = new HashMap<>();
                map2.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map2.put("tel", tel);
                map2.put("code", code);
                // Sent as the Integer 1, not the string "1".
                map2.put("type", 1);
                map2.put("password", password);
                HttpUtils.passwordChange(new SubscriberRes(){
                    @Override
                    public void onSuccess(Object model) {
                        // The success message is shown before the screen closes.
                        ToolsUtils.showSuccess("修改成功");
                        finishActivity();
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map2));
                break;
        }
    }
    @Override
    protected String provideTitle() {
        return "修改登录密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_edit_password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise go on updating the closed screen's button.
        timeCount.cancel();
    }
}
