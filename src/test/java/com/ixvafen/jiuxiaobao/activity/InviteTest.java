/*
 * Walks member 2 from the main screen to the invite screen, waits for the QR image to load and
 * checks the invite code text. It then checks that saving the QR depends on the storage
 * permissions in BaseApp.mTukuPermissions.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invite screen with the member's QR code and invite code; saving the QR needs storage access. */
public class InviteTest extends AppTestBase {

    @Test
    public void showsQrAndCodeAndSavesQrOnceAllowed() {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_febxianghaoyou);
        YaoqingHaoyouActivity invite = next(main);
        waitUntil("QR image", () -> invite.ivQr.getDrawable() != null);
        assertEquals("邀请码:2", invite.tvYaoqingma.getText().toString());

        // without the permissions nothing is saved
        int toasts = ShadowToast.shownToastCount();
        // The toast count is compared before and after this tap, so any toast at all, success or
        // error, fails the check while the permissions are still withheld.
        click(invite, R.id.tv_save);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Grants the permissions on the application's shadow, and the second tap reuses the same
        // invite screen.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(BaseApp.mTukuPermissions);
        click(invite, R.id.tv_save);
        assertToast("保存成功");
    }
}
