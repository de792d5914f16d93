package com.ixvafen.jiuxiaobao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

/** H3: the home screen checks for a newer app version a second after it opens. */
public class UpdateCheckTest extends AppTestBase {

    @Test
    public void sameVersionShowsNoUpdate() {
        startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        settle();
        assertNull(findInDialogs(R.id.btn_update));
    }

    @Test
    public void newVersionShowsUpdateThatOpensItsLink() {
        postAdmin("setVersion", "android_banben", "2.0", "android_url", "http://localhost/jiuxiaobao.html");
        MainActivity main = startApp();
        waitUntil("update popup", () -> findInDialogs(R.id.btn_update) != null);
        assertEquals("发现新版本", ((TextView) findInDialogs(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, findInDialogs(R.id.ll_close).getVisibility());

        findInDialogs(R.id.btn_update).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost/jiuxiaobao.html", browser.getDataString());
    }
}
