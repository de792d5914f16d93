/*
 * Binds each OrderYihuoBean to a ui_item_order_yihuo row: an avatar, a nickname, a one-product
 * nested list, a colored status label, seven action views and a divider. order_status picks the
 * label color, and the adapter-wide type picks the label text and which action views show. The
 * caller must set type through setType before rows bind. Tapping the product opens
 * OrderYihuoInfoActivity for that order and passes type along. The divider is hidden only on the
 * last row.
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
import com.ixvafen.jiuxiaobao.activity.OrderYihuoInfoActivity;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderYihuoListAdapter extends BaseQuickAdapter<OrderYihuoBean, BaseViewHolder> {
    /**
     * Only the values 1 and 2 are handled below. With 1, tv_lianxi always shows and
     * tv_lianxi_maijia is hidden; with 2, it is the other way round.
     */
    Integer type;

    /**
     * Returns this so it can be chained after the constructor, as in new
     * OrderYihuoListAdapter().setType(1). It does not notify the list, so rows already bound keep
     * their old look until they are bound again.
     */
    public OrderYihuoListAdapter setType(Integer type) {
        this.type = type;
        return this;
    }

    public OrderYihuoListAdapter() {
        super(R.layout.ui_item_order_yihuo);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderYihuoBean data) {
        CircleImageView mIvHead = helper.getView(R.id.iv_head);
        // Loads image_head into the round avatar view through TextUtil.getImagePath, passing 1 and
        // true on unchanged.
        TextUtil.getImagePath(getContext(), data.image_head, mIvHead, 1, true);
        helper.setText(R.id.tv_nickname, data.nickName);
        RecyclerView recycleview = helper.getView(R.id.recycle_view);
        // Each order carries a single product, so the nested list is rebuilt on every bind with a
        // fresh adapter.
        ConfirmYihuoOrderGoodAdapter mGoodAdapter = new ConfirmYihuoOrderGoodAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview.setAdapter(mGoodAdapter);
        // data.product is wrapped in a new one-element list because setNewInstance takes a list.
        List<GoodYihuoBean> list = new ArrayList<>();
        list.add(data.product);
        mGoodAdapter.setNewInstance(list);


        mGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // type + "" sends type as a String extra, so 2 becomes "2"; a null type would be
                // sent as "null".
                getContext().startActivity(new Intent(getContext(), OrderYihuoInfoActivity.class).putExtra("orderId", data.orderId).putExtra("type", type + ""));

            }
        });

        // Each status sets the tv_status color first, the same for both type values. The type
        // branch then sets the text and all seven action views, so a reused row keeps no stale
        // buttons. A type other than 1 or 2 changes only the color.
        if ("1".equals(data.order_status)) {//1待付款2待发货3待收货4交易成功5已取消
            helper.setTextColorRes(R.id.tv_status, R.color.theme_red);
            // Comparing an Integer with an int unboxes type, so a null type throws a
            // NullPointerException here.
            if (type == 1) {
                helper.setText(R.id.tv_status, "待付款");
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.GONE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                // tv_paynow is shown only here, for status "1" with type 1.
                helper.getView(R.id.tv_paynow).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            } else if (type == 2) {
                // Status "1" is the only status where the two types show different text; statuses
                // "2" to "5" use the same label for both.
                helper.setText(R.id.tv_status, "等待买家付款");
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.VISIBLE);
                // tv_xiugaijiage is shown only here, for status "1" with type 2.
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            }
        } else if ("2".equals(data.order_status)) {
            helper.setTextColorRes(R.id.tv_status, R.color.theme_yellow);
            if (type == 1) {
                helper.setText(R.id.tv_status, "待发货");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.GONE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            } else if (type == 2) {
                helper.setText(R.id.tv_status, "待发货");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                // tv_lijifahuo is shown only here, for status "2" with type 2.
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(data.order_status)) {
            helper.setTextColorRes(R.id.tv_status, R.color.theme_blue);
            if (type == 1) {
                helper.setText(R.id.tv_status, "待收货");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.GONE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                // tv_confirm_shouhuo is shown only here, for status "3" with type 1.
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            } else if (type == 2) {
                helper.setText(R.id.tv_status, "待收货");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            }
        } else if ("4".equals(data.order_status)) {
            helper.setTextColorRes(R.id.tv_status, R.color.theme_black6);
            if (type == 1) {
                helper.setText(R.id.tv_status, "交易成功");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.GONE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            } else if (type == 2) {
                helper.setText(R.id.tv_status, "交易成功");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            }
        } else if ("5".equals(data.order_status)) {
            helper.setTextColorRes(R.id.tv_status, R.color.theme_black6);
            if (type == 1) {
                helper.setText(R.id.tv_status, "已取消");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.GONE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            } else if (type == 2) {
                helper.setText(R.id.tv_status, "已取消");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi).setVisibility(View.GONE);
                helper.getView(R.id.tv_lianxi_maijia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_xiugaijiage).setVisibility(View.GONE);
                helper.getView(R.id.tv_paynow).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifahuo).setVisibility(View.GONE);
            }
        }

        // getItemPosition finds this bean's index in the data, so with three orders only index 2
        // hides view_line and the others show it. Setting both cases keeps reused rows correct.
        if (getItemPosition(data) == getData().size() - 1) {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

    }
}
