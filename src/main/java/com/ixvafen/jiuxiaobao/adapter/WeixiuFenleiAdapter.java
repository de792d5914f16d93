/*
 * Shows a list of plain strings, one per row, by writing each string into the tv_fenlei_name view
 * of the ui_item_fenlei layout.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;

public class WeixiuFenleiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WeixiuFenleiAdapter() {
        super(R.layout.ui_item_fenlei);
        }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_fenlei_name,item);
        }
    }
