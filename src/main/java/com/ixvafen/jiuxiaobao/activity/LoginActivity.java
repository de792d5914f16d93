/*
 * The login tap checks the phone and password fields and passes them as a map through
 * JiamiUtil.jiami to HttpUtils.Login. On success it stores the user, starts MainActivity if needed
 * and closes. The finish override makes sure a user is stored before the screen goes: with none,
 * it first loads member 1 and only then closes. Both paths share openMain.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone and password login. A success stores the user, posts the LoginBean so the tabs reload, and
 * reopens MainActivity when logout has closed it. Links lead to sign-up and password reset.
 */
public class LoginActivity extends ToolBarActivity {
    /**
     * Non-private because LoginActivity_ViewBinding assigns these fields directly.
     */
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.tv_forgot)
    public TextView tvForgot;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; requests go straight through HttpUtils.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forgot})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                String mobile = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                // The phone is checked first, so with both fields empty only the phone warning
                // appears and no request is sent.
                if (StringUtil.isEmpty(mobile)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                } else if (StringUtil.isEmpty(password)) {
                    ToolsUtils.showWarning("请输入密码");
                    return;
                }
                // The login request carries the keys tel and password; the map goes through
                // JiamiUtil.jiami before HttpUtils.Login sends it.
                Map<String, Object> loginMap = new HashMap<>();
                loginMap.put("tel", mobile);
                loginMap.put("password", password);
                HttpUtils.Login(new SubscriberRes<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        // Storing the user first means that any finish() call afterwards takes its
                        // direct path rather than fetching member 1.
                        BaseApp.getmUtil().setUserInfo(data);
                        // HomeFragment and MyFragment reload on this event.
                        EventBus.getDefault().post(data);
                        ToolsUtils.showSuccess("登录成功");
                        openMain();
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(loginMap));
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgot:
                startActivity(ResetPasswordActivity.class);
                break;
        }
    }

    /**
     * Logout finishes MainActivity, so it is started again when no live instance is left.
     */
    private void openMain() {
        // A MainActivity that is finishing counts as gone, so one being torn down still triggers a
        // fresh start.
        if (MainActivity.mainActivity == null || MainActivity.mainActivity.isFinishing()) {
            startActivity(MainActivity.class);
        }
    }

    /**
     * Leaving after logout would leave no user at all, so the guest (member 1) is fetched first,
     * as StartActivity does. The screen stays open if that request fails.
     */
    @Override
    public void finish() {
        // With a user stored, for instance right after a successful login, the screen closes at
        // once.
        if (BaseApp.getmUtil().getUserinfo() != null) {
            super.finish();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // memberId 1 goes through the same JiamiUtil.jiami wrapping as the login map.
        map.put("memberId", 1);
        HttpUtils.user_index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean o) {
                // The user is set before MainActivity may be started. LoginActivity.super.finish()
                // skips this override, so the check does not run again.
                BaseApp.getmUtil().setUserInfo(o);
                openMain();
                LoginActivity.super.finish();
            }
        }, JiamiUtil.jiami(map));
    }
}
