package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.fragment.HomeFragment;

import org.junit.Test;

/** Sign up and choose the service area, log in, reset a forgotten password. */
public class AccountTest extends AppTestBase {
    private static final String TEL = "13800000002";

    /** As a guest on the Me tab, the wallet row opens LoginActivity. */
    private static LoginActivity openLogin(MainActivity main) {
        click(main, R.id.ll_tab5);
        click(main, R.id.ll_qianbao);
        return next(main);
    }

    private String sendCode(View button, String tel) {
        button.performClick();
        waitUntil("SMS code", () -> server.lastSmsCode(tel) != null);
        return server.lastSmsCode(tel);
    }

    /** Drags the wheel far up so it settles on its last item. */
    private static void spinToLast(View wheel) {
        drag(wheel, 0, -100000);
    }

    /** Drags the wheel by n items (n < 0: back towards the first). */
    private static void spinBy(View wheel, int n) {
        float h = wheel.getHeight() / 9f; // nine items are visible
        drag(wheel, 5 * h, 5 * h - n * h);
    }

    /** Drags the wheel from y to toY and holds it there, so it settles without a fling. */
    private static void drag(View wheel, float y, float toY) {
        long t = 0;
        float[] ys = {y, toY, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            t += 1000;
            MotionEvent e = MotionEvent.obtain(0, t, actions[i], 10, ys[i], 0);
            wheel.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The chosen area follows the wheels: after a later city and a province change, in a
     * province whose first city has no areas, and in a city without areas.
     */
    @Test
    public void serviceAreaFollowsTheWheels() {
        startApp();
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                QuyuXuanzeActivity.class).putExtra("memberId", "2");
        QuyuXuanzeActivity area = org.robolectric.Robolectric.buildActivity(QuyuXuanzeActivity.class, i).setup().get();
        spinToLast(area.wheel2); // 宁波市
        spinToLast(area.wheel1); // 江苏省
        spinBy(area.wheel1, -10); // 浙江省 → 杭州市
        spinToLast(area.wheel3);
        assertEquals("上城区", area.areaName);

        type(area, R.id.et_address, "中山路8号");
        spinBy(area.wheel1, 1); // 广东省 → 东莞市, which has no areas
        click(area, R.id.tv_ok);
        assertToast("请选择区域");
        spinToLast(area.wheel2); // 广州市 → 天河区
        spinBy(area.wheel2, -1); // 东莞市
        click(area, R.id.tv_ok);
        assertToast("请选择区域");
        spinToLast(area.wheel2);
        click(area, R.id.tv_ok);
        waitNext(area);
        assertEquals("440106", BaseApp.getmUtil().getUserinfo().area_id);
        assertEquals("天河区", BaseApp.getmUtil().getUserinfo().area);
    }

    /** Sign up, then the service area: SMS code, the sign-up checks, then the area from the wheels and the address. */
    @Test
    public void signsUpAndChoosesServiceArea() {
        LoginActivity login = openLogin(startApp());
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login);
        click(reg, R.id.tv_get_code);
        assertToast("请输入手机号");
        // a number the server refuses starts no countdown
        type(reg, R.id.et_phone, "139");
        click(reg, R.id.tv_get_code);
        waitToast("手机号格式不正确");
        settle();
        assertTrue(reg.tvGetCode.isEnabled());
        assertEquals("获取验证码", reg.tvGetCode.getText().toString());

        String tel = "13900000009";
        type(reg, R.id.et_phone, tel);
        String code = sendCode(reg.tvGetCode, tel);
        waitUntil("countdown", () -> !reg.tvGetCode.isEnabled());
        assertTrue(reg.tvGetCode.getText().toString().endsWith("s"));

        type(reg, R.id.et_code, "000000");
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.tv_login);
        assertToast("请阅读并同意用户协议和隐私协议");
        click(reg, R.id.ll_xieyi);
        click(reg, R.id.tv_login);
        waitToast("验证码错误或已过期");
        type(reg, R.id.et_code, code);
        click(reg, R.id.tv_login);
        QuyuXuanzeActivity area = waitNext(reg);
        String memberId = area.getIntent().getStringExtra("memberId");
        assertNotEquals("1", memberId);

        click(area, R.id.tv_ok);
        assertToast("请输入详细地址");
        spinToLast(area.wheel1); // 江苏省 → 南京市, 玄武区
        type(area, R.id.et_address, "中山路8号");
        click(area, R.id.tv_ok);
        waitNext(area);
        LoginBean user = BaseApp.getmUtil().getUserinfo();
        assertEquals(memberId, user.memberId);
        assertEquals("320102", user.area_id);
        assertEquals("玄武区", user.area);
    }

    /** Guests are sent to login; a wrong password is refused; a login reloads Home as that user. */
    @Test
    public void logsInFromAGatedTap() {
        MainActivity main = startApp();
        click(main, R.id.tv_yuyue);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LoginActivity login = openLogin(main);

        type(login, R.id.et_phone, TEL);
        type(login, R.id.et_password, "000000");
        click(login, R.id.tv_login);
        waitToast("手机号或密码错误");
        assertFalse(login.isFinishing());

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        waitUntil("home loaded", () -> home.tvTitle.getText().length() > 0);
        home.tvTitle.setText("");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitUntil("logged in", login::isFinishing);
        assertEquals("2", BaseApp.getmUtil().getUserinfo().memberId);
        waitUntil("home reloaded", () -> "废纸回收价格上调".equals(home.tvTitle.getText().toString()));
        // the gate now lets the tap through
        click(main, R.id.ll_qianbao);
        assertEquals(QianbaoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Reset: the two passwords must match; the new one then logs in. */
    @Test
    public void resetsForgottenPassword() {
        LoginActivity login = openLogin(startApp());
        click(login, R.id.tv_forgot);
        ResetPasswordActivity reset = next(login);
        type(reset, R.id.et_phone, TEL);
        type(reset, R.id.et_code, sendCode(reset.tvGetCode, TEL));
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_password2, "654320");
        click(reset, R.id.tv_login);
        assertToast("两次密码输入不一致");
        type(reset, R.id.et_password2, "654321");
        click(reset, R.id.tv_login);
        waitToast("密码重置成功");
        assertTrue(reset.isFinishing());

        type(login, R.id.et_phone, TEL);
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        waitUntil("logged in", login::isFinishing);
        assertEquals("2", BaseApp.getmUtil().getUserinfo().memberId);
    }
}
