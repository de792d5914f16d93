/*
 * Covers launching through StartActivity: the terms dialog on first start, guest sign-in, the SDK
 * init event, stored settings and area list, later launches as a stored user, and an offline start
 * that recovers. launch() builds only the splash, while startApp() from the base class goes on to
 * the home screen. fade() advances the main looper 2.5 seconds so the splash's timed step runs.
 * setOnline changes the emulated connection and then fires every registered network callback,
 * which is how the offline test brings the network back.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.InitBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;
import rx.subscriptions.CompositeSubscription;

/** First launch, privacy consent, guest session, home screen; later and offline launches. */
public class StartTest extends AppTestBase {

    /** Counts the InitBean that lets the SDKs start. */
    public static class InitCounter {
        /**
         * Incremented once for each InitBean delivered through EventBus.
         */
        int count;

        @Subscribe
        public void init(InitBean bean) {
            count++;
        }
    }

    private static StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static void fade() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    }

    @Test
    public void firstLaunchAgreesAndOpensHomeAsGuest() {
        InitCounter init = new InitCounter();
        // Registered before startApp so the event posted during start-up is counted; exactly one
        // is expected.
        EventBus.getDefault().register(init);
        MainActivity main = startApp();
        assertEquals(1, init.count);
        // The guide flag is false once the terms are agreed; it stays true while they are refused.
        assertFalse(BaseApp.getmUtil().getGuide());
        // The first launch stores the guest, whose memberId is "1".
        assertEquals("1", BaseApp.getmUtil().getUserinfo().memberId);
        assertNotNull(BaseApp.getmUtil().getSetBean());
        // The area tree is stored asynchronously, so it is awaited before reading its first entry.
        waitUntil("area tree stored", () -> BaseApp.getmUtil().getAreaList() != null);
        assertEquals("浙江省", BaseApp.getmUtil().getAreaList().get(0).area_name);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
    }

    /** Requests that have ended are let go: the shared composite is empty once the home screen's loads are done. */
    @Test
    public void finishedRequestsAreNotHeld() throws Exception {
        startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200)); // the delayed update check
        // HttpUtils keeps its running requests in a private static CompositeSubscription, read
        // here by reflection.
        Field f = HttpUtils.class.getDeclaredField("mCompositeSubscription");
        f.setAccessible(true);
        CompositeSubscription requests = (CompositeSubscription) f.get(null);
        waitUntil("requests let go", () -> !requests.hasSubscriptions());
    }

    /** Refusing leaves the terms on screen and the app on the splash. */
    @Test
    public void refusingKeepsTheTermsUp() {
        StartActivity start = launch();
        // tv_logout is the terms dialog's refuse button; tv_login is agree.
        findInDialogs(R.id.tv_logout).performClick();
        fade();
        settle();
        assertNotNull("terms still shown", findInDialogs(R.id.tv_login));
        assertTrue(BaseApp.getmUtil().getGuide());
        // Refusing starts no activity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /** Once agreed, a launch skips the terms and goes on as the stored user (no guest sign-in). */
    @Test
    public void laterLaunchSkipsTermsAndKeepsStoredUser() {
        startApp();
        // The first launch agrees to the terms; logging in as member 2 then gives the later launch
        // a stored user.
        logInAs("13800000002", "123456");
        StartActivity start = launch();
        assertNull("no terms", findInDialogs(R.id.tv_login));
        fade();
        // waitNext waits for the splash to start its next activity.
        waitNext(start);
        settle();
        assertEquals("2", BaseApp.getmUtil().getUserinfo().memberId);
    }

    /** Offline: the warning shows, the failed guest sign-in keeps the splash; back online it goes on. */
    @Test
    public void offlineWarnsAndGoesOnWhenBackOnline() {
        // Stopping the server makes the guest sign-in request fail.
        server.stop();
        StartActivity start = launch();
        findInDialogs(R.id.tv_login).performClick();
        fade();
        setOnline(false);
        assertToast("网络异常，请检查您的网络连接");
        settle();
        assertNull(shadowOf(start).getNextStartedActivity());

        // The server is restarted on the port in api_base_url, since that resource fixes where the
        // app connects.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        server = BackendServer.start(port);
        setOnline(true);
        fade();
        // Back online, the splash retries and opens home with the guest.
        MainActivity main = waitNext(start);
        assertEquals("1", BaseApp.getmUtil().getUserinfo().memberId);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
    }

    /** Switches the emulated connection; the system then calls the registered network callbacks. */
    private static void setOnline(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; a connected Wi-Fi info reads as online.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The callback list is copied first, so callbacks that register or unregister while
        // running cannot disturb the loop.
        for (ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (on) {
                cb.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                cb.onLost(ShadowNetwork.newInstance(1));
            }
        }
        // Runs the work the callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
