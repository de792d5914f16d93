/*
 * Binds each OrderBean to a ui_item_order_shangcheng row. It writes the order number, then uses
 * order_status to choose the status label, its color and which of the four action views show.
 * Last, it fills a nested vertical list with the order's products through an OrderGoodAdapter.
 * Tapping any product row opens OrderMallInfoActivity for the order that holds it. Each of the
 * five status branches sets all four action views, because BaseQuickAdapter reuses rows and a view
 * left unset would keep its old state.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.OrderMallInfoActivity;
import com.ixvafen.jiuxiaobao.bean.OrderBean;

public class OrderMallListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderMallListAdapter() {
        super(R.layout.ui_item_order_shangcheng);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean data) {
        helper.setText(R.id.tv_order_num, "订单编号 " + data.order_number);
        // The status is compared as a string with the literal first, so a null order_status
        // matches no branch instead of throwing. A status outside "1" to "5" also skips every
        // branch, leaving these views as the reused row last showed them.
        if ("1".equals(data.order_status)) {
            helper.setText(R.id.tv_status, "待付款");
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_paynow).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_buy_more).setVisibility(View.GONE);
            helper.setTextColorRes(R.id.tv_status, R.color.theme_red);
        } else if ("2".equals(data.order_status)) {
            helper.setText(R.id.tv_status, "待发货");
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
            helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_buy_more).setVisibility(View.GONE);
            helper.setTextColorRes(R.id.tv_status, R.color.theme_yellow);
        } else if ("3".equals(data.order_status)) {
            helper.setText(R.id.tv_status, "待收货");
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
            helper.getView(R.id.tv_querenshouhuo).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_buy_more).setVisibility(View.GONE);
            helper.setTextColorRes(R.id.tv_status, R.color.theme_color);
        } else if ("4".equals(data.order_status)) {
            helper.setText(R.id.tv_status, "已完成");
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
            helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_buy_more).setVisibility(View.VISIBLE);
            helper.setTextColorRes(R.id.tv_status, R.color.theme_black);
        } else if ("5".equals(data.order_status)) {
            helper.setText(R.id.tv_status, "已取消");
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
            helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_buy_more).setVisibility(View.VISIBLE);
            helper.setTextColorRes(R.id.tv_status, R.color.theme_black6);
        }


        // A new layout manager and a new OrderGoodAdapter are made on every bind, so the nested
        // list never keeps products from the order this row showed before.
        RecyclerView recycleView = helper.getView(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderGoodAdapter adapter = new OrderGoodAdapter();
        recycleView.setAdapter(adapter);
        // product_list becomes the inner list's data, giving one nested row per product.
        adapter.setNewInstance(data.product_list);
        // The listener captures this bind's data, so any product row that is tapped opens the
        // detail screen for the enclosing order; the position argument is not used.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The order is passed only as the "orderId" extra, and the adapter's context
                // starts the activity.
                getContext().startActivity(new Intent(getContext(), OrderMallInfoActivity.class).putExtra("orderId", data.orderId));
            }
        });
    }
}
