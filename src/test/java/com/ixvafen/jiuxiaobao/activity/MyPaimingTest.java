/*
 * Checks the ranking screen for member 2. It first shows the member's own district, with the
 * member's card and a two-row list. After a second address in a district with no recycling is
 * picked, the screen shows an unranked, empty view. The second address is added straight through
 * the server API before the screen opens, so the address picker has it at position 1.
 */
package com.ixvafen.jiuxiaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.AppTestBase;
import com.ixvafen.jiuxiaobao.R;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** My recycling ranking, for my own district and for a picked address's district. */
public class MyPaimingTest extends AppTestBase {

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Member 2 saves a second address, in 南京 玄武区 where nobody has recycled (set up on the stand-in). */
    private void addAddressElsewhere() throws Exception {
        // The city and area ids place this address in a different district from the member's first
        // address.
        String json = "{\"memberId\":2,\"trueName\":\"李四\",\"tel\":\"13900000009\",\"area\":\"江苏省南京市玄武区\","
                + "\"address\":\"中山路8号\",\"city_id\":\"320100\",\"area_id\":\"320102\",\"is_default\":\"1\"}";
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://localhost:" + server.port() + "/api.php/User/addaddress").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("parameter=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply is used as the failure message, so a rejected request shows its reason.
        assertTrue(reply, reply.contains("\"code\":200"));
    }

    @Test
    public void ownCardThenUnrankedInPickedDistrict() throws Exception {
        MainActivity main = loginAsMember2();
        addAddressElsewhere();
        click(main, R.id.tv_paiming);
        MyPaimingActivity rank = next(main);
        View root = rank.getWindow().getDecorView();
        // The list holds the two ranked members of the member's own district.
        waitUntil("ranking", () -> listOf(root, R.id.recycle_view).getData().size() == 2);
        assertEquals(View.VISIBLE, rank.llSelfPaihang.getVisibility());
        assertEquals("回收达人", text(rank.tvNickname));
        assertEquals("￥42.00", text(rank.tvMoneyTotal));
        assertEquals("1", text(rank.tvOrderQu));
        assertEquals("2", text(rank.tvPersonTotal));
        assertEquals("1", text(rank.tvTopArea));
        assertEquals("1", text(rank.tvTopCity));
        // Row 1 is the second-ranked member, with a lower total than the member's own card.
        View second = rowView(root, R.id.recycle_view, 1);
        assertEquals("环保小王", text(second.findViewById(R.id.tv_nickname)));
        assertEquals("￥24.00", text(second.findViewById(R.id.tv_money_total)));

        // Picking address 1 changes the address text at once, while the ranking reloads
        // afterwards. That is why the wait is on tvTopArea becoming "未上榜".
        click(rank, R.id.ll_address);
        pickAddress(rank, 1);
        assertEquals("江苏省南京市玄武区", text(rank.tvAddress));
        assertEquals(View.VISIBLE, rank.llHaveAddress.getVisibility());
        waitUntil("ranking of 玄武区", () -> "未上榜".equals(text(rank.tvTopArea)));
        assertEquals("未上榜", text(rank.tvTopCity));
        // With nobody ranked, the member's card is hidden, the person total is 0 and the list
        // shows its empty view.
        assertEquals(View.GONE, rank.llSelfPaihang.getVisibility());
        assertEquals("0", text(rank.tvPersonTotal));
        assertEquals(0, listOf(root, R.id.recycle_view).getData().size());
        assertTrue(listOf(root, R.id.recycle_view).hasEmptyView());
    }
}
