/*
 * Lists a price per category, showing the style name with price1 and price2 as a range.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.StyleBean;

/**
 * 今日价格
 */
public class JirijiageAdapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {

    public JirijiageAdapter() {
        super(R.layout.ui_item_jinrijiage);
    }
    @Override
    protected void convert(BaseViewHolder holder, StyleBean item) {
        holder.setText(R.id.tv_name,item.style_name);
        // Both prices are joined as text, so "2.1" and "2.5" give "2.1 - 2.5". Nothing here parses
        // them or checks their order.
        holder.setText(R.id.tv_price2,item.price1+" - " + item.price2);
    }
}
