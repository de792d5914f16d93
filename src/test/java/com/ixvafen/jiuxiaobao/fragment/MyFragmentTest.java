package com.ixvafen.jiuxiaobao.fragment;

import static org.junit.Assert.assertEquals;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.activity.MainActivity;

import org.junit.Test;

/** The Me tab shows the logged-in member as user_index answers. */
public class MyFragmentTest extends AppTestBase {

    @Test
    public void showsLoggedInMember() {
        MainActivity main = loginAsMember2();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("MyFragment");
        // the guest's page reloads on the posted LoginBean
        waitUntil("member 2 shown", () -> "ID:2".equals(my.tvId.getText().toString()));
        assertEquals("回收达人", my.tvNickname.getText().toString());
        assertEquals("100.00", my.tvMoney.getText().toString());
        waitUntil("avatar loaded", () -> my.ivHead.getDrawable() != null);
    }
}
