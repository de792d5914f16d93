package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Changing the login and the payment password with an SMS code. */
public class PasswordTest extends AppTestBase {
    private static final String TEL = "13800000002";

    /** Logs in, then Me tab → settings → the given row. */
    private <T extends Activity> T open(int row) {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_xitongshezhi);
        Activity set = next(main);
        click(set, row);
        return next(set);
    }

    private String sendCode(Activity a) {
        click(a, R.id.tv_get_code);
        waitUntil("SMS code", () -> server.lastSmsCode(TEL) != null);
        return server.lastSmsCode(TEL);
    }

    private static void submit(Activity a, String warning) {
        click(a, R.id.tv_login);
        assertToast(warning);
    }

    /** A new login password is saved and only it logs in afterwards. */
    @Test
    public void changesLoginPassword() {
        EditPasswordActivity a = open(R.id.ll_edit_password);
        assertEquals(TEL, a.etPhone.getText().toString());
        type(a, R.id.et_code, sendCode(a));
        type(a, R.id.et_password, "654321");
        type(a, R.id.et_password2, "654321");
        click(a, R.id.tv_login);
        waitToast("修改成功");
        assertTrue(a.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, TEL);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitToast("手机号或密码错误");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        waitToast("登录成功");
    }

    /** Login password: the checks in their order, then a wrong code is refused and the screen stays. */
    @Test
    public void loginPasswordChecks() {
        EditPasswordActivity a = open(R.id.ll_edit_password);
        type(a, R.id.et_phone, "");
        click(a, R.id.tv_get_code);
        assertToast("请输入手机号");
        submit(a, "请输入手机号");
        type(a, R.id.et_phone, TEL);
        submit(a, "请输入验证码");
        type(a, R.id.et_code, "000000");
        submit(a, "请输入密码");
        type(a, R.id.et_password, "654321");
        submit(a, "请输入确认密码");
        type(a, R.id.et_password2, "654320");
        submit(a, "两次密码输入不一致");
        type(a, R.id.et_password2, "654321");
        click(a, R.id.tv_login);
        waitToast("验证码错误或已过期");
        assertFalse(a.isFinishing());
    }

    /** Payment password: the checks (a short password included; the field takes at most 6), then 设置成功 and the screen closes. */
    @Test
    public void setsPayPassword() {
        EditPayPasswordActivity a = open(R.id.ll_edit_mobile);
        assertEquals(TEL, a.etPhone.getText().toString());
        type(a, R.id.et_phone, "");
        submit(a, "请输入手机号");
        type(a, R.id.et_phone, TEL);
        submit(a, "请输入验证码");
        type(a, R.id.et_code, sendCode(a));
        submit(a, "请输入密码");
        type(a, R.id.et_password, "12345");
        submit(a, "请输入6位密码");
        type(a, R.id.et_password, "654321");
        submit(a, "请输入确认密码");
        type(a, R.id.et_password2, "654322");
        submit(a, "两次密码输入不一致");
        type(a, R.id.et_password2, "654321");
        click(a, R.id.tv_login);
        waitToast("设置成功");
        assertTrue(a.isFinishing());
    }
}
