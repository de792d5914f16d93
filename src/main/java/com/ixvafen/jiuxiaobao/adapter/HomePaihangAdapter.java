/*
 * Lists recovery ranking entries, one person per row, with nickname, area rank, city rank, and
 * yearly and total amounts.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.RecoveryPersonBean;

/**
 * 回收排行榜
 */
public class HomePaihangAdapter extends BaseQuickAdapter<RecoveryPersonBean, BaseViewHolder> {

    public HomePaihangAdapter() {
        super(R.layout.ui_item_paihangbang);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecoveryPersonBean item) {
        holder.setText(R.id.tv_nickname, item.nickName);
        holder.setText(R.id.tv_order_qu, item.area_rank);
        holder.setText(R.id.tv_order_shi, item.city_rank);
        // Amounts are shown as given with a ￥ sign in front, so "120.5" appears as "￥120.5". No
        // formatting or rounding happens here.
        holder.setText(R.id.tv_money_year, "￥" + item.recovery_amount_year);
        holder.setText(R.id.tv_money_total, "￥" + item.recovery_amount);
    }
}
