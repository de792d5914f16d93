/*
 * Shows recovery appointments, one order per row. Each row has the order number, category and
 * estimated weight, apply time, and address with contact details, plus a status label and an
 * action button chosen by order_status.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.OrderHuishouBean;

public class OrderHuishouListAdapter extends BaseQuickAdapter<OrderHuishouBean, BaseViewHolder> {

    public OrderHuishouListAdapter() {
        super(R.layout.ui_item_order_huishou);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderHuishouBean item) {
        holder.setText(R.id.tv_order_no, "订单" + item.order_number);
        holder.setText(R.id.tv_title, item.style_name + " " + item.estimated_weight + "公斤");
        holder.setText(R.id.tv_time, item.apply_time);
        // The "\n" puts the name and phone on their own line under the area and address.
        holder.setText(R.id.tv_address, item.area + item.address + "\n" + item.trueName + " " + item.tel);
        // Only codes "1", "2" and "3" set the label, its colour and the button text. 1 is awaiting
        // a visit, in theme_red with a cancel button. 2 (completed) and 3 (cancelled) both use
        // theme_black9 with a book-again button.
        if ("1".equals(item.order_status)) {
            holder.setText(R.id.tv_order_status, "待上门");
            holder.setTextColorRes(R.id.tv_order_status, R.color.theme_red);
            holder.setText(R.id.tv_btn_status, "取消预约");
        } else if ("2".equals(item.order_status)) {
            holder.setText(R.id.tv_order_status, "已完成");
            holder.setTextColorRes(R.id.tv_order_status, R.color.theme_black9);
            holder.setText(R.id.tv_btn_status, "再次预约");
        } else if ("3".equals(item.order_status)) {
            holder.setText(R.id.tv_order_status, "已取消");
            holder.setTextColorRes(R.id.tv_order_status, R.color.theme_black9);
            holder.setText(R.id.tv_btn_status, "再次预约");
        }
    }
}
