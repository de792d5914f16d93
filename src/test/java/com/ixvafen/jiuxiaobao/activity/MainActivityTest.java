package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home screen's five tabs and the `index` extra that picks one. */
public class MainActivityTest extends AppTestBase {
    private static final String[] TAGS = {"HomeFragment", "ShangchengFragment", "YihuoFragment",
            "WeixiuFragment", "MyFragment"};
    private static final int[] TABS = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5};
    private static final int[] LABELS = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5};

    /** Index (0-4) of the only tab fragment shown; the label of that tab alone is highlighted. */
    private static int shownTab(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Integer shown = null;
        for (int i = 0; i < TAGS.length; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            if (f != null && !f.isHidden()) {
                assertNull("only one tab shown", shown);
                shown = i;
            }
        }
        int theme = main.getResources().getColor(R.color.theme_color);
        for (int i = 0; i < LABELS.length; i++) {
            int colour = ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor();
            assertEquals("label " + (i + 1) + " highlighted", shown != null && i == shown, colour == theme);
        }
        return shown == null ? -1 : shown;
    }

    @Test
    public void tabsSwitch() {
        MainActivity main = startApp();
        assertEquals(0, shownTab(main));
        // tab 1's label comes from `set` (name3), the layout says 首页
        assertEquals("回收", ((TextView) main.findViewById(R.id.tv_tab1)).getText().toString());
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            click(main, TABS[i]);
            assertEquals(i, shownTab(main));
        }
    }

    /** Re-created (restored state) on tab 3: home alone is shown, and a tab never opened opens. */
    @Test
    public void tabsSwitchAfterARestore() {
        startApp();
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), TABS[2]);
        c.recreate();
        MainActivity main = c.get();
        assertEquals(0, shownTab(main));
        for (int i : new int[]{1, 2}) {
            click(main, TABS[i]);
            assertEquals(i, shownTab(main));
        }
    }

    /** `index`: 0 → tab 2, 1 → tab 3, 3 → tab 4, 4 → tab 5 (2, the default, → tab 1 is startApp's). */
    @Test
    public void indexExtraPicksTheTab() {
        startApp();
        int[][] indexToTab = {{0, 1}, {1, 2}, {3, 3}, {4, 4}};
        for (int[] it : indexToTab) {
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.ixvafen.jiuxiaobao",
                    MainActivity.class.getName()).putExtra("index", it[0]);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            assertEquals("index " + it[0], it[1], shownTab(main));
        }
    }
}
