package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.base.BaseApp;

import org.junit.Test;

/** A1: first launch, privacy consent, guest session, home screen. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAgreesAndOpensHomeAsGuest() {
        MainActivity main = startApp();
        assertFalse(BaseApp.getmUtil().getGuide());
        assertEquals("1", BaseApp.getmUtil().getUserinfo().memberId);
        assertNotNull(BaseApp.getmUtil().getSetBean());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
    }
}
