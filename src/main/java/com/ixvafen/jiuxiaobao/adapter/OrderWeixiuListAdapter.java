/*
 * Binds each OrderWeixiuBean to a ui_item_order_weixiu row with the order number, style name,
 * apply time and a two-line contact block. order_status "1" to "4" then sets the status text and
 * color, the action button's label, background and text color, and whether the amount view shows.
 * Only status "2" shows orders_total, with a yuan sign in front; the other statuses clear the
 * amount and hide it.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.OrderWeixiuBean;

public class OrderWeixiuListAdapter extends BaseQuickAdapter<OrderWeixiuBean, BaseViewHolder> {

    public OrderWeixiuListAdapter() {
        super(R.layout.ui_item_order_weixiu);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderWeixiuBean data) {
        helper.setText(R.id.tv_order_no, "订单" + data.order_number);
        helper.setText(R.id.tv_title, data.style_name);

        helper.setText(R.id.tv_time, data.apply_time);
        // area and address are joined with no separator, and a newline puts trueName and tel on a
        // second line. For example, area "A", address "B 12", trueName "N" and tel "123" give "AB
        // 12" on the first line and "N 123" on the second.
        helper.setText(R.id.tv_address, data.area + data.address + "\n" + data.trueName + " " + data.tel);
        if ("1".equals(data.order_status)) {//1待上门2待支付 3已完成 4已取消
            helper.setText(R.id.tv_order_status, "待上门");
            helper.setTextColorRes(R.id.tv_order_status, R.color.theme_red);
            helper.setText(R.id.tv_btn_status, "取消预约");
            helper.setBackgroundResource(R.id.tv_btn_status, R.drawable.radius_no_solid_theme30);
            helper.setTextColorRes(R.id.tv_btn_status, R.color.theme_color);
            // The amount is cleared as well as hidden, so a reused row that last showed a price
            // cannot keep it.
            helper.setText(R.id.tv_order_money, "");
            helper.getView(R.id.tv_order_money).setVisibility(View.GONE);
        } else if ("2".equals(data.order_status)) {
            helper.setText(R.id.tv_order_status, "待支付");
            helper.setTextColorRes(R.id.tv_order_status, R.color.theme_color);
            helper.setText(R.id.tv_btn_status, "立即支付");
            helper.setBackgroundResource(R.id.tv_btn_status, R.drawable.radius_solid_theme30);
            helper.setTextColorRes(R.id.tv_btn_status, R.color.white);
            // This is the only branch that shows the amount, and the only one that uses the filled
            // button background with white text.
            helper.setText(R.id.tv_order_money, "￥" + data.orders_total);
            helper.getView(R.id.tv_order_money).setVisibility(View.VISIBLE);
        } else if ("3".equals(data.order_status)) {
            helper.setText(R.id.tv_order_status, "已完成");
            helper.setTextColorRes(R.id.tv_order_status, R.color.theme_black9);
            // Statuses "3" and "4" get the same button text, background and colors; only the
            // status label differs between them.
            helper.setText(R.id.tv_btn_status, "再次预约");
            helper.setBackgroundResource(R.id.tv_btn_status, R.drawable.radius_no_solid_theme30);
            helper.setTextColorRes(R.id.tv_btn_status, R.color.theme_color);
            helper.setText(R.id.tv_order_money, "");
            helper.getView(R.id.tv_order_money).setVisibility(View.GONE);
        } else if ("4".equals(data.order_status)) {
            helper.setText(R.id.tv_order_status, "已取消");
            helper.setTextColorRes(R.id.tv_order_status, R.color.theme_black9);
            helper.setText(R.id.tv_btn_status, "再次预约");
            helper.setBackgroundResource(R.id.tv_btn_status, R.drawable.radius_no_solid_theme30);
            helper.setTextColorRes(R.id.tv_btn_status, R.color.theme_color);
            helper.setText(R.id.tv_order_money, "");
            helper.getView(R.id.tv_order_money).setVisibility(View.GONE);
        }
    }
}
