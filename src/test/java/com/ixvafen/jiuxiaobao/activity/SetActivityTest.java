/*
 * Exercises the settings screen reached from the Me tab of a member-2 login: nickname editing,
 * WeChat and Alipay binding, logout, account deletion and the recommendation switch. openSettings
 * keeps the home activity in the main field, so tests can later check that it finishes or reopen
 * settings from it. WeChat is emulated in two steps: installWechat registers a package the SDK
 * accepts as installed, and wechatAnswers plays the WeChat reply by sending an auth response
 * through the SDK into WXEntryActivity. Results are checked against the user stored in BaseApp
 * after the backend refresh.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.fragment.MyFragment;
import com.ixvafen.jiuxiaobao.popup.BindWxPopup;
import com.ixvafen.jiuxiaobao.wxapi.WXEntryActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The settings screen of a logged-in member. */
public class SetActivityTest extends AppTestBase {
    /**
     * Set by openSettings; each test calls openSettings first, so main is the home screen of that
     * test's login.
     */
    private MainActivity main;

    /** Logs in, then Me tab → 系统设置. */
    private SetActivity openSettings() {
        main = loginAsMember2();
        click(main, R.id.tv_xitongshezhi);
        SetActivity set = next(main);
        // Lets the settings screen finish its start-up work before tests read its views.
        settle();
        return set;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * An empty nickname changes nothing; a new one is saved, refreshed and shown on the Me tab.
     * (The avatar is uploaded only from the PictureSelector picker, which cannot pick here.)
     */
    @Test
    public void changesNickname() {
        SetActivity set = openSettings();
        assertEquals("回收达人", text(set.tvNickname));
        click(set, R.id.ll_nickname);
        // The dialog's field starts with the current nickname.
        EditText et = (EditText) findInDialogs(R.id.et_nickname);
        assertEquals("回收达人", text(et));
        et.setText("");
        clickInDialog(R.id.tv_ok);
        // The OK on an empty name closes the dialog (its button is gone) and the shown name stays
        // as it was.
        assertNull(findInDialogs(R.id.tv_ok));
        assertEquals("回收达人", text(set.tvNickname));

        click(set, R.id.ll_nickname);
        ((EditText) findInDialogs(R.id.et_nickname)).setText("新昵称");
        clickInDialog(R.id.tv_ok);
        // The settings row updates at once, but the stored user changes only after the refresh
        // request, hence the wait.
        assertEquals("新昵称", text(set.tvNickname));
        waitUntil("user refreshed", () -> "新昵称".equals(BaseApp.getmUtil().getUserinfo().nickName));

        // back on the Me tab: home is paused and resumed, as the system does, and reloads
        set.finish();
        // performPause and performResume are hidden Activity methods called by reflection; the
        // parameter types must match the platform's signature exactly or the call fails.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        // The Me tab fragment is looked up by its tag "MyFragment".
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("MyFragment");
        waitUntil("Me tab shows the new name", () -> "新昵称".equals(text(my.tvNickname)));
    }

    /** Without WeChat the bind row warns and binds nothing. */
    @Test
    public void bindWeixinWithoutWechatWarns() {
        SetActivity set = openSettings();
        click(set, R.id.ll_shouquan_weixin);
        // With no WeChat package installed the row only shows this toast: no bind popup opens and
        // the row text stays empty.
        assertToast("您未安装微信");
        assertNull(findInDialogs(R.id.iv_qr_wx));
        assertEquals("", text(set.tvShouquanWeixin));
    }

    /** WeChat's part: it is installed (as the SDK checks it: package and signature). */
    private static void installWechat() {
        // The package info carries WeChat's package name and the signature constant read from the
        // SDK's own class, so the SDK's installed check matches.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(SetActivityTest.class.getClassLoader(),
                        "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        // Makes the shadow package manager report this package as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WeChat's part: it answers the auth request by starting the app's WXEntryActivity. */
    private static void wechatAnswers(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        // Taking the app's auth request off the queue also clears it, so the next read returns the
        // SDK's answer.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The state is set to "login" on the reply.
        resp.state = "login";
        Bundle bundle = new Bundle();
        // The response is serialized into a Bundle, the form in which the SDK passes it between
        // apps.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // send starts an activity in the target package carrying the bundle, as WeChat does when
        // it answers.
        MMessageActV2.send(app, args);
        // The started intent gets the wx_token_key extra before it is replayed into
        // WXEntryActivity.
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // WXEntryActivity must finish itself once it has handled the answer.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
    }

    /** WeChat's code gives the openid; with the 收款码 uploaded both are saved and show 已绑定. */
    @Test
    public void bindsWeixin() throws Exception {
        installWechat();
        SetActivity set = openSettings();
        click(set, R.id.ll_shouquan_weixin);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitUntil("bind popup", () -> findInDialogs(R.id.iv_qr_wx) != null);
        clickInDialog(R.id.tv_ok);
        // OK without an uploaded 收款码 only warns and binds nothing.
        assertToast("请上传微信收款码");

        // The media and camera permissions are granted up front so choosing the album starts the
        // picker directly.
        shadowOf(set.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        clickInDialog(R.id.iv_qr_wx);
        clickInDialog(R.id.tv_xiangce);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // answerPicker returns photo() to the app as the picker result.
        answerPicker(photo());
        // The popup is a private field of the settings screen, read by reflection.
        BindWxPopup popup = (BindWxPopup) ReflectionHelpers.getField(set, "bindWxPopup");
        // wxPicPath turns non-null only once the upload has finished.
        waitUntil("收款码 uploaded", () -> ReflectionHelpers.getField(popup, "wxPicPath") != null);
        popup.tvOk.performClick(); // the bind popup is under the closed photo sheet

        waitUntil("已绑定", () -> "已绑定".equals(text(set.tvShouquanWeixin)));
        // The test asks the backend's OAuth endpoint which openid the code wx-code-1 maps to, and
        // the stored user must hold that same openid.
        java.net.URL oauth = new java.net.URL("http://localhost:" + server.port() + "/sns/oauth2/access_token?code=wx-code-1");
        String openid = new com.google.gson.Gson().fromJson(new String(oauth.openStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8), com.google.gson.JsonObject.class).get("openid").getAsString();
        assertEquals(openid, BaseApp.getmUtil().getUserinfo().openid);
        // The stored 收款码 path ends with .png.
        assertTrue(BaseApp.getmUtil().getUserinfo().wx_image.endsWith(".png"));
    }

    /** Picks a new 收款码 from the album in the bind popup (its upload starts). */
    private static void pickQr(SetActivity set, BindWxPopup popup) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // no double tap
        popup.ivQrWx.performClick();
        // Runs the click's posted work so the photo sheet is open before its album button is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickInDialog(R.id.tv_xiangce);
        // Drops the picker's start intent so later reads of started activities see only new ones.
        shadowOf(set).getNextStartedActivity();
        answerPicker(photo());
    }

    /** OK while a second 收款码 is still uploading binds neither; once it is up, that one. */
    @Test
    public void bindsTheLastPickedCode() throws Exception {
        installWechat();
        SetActivity set = openSettings();
        click(set, R.id.ll_shouquan_weixin);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitUntil("bind popup", () -> findInDialogs(R.id.iv_qr_wx) != null);
        shadowOf(set.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        BindWxPopup popup = (BindWxPopup) ReflectionHelpers.getField(set, "bindWxPopup");
        pickQr(set, popup);
        waitUntil("first 收款码 uploaded", () -> ReflectionHelpers.getField(popup, "wxPicPath") != null);
        // Path of the first finished upload, kept to compare with the second.
        String first = ReflectionHelpers.getField(popup, "wxPicPath");

        pickQr(set, popup);
        // OK right after the second pick warns as if no code were uploaded, so the first path no
        // longer counts once a new pick starts.
        popup.tvOk.performClick();
        assertToast("请上传微信收款码");
        waitUntil("second 收款码 uploaded", () -> ReflectionHelpers.getField(popup, "wxPicPath") != null);
        String second = ReflectionHelpers.getField(popup, "wxPicPath");
        // The second upload got its own path.
        assertFalse(first.equals(second));
        popup.tvOk.performClick();
        waitUntil("已绑定", () -> "已绑定".equals(text(set.tvShouquanWeixin)));
        // The stored image is the second upload, not the first.
        assertTrue(BaseApp.getmUtil().getUserinfo().wx_image.endsWith(second));
    }

    /** WeChat answers "cancelled", then "denied": nothing is bound. */
    @Test
    public void weixinCancelBindsNothing() {
        installWechat();
        SetActivity set = openSettings();
        click(set, R.id.ll_shouquan_weixin);
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // A cancelled reply gives 取消授权.
        assertToast("取消授权");
        click(set, R.id.ll_shouquan_weixin);
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        // A denied reply gives 失败，错误代码 followed by the numeric error code.
        assertToast("失败，错误代码" + BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertNull(findInDialogs(R.id.iv_qr_wx));
        // Settles pending work before checking that the WeChat row is still empty.
        settle();
        assertEquals("", text(set.tvShouquanWeixin));
    }

    /** Alipay: account, then name, are required; binding shows 已绑定 from the refreshed user. */
    @Test
    public void bindsAlipay() {
        SetActivity set = openSettings();
        assertEquals("", text(set.tvShouquanZhifubao));
        click(set, R.id.ll_shouquan_zhixian);
        clickInDialog(R.id.tv_ok);
        // The account is checked first; the name is checked only once an account is typed.
        assertToast("请输入支付宝账号");
        ((EditText) findInDialogs(R.id.et_alipay)).setText("pay@example.com");
        clickInDialog(R.id.tv_ok);
        assertToast("请输入支付宝姓名");
        ((EditText) findInDialogs(R.id.et_realname)).setText("张三");
        clickInDialog(R.id.tv_ok);
        // A complete entry closes the dialog.
        assertNull(findInDialogs(R.id.tv_ok));
        // The row switches to 已绑定 only after the refreshed user arrives, hence the wait.
        waitUntil("已绑定", () -> "已绑定".equals(text(set.tvShouquanZhifubao)));
        assertEquals("pay@example.com", BaseApp.getmUtil().getUserinfo().alipay);
        assertEquals("张三", BaseApp.getmUtil().getUserinfo().alipay_trueName);
    }

    /** Logout closes home, clears the user and opens login; leaving login falls back to the guest. */
    @Test
    public void logsOut() {
        SetActivity set = openSettings();
        click(set, R.id.ll_logout);
        clickInDialog(R.id.tv_confirm);
        // Confirming logout finishes both the home and the settings screens and clears the stored
        // user before login opens.
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        assertNull(BaseApp.getmUtil().getUserinfo());
        LoginActivity login = next(set);

        login.finish();
        // Leaving login without logging in makes the app sign in as the guest, stored with
        // memberId "1", and start the home screen.
        waitUntil("guest stored", () -> BaseApp.getmUtil().getUserinfo() != null);
        assertEquals("1", BaseApp.getmUtil().getUserinfo().memberId);
        assertTrue(next(login) instanceof MainActivity);
    }

    /** Account deletion: cancel keeps the account; confirm deletes it on the server, clears the user, opens login. */
    @Test
    public void deletesAccount() {
        SetActivity set = openSettings();
        click(set, R.id.ll_zhuxiao);
        assertEquals("确定注销账号吗？", text((TextView) findInDialogs(R.id.tv_content)));
        // Cancelling closes the dialog and keeps the screen and member 2.
        clickInDialog(R.id.tv_cancel);
        assertFalse(set.isFinishing());
        assertEquals("2", BaseApp.getmUtil().getUserinfo().memberId);

        click(set, R.id.ll_zhuxiao);
        clickInDialog(R.id.tv_confirm);
        waitToast("账号已注销");
        assertNull(BaseApp.getmUtil().getUserinfo());
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        LoginActivity login = next(set);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // The old credentials no longer log in, which shows the account was deleted on the
        // backend.
        waitToast("手机号或密码错误");
    }

    /** The switch flips the stored preference and its icon, and a new screen shows the stored state. */
    @Test
    public void togglesRecommendations() {
        SetActivity set = openSettings();
        // moren is the icon for on, feimoren for off; both the row and the icon toggle.
        assertEquals(R.drawable.moren, icon(set.ivGexinghua));
        click(set, R.id.ll_gexinghuatuijian);
        assertFalse(BaseApp.getmUtil().getTuijian());
        assertEquals(R.drawable.feimoren, icon(set.ivGexinghua));
        click(set, R.id.iv_gexinghua);
        assertTrue(BaseApp.getmUtil().getTuijian());
        assertEquals(R.drawable.moren, icon(set.ivGexinghua));

        // A third toggle leaves the preference off, so the new settings screen must start with
        // feimoren.
        click(set, R.id.iv_gexinghua);
        click(main, R.id.tv_xitongshezhi);
        SetActivity again = next(main);
        assertEquals(R.drawable.feimoren, icon(again.ivGexinghua));
    }

    /**
     * getCreatedFromResId gives the resource the drawable was loaded from, so icons are compared
     * by resource id.
     */
    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
