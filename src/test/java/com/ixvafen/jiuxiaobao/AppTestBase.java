package com.ixvafen.jiuxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixvafen.jiuxiaobao.activity.MainActivity;
import com.ixvafen.jiuxiaobao.activity.StartActivity;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app from its start against the backend stand-in, started afresh for each test where
 * the api_base_url setting points.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() {
        // blankj's utils (PhoneUtils...) keep the first test's Application otherwise
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server = BackendServer.start(Uri.parse(url).getPort());
    }

    /** Also drops the statics that outlive one test's Application, before the next one starts. */
    @After
    public void stopBackend() throws Exception {
        server.stop();
        setStatic(PreferenceUtils.class, "mUtil", null);
        setStatic(EventBus.class, "defaultInstance", null);
        MainActivity.mainActivity = null;
    }

    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending replies arrive and be handled. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for {@code from} to start an activity, then starts it. */
    protected static <T extends Activity> T waitNext(Activity from) {
        waitUntil("an activity started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Launches the app, agreeing to the privacy terms on first start, and returns the home screen. */
    protected MainActivity startApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        if (BaseApp.getmUtil().getGuide()) {
            View agree = findInDialogs(R.id.tv_login);
            assertNotNull("privacy popup shown", agree);
            agree.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return waitNext(start);
    }

    /** A view in the topmost dialog (popups show in dialogs) that has the id, or null. */
    protected static View findInDialogs(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.getWindow() == null) {
            return null;
        }
        return d.getWindow().getDecorView().findViewById(id);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for a toast with this text. */
    protected static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Starts the app and logs in through LoginActivity (opened by a gated tap on the Me tab) as
     * seeded member 2; returns the home screen, left on the Me tab.
     */
    protected MainActivity loginAsMember2() {
        MainActivity main = startApp();
        click(main, R.id.ll_tab5);
        settle(); // the Me tab's guest profile must not land after the login
        click(main, R.id.tv_xitongshezhi);
        Activity login = next(main);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitUntil("login as member 2", () -> login.isFinishing());
        settle();
        return main;
    }

    /** Switches the signed-in user on LoginActivity (the login path itself is run by loginAsMember2). */
    protected static void logInAs(String tel, String password) {
        Activity login = Robolectric.buildActivity(com.ixvafen.jiuxiaobao.activity.LoginActivity.class).setup().get();
        type(login, R.id.et_phone, tel);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        waitUntil("login as " + tel, () -> login.isFinishing());
        settle();
    }

    /** The adapter of the list with this id under root (an activity's or fragment's view). */
    protected static com.chad.library.adapter.base.BaseQuickAdapter<?, ?> listOf(View root, int listId) {
        return (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) root.findViewById(listId)).getAdapter();
    }

    /** The view of the row at data index position of the list with this id under root, laid out. */
    protected static View rowView(View root, int listId, int position) {
        androidx.recyclerview.widget.RecyclerView rv = root.findViewById(listId);
        int p = listOf(root, listId).getHeaderLayoutCount() + position;
        rv.scrollToPosition(p);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
        assertNotNull("row " + position + " shown", h);
        return h.itemView;
    }

    /** Taps the row at data index position of that list, or the view childId inside the row (0 = the row). */
    protected static void tapRow(View root, int listId, int position, int childId) {
        View row = rowView(root, listId, position);
        View v = childId == 0 ? row : row.findViewById(childId);
        assertNotNull("view in row " + position, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the topmost popup and lets the main looper run. */
    protected static void clickInDialog(int id) {
        View v = findInDialogs(id);
        assertNotNull("popup view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the address picker (AddressActivity with isXuan) that caller has just opened for a
     * result: taps the row at position and hands the picker's result back to caller.
     */
    protected static void pickAddress(Activity caller, int position) {
        org.robolectric.shadows.ShadowActivity.IntentForResult req =
                shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("address picker opened", req);
        assertEquals("address picker opened: " + req.intent, true, req.intent.getBooleanExtra("isXuan", false));
        shadowOf(caller).getNextStartedActivity(); // the same start, also listed there
        Activity picker = Robolectric.buildActivity(
                com.ixvafen.jiuxiaobao.activity.AddressActivity.class, req.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        waitUntil("addresses to pick", () -> listOf(root, R.id.recycle_view).getData().size() > position);
        tapRow(root, R.id.recycle_view, position, 0);
        assertEquals("picker closed", true, picker.isFinishing());
        assertEquals(200, shadowOf(picker).getResultCode());
        shadowOf(caller).receiveResult(req.intent, 200, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the banner page of item realPosition (as after swiping to it). */
    protected static void tapBanner(com.youth.banner.Banner banner, int realPosition) {
        androidx.viewpager2.widget.ViewPager2 pager = banner.getViewPager2();
        int now = pager.getCurrentItem();
        int p = now - banner.getAdapter().getRealPosition(now) + realPosition;
        pager.setCurrentItem(p, false);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        androidx.recyclerview.widget.RecyclerView.ViewHolder h =
                ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(p);
        assertNotNull("banner page " + realPosition + " shown", h);
        h.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the gallery from a screen's add-photo tile (footerView) and answers the picker's
     * result listener with these picture files.
     */
    protected static void pickPhotos(String[] permissions, View footerView, java.io.File... photos) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // an earlier tap in this test may still be inside either double-tap guard's interval
        setStatic(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", -10000L);
        setStatic(com.ixvafen.jiuxiaobao.utils.ClickUtil.class, "lastClickTime", -10000L);
        footerView.findViewById(R.id.fl_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.tv_xiangce);
        answerPicker(photos);
    }

    /** Answers the photo picker that was just opened (PictureSelector's result listener) with these files. */
    protected static void answerPicker(java.io.File... photos) {
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
        for (java.io.File photo : photos) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(photo.getPath());
            result.add(media);
        }
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** A small picture file. */
    protected static java.io.File photo() throws java.io.IOException {
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return photo;
    }

    /**
     * Submits with two photos of which the second is an empty file, which the server refuses: the
     * first is uploaded, the second is not. The user then removes the second tile (in the list
     * with this id under root) and submits again.
     */
    protected void submitAfterARefusedPhoto(String[] permissions, View footerView, View root, int listId,
                                            Runnable submit) throws Exception {
        pickPhotos(permissions, footerView, photo(), java.io.File.createTempFile("empty", ".png"));
        int before = uploadCount();
        submit.run();
        waitToast("请选择图片");
        assertEquals(before + 1, uploadCount());
        tapRow(root, listId, 1, R.id.iv_close);
        submit.run();
    }

    /** How many files the backend stand-in has received. */
    protected int uploadCount() {
        try {
            Field store = BackendServer.class.getDeclaredField("store");
            store.setAccessible(true);
            Object s = store.get(server);
            Field uploads = s.getClass().getDeclaredField("uploads");
            uploads.setAccessible(true);
            return ((java.util.Map<?, ?>) uploads.get(s)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls a back-office route of the stand-in (BackendServer's top comment) with fields k1, v1, k2, v2...; fails unless code 200. */
    protected String postAdmin(String action, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://localhost:" + server.port() + "/admin/" + action).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String reply = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            if (!reply.contains("\"code\":200")) {
                fail(action + ": " + reply);
            }
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife ignores clicks until a reset it posts to the main looper has run; a test that
     * ended before that would leave every later click ignored.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * ClickUtil's and PictureSelector's last tap times are static: they would outlive the test
     * (and clock) that set them.
     */
    @Before
    public void resetDoubleTapGuard() throws Exception {
        setStatic(com.ixvafen.jiuxiaobao.utils.ClickUtil.class, "lastClickTime", -500L);
        setStatic(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", -10000L);
    }
}
