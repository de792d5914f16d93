/*
 * Robolectric tests that walk the support screens as logged-in member 2 against the local test
 * server. The base class supplies the test server and helpers: loginAsMember2 or startApp brings
 * up MainActivity, click and type act on views, and next follows the activity just started. One
 * test checks the customer-service page: its phone and QR, the chat intent's client extras and a
 * save that needs storage permission. Others cover feedback validation and a photo retry, the
 * pages H5Activity loads into its WebView, and the push-alias failure that MainActivity logs.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.fragment.HomeFragment;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Customer service, feedback, content pages, push alias. */
public class SupportTest extends AppTestBase {

    /**
     * Reads the title bar text of any screen that has a tv_head view; if the activity has none,
     * findViewById returns null and this throws.
     */
    private static String head(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_head)).getText().toString();
    }

    @Test
    public void customerServiceShowsPhoneQrOpensChatAndSavesQr() {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_lianxikefu);
        KefuActivity kefu = next(main);
        assertEquals("联系客服", head(kefu));
        // The phone and QR image arrive later from the backend, so waitUntil polls for them
        // instead of asserting just once.
        waitUntil("phone", () -> "官方电话 400-800-1234".equals(kefu.tvTel.getText().toString()));
        waitUntil("QR image", () -> kefu.ivQr.getDrawable() != null);

        click(kefu, R.id.tv_kefu);
        // Robolectric only records the intent and does not run the chat screen, so the test checks
        // the intent's target and extras.
        Intent chat = shadowOf(kefu).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The client info is a serializable Map of name, tel and avatar. The expected avatar holds
        // the test server's port, so it must be a full URL on that server, not a bare path.
        Map<?, ?> info = (Map<?, ?>) chat.getSerializableExtra(MQConversationActivity.EXTRA_CLIENT_INFO);
        assertEquals("回收达人", info.get("name"));
        assertEquals("13800000002", info.get("tel"));
        assertEquals("http://localhost:" + server.port() + "/Uploads/Picture/head/2.png", info.get("avatar"));

        // without storage access nothing is saved
        int toasts = ShadowToast.shownToastCount();
        // While the permissions listed in kefu.mPermissions are missing, the save shows no toast,
        // so an unchanged toast count proves nothing was saved.
        click(kefu, R.id.tv_save);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Grants exactly the permissions the activity asks for, so the second tap goes ahead and
        // saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(kefu.mPermissions);
        click(kefu, R.id.tv_save);
        assertToast("保存成功");
    }

    @Test
    public void feedbackNeedsTextAndIsSent() {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_xitongshezhi);
        SetActivity set = next(main);
        click(set, R.id.ll_fankui);
        FankuiActivity fankui = next(set);
        assertEquals("投诉/建议", head(fankui));
        // An empty text is refused with a toast before any request is sent.
        click(fankui, R.id.tv_tijiao);
        assertToast("请输入您的意见和建议");
        type(fankui, R.id.et_content, "回收很及时");
        // The counter shows typed characters out of 200: the five-character text gives "5/200".
        assertEquals("5/200", fankui.tvMaxNum.getText().toString());
        click(fankui, R.id.tv_tijiao);
        // A successful submit shows its toast and then finishes the screen.
        waitToast("提交成功");
        assertTrue(fankui.isFinishing());
    }

    /** Feedback with photos: the retry after a failed upload sends the photo that is left. */
    @Test
    public void feedbackPhotosAreSentAfterARetry() throws Exception {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_xitongshezhi);
        SetActivity set = next(main);
        click(set, R.id.ll_fankui);
        FankuiActivity fankui = next(set);
        type(fankui, R.id.et_content, "回收很及时");
        // The base helper gets the permissions to grant, the footer that adds photos, the window
        // to search in, the photo list id and a Runnable that submits, so it can refuse one photo
        // and then submit again.
        submitAfterARefusedPhoto(fankui.mPermissions, fankui.footerView, fankui.getWindow().getDecorView(),
                R.id.recycle_view, () -> click(fankui, R.id.tv_tijiao));
        waitToast("提交成功");
        assertTrue(fankui.isFinishing());
    }

    private static WebView web(H5Activity a) {
        // H5Activity adds its WebView as the first child of flContent, so child 0 is the page
        // under test.
        return (WebView) a.flContent.getChildAt(0);
    }

    @Test
    public void contentPagesLoadFromTheBackend() {
        MainActivity main = loginAsMember2();
        // URL pages are loaded from this base string, so each expected URL below is base plus a
        // Detail path.
        String base = main.getString(R.string.api_base_url);
        click(main, R.id.ll_tab1);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // The banner is usable only once its adapter is set and it holds both slides from the
        // backend.
        waitUntil("home banner", () -> home.banner.getAdapter() != null && home.banner.getRealCount() == 2);

        // The first slide is opened by its id as a Detail/slide URL.
        tapBanner(home.banner, 0);
        H5Activity slide = next(main);
        assertEquals("详情", head(slide));
        assertEquals(base + "Detail/slide?slideId=1", shadowOf(web(slide)).getLastLoadedUrl());

        // The notice opens as inline HTML through loadDataWithBaseURL, not by URL, so its data is
        // checked instead of a loaded URL.
        home.getView().findViewById(R.id.tv_title).performClick();
        H5Activity notice = next(main);
        assertEquals("详情", head(notice));
        assertEquals("<p>即日起废纸回收价格上调至每斤1.2元。</p>", shadowOf(web(notice)).getLastLoadDataWithBaseURL().data);

        // The fifth tab holds the settings entry that leads to the about page.
        click(main, R.id.ll_tab5);
        click(main, R.id.tv_xitongshezhi);
        SetActivity set = next(main);
        click(set, R.id.ll_about);
        H5Activity about = next(set);
        assertEquals("关于我们", head(about));
        assertEquals(base + "Detail/content?type=3", shadowOf(web(about)).getLastLoadedUrl());
    }

    @Test
    public void pushAliasIsSetAndItsFailureLogged() {
        // No login is needed. settle runs the queued startup work, where setting the push alias
        // fails in the test environment and MainActivity logs errorCode -1 under its TAG.
        startApp();
        settle();
        assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream()
                .anyMatch(l -> "Failed with errorCode = -1".equals(l.msg)));
    }
}
