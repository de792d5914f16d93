/*
 * Drives the franchise application from the home banner. After login it opens the home tab, waits
 * until the banner has two real pages and taps the second to reach the form. Each empty field
 * blocks submission with its own toast, and only a full form closes the activity. An approval
 * posted through postAdmin then changes what the same banner tap does.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.fragment.HomeFragment;

import org.junit.Test;

/** The franchise banner opens the application form until the application is approved. */
public class JiamengTest extends AppTestBase {

    @Test
    public void appliesFromTheBannerAndApprovalIsShown() {
        MainActivity main = loginAsMember2();
        click(main, R.id.ll_tab1);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        waitUntil("home banner", () -> home.banner.getAdapter() != null && home.banner.getRealCount() == 2);
        tapBanner(home.banner, 1);
        JiamengActivity form = waitNext(main);

        // each field is required, in form order
        click(form, R.id.tv_tijiao);
        assertToast("请输入真实姓名");
        type(form, R.id.et_name, "李四");
        click(form, R.id.tv_tijiao);
        assertToast("请输入身份证号");
        type(form, R.id.et_card_no, "330106199001011234");
        click(form, R.id.tv_tijiao);
        assertToast("请输入手机号");
        type(form, R.id.et_tel, "13800000002");
        click(form, R.id.tv_tijiao);
        assertToast("请输入详细地址");
        assertFalse(form.isFinishing());
        type(form, R.id.et_address, "文三路1号");
        click(form, R.id.tv_tijiao);
        waitToast("提交成功");
        assertTrue(form.isFinishing());

        // while under review the banner still opens the form
        tapBanner(home.banner, 1);
        assertTrue(waitNext(main) instanceof JiamengActivity);

        // Approves member 2's application on the server. After that, the banner tap only shows a
        // toast and starts no activity, which is checked by getNextStartedActivity returning null.
        postAdmin("reviewAgent", "memberId", "2", "agent_ok", "2");
        tapBanner(home.banner, 1);
        waitToast("您的加盟申请已通过");
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
