/*
 * Tests of the wallet screen and of withdrawals, run as member 2 against the test backend. Helpers
 * bind an Alipay account through the settings dialog, type the pay password into its popup, and
 * read wallet list rows by forcing a layout. The first test withdraws 30 of a 100.00 balance, then
 * checks that the wallet screen still open below refreshes its balance, totals and expense list.
 * The second test walks the refusals in the order the form reports them: no amount, unbound
 * WeChat, unbound Alipay, too little balance, wrong pay password.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;

import org.junit.Test;

/** Wallet and its records, withdrawal. */
public class WalletTest extends AppTestBase {

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Row i of the wallet list as "content|time|sign amount". */
    private static String row(QianbaoActivity w, int i) {
        // Rows are bound only after a layout pass, so the list is measured 1080 wide and up to
        // 20000 tall, then laid out; a row past those laid out gives a null holder and throws
        // below.
        RecyclerView rv = w.recycleView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        View v = rv.findViewHolderForAdapterPosition(i).itemView;
        // Sign and amount are joined with no separator, so an income row ends in ￥42.00 and a
        // withdrawal in -￥30.00.
        return text(v.findViewById(R.id.tv_title)) + "|" + text(v.findViewById(R.id.tv_time)) + "|"
                + text(v.findViewById(R.id.tv_type)) + text(v.findViewById(R.id.tv_num));
    }

    private static int rows(QianbaoActivity w) {
        // Counts the adapter's data rather than visible views, so no layout is needed here.
        return listOf(w.getWindow().getDecorView(), R.id.recycle_view).getData().size();
    }

    /** Binds an Alipay account on the settings screen. */
    private static void bindAlipay(SetActivity set) {
        // Lets the settings screen finish loading before its binding dialog opens.
        settle();
        click(set, R.id.ll_shouquan_zhixian);
        ((EditText) findInDialogs(R.id.et_alipay)).setText("pay@example.com");
        ((EditText) findInDialogs(R.id.et_realname)).setText("张三");
        findInDialogs(R.id.tv_ok).performClick();
        // The binding counts as done once the cached user info in BaseApp's util shows the new
        // account.
        waitUntil("alipay bound", () -> "pay@example.com".equals(BaseApp.getmUtil().getUserinfo().alipay));
        // Closing settings puts the screen that opened it back on top for the caller.
        set.finish();
    }

    /** Types the pay password into the popup and waits for the reply. */
    private static void payPassword(String pwd) {
        ((EditText) findInDialogs(R.id.edit_code)).setText(pwd);
        // The popup has no confirm button; filling in the code sends it, so settle only runs the
        // request and its reply.
        settle();
    }

    @Test
    public void walletShowsRecordsAndAWithdrawalToAlipay() {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_xitongshezhi);
        // Alipay is bound before the wallet opens, so the withdrawal below can use it.
        bindAlipay(next(main));

        click(main, R.id.ll_qianbao);
        QianbaoActivity wallet = next(main);
        // The header fills in asynchronously; the seeded data gives 100.00 balance, 42.00 income
        // and no withdrawals.
        waitUntil("wallet header", () -> "100.00".equals(text(wallet.tvMoney)));
        assertEquals("回收达人", text(wallet.tvName));
        assertEquals("￥42.00", text(wallet.tvShouruTotal));
        assertEquals("￥0.00", text(wallet.tvTixianTotal));
        assertEquals(1, rows(wallet));
        assertEquals("回收订单结算 R202404100001|2024-04-10 10:30:00|￥42.00", row(wallet, 0));
        // Tab 1 lists expenses, empty before any withdrawal; it stays selected, which matters for
        // the checks after the withdrawal.
        wallet.tabLayout.getTabAt(1).select();
        waitUntil("no expenses yet", () -> rows(wallet) == 0);

        click(wallet, R.id.ll_tixian);
        TiXianActivity tx = next(wallet);
        assertEquals("提现", text(tx.findViewById(R.id.tv_head)));
        assertEquals("100.00", text(tx.tvMoneyTotal));
        assertEquals("提现1-3个工作日到账，不收手续费", text(tx.tvShouxufei));
        // WeChat is the default method, so the Alipay card is chosen first.
        click(tx, R.id.card_zhifubao);
        type(tx, R.id.et_money, "30");
        click(tx, R.id.tv_tixian);
        // The confirm popup shows the amount as typed, "30", not formatted to two places.
        assertEquals("30", text(findInDialogs(R.id.tv_money)));
        assertEquals("支付宝", text(findInDialogs(R.id.tv_tixian_type)));
        payPassword("123456");
        waitToast("已提交申请");
        assertTrue(tx.isFinishing());
        // The cached balance drops at once, 100.00 − 30 = 70.00.
        assertEquals("70.00", BaseApp.getmUtil().getUserinfo().wallet);

        // the wallet reloads on the posted TixianSuccessBean
        waitUntil("balance refreshed", () -> "70.00".equals(text(wallet.tvMoney)));
        // The wallet is still on the expenses tab, so its single row is the new withdrawal.
        waitUntil("withdrawal row", () -> rows(wallet) == 1);
        assertEquals("￥30.00", text(wallet.tvTixianTotal));
        // The row's time is set when the withdrawal is made, so only its shape is matched.
        assertTrue(row(wallet, 0).matches("提现到支付宝\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|-￥30.00"));
    }

    @Test
    public void withdrawalNeedsAmountBindingBalanceAndPayPassword() {
        MainActivity main = loginAsMember2();
        click(main, R.id.tv_tixian);
        TiXianActivity tx = next(main);
        click(tx, R.id.tv_tixian);
        assertToast("请输入提现金额");
        // A refused form never opens the pay password popup.
        assertNull(findInDialogs(R.id.edit_code));

        // WeChat is the default; neither account is bound
        type(tx, R.id.et_money, "30");
        click(tx, R.id.tv_tixian);
        assertToast("请先绑定微信");
        // An unbound WeChat sends the user to SetActivity, while the withdrawal form stays open
        // beneath.
        assertTrue(next(tx) instanceof SetActivity);
        click(tx, R.id.card_zhifubao);
        click(tx, R.id.tv_tixian);
        assertToast("请先绑定支付宝");
        assertNull(findInDialogs(R.id.edit_code));
        // Binds through the settings screen opened by the Alipay refusal, then returns to the
        // form.
        bindAlipay(next(tx));

        type(tx, R.id.et_money, "200");
        click(tx, R.id.tv_tixian);
        // An amount of 200 passes the form, since the popup opens, and is refused only after the
        // password, against the 100.00 balance.
        payPassword("123456");
        waitToast("余额不足");

        type(tx, R.id.et_money, "30");
        click(tx, R.id.tv_tixian);
        assertEquals("30", text(findInDialogs(R.id.tv_money)));
        payPassword("654321");
        waitToast("支付密码错误");
        // A wrong password leaves the form open with its amount and starts no other screen.
        assertFalse(tx.isFinishing());
        assertEquals("30", text(tx.etMoney));
        assertNull(shadowOf(tx).getNextStartedActivity());
    }
}
