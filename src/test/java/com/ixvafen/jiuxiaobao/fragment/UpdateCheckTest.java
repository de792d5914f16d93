/*
 * Tests the version popup on the home screen against the backend's setVersion step. Matching
 * versions show no popup, a page URL opens in a browser, and an .apk URL is downloaded and then
 * offered for install. The version is posted before startApp, because the check happens after the
 * home screen opens.
 */
package com.ixvafen.jiuxiaobao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.MainActivity;
import com.king.app.updater.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/** The home screen checks for a newer app version a second after it opens. */
public class UpdateCheckTest extends AppTestBase {

    @Test
    public void sameVersionShowsNoUpdate() {
        startApp();
        // Moving the main looper 1200 ms forward passes the one-second delay before the check, so
        // the missing popup below is a real result and not just an early look.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        settle();
        assertNull(findInDialogs(R.id.btn_update));
    }

    @Test
    public void newVersionShowsUpdateThatOpensItsLink() {
        // The backend is set to report 2.0, which the test expects the app to treat as newer.
        postAdmin("setVersion", "android_banben", "2.0", "android_url", "http://localhost/jiuxiaobao.html");
        MainActivity main = startApp();
        waitUntil("update popup", () -> findInDialogs(R.id.btn_update) != null);
        assertEquals("发现新版本", ((TextView) findInDialogs(R.id.tv_title)).getText().toString());
        // The close row of this popup is expected to be hidden.
        assertEquals(View.GONE, findInDialogs(R.id.ll_close).getVisibility());

        findInDialogs(R.id.btn_update).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A page URL must lead to an ACTION_VIEW intent carrying that exact URL.
        assertEquals("http://localhost/jiuxiaobao.html", browser.getDataString());
    }

    @Test
    public void apkUpdateDownloadsThenInstalls() {
        // The URL points at the test server's own port, where the backend serves a small generated
        // zip for the .apk path that android_url names.
        postAdmin("setVersion", "android_banben", "2.0",
                "android_url", "http://localhost:" + server.port() + "/Uploads/app/jiuxiaobao.apk");
        // the host's part: binding hands AppUpdater its DownloadService (Robolectric runs no services)
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // Registering the binder from onBind makes bindService for DownloadService connect to this
        // service instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(null));
        startApp();
        waitUntil("update popup", () -> findInDialogs(R.id.btn_update) != null);

        findInDialogs(R.id.btn_update).performClick();
        TextView button = (TextView) findInDialogs(R.id.btn_update);
        // The button text changes to 立即安装 once the download completes, and by then tv_bl must read
        // 100%.
        waitUntil("download finished", () -> "立即安装".contentEquals(button.getText()));
        assertEquals("100%", ((TextView) findInDialogs(R.id.tv_bl)).getText().toString());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities(); // AppUpdater's own offer to install when the download ended
        button.performClick();
        // The install intent must carry the Android package MIME type and a file path ending in
        // .apk.
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith(".apk"));
    }
}
