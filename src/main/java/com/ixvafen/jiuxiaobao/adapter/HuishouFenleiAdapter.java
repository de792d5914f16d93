/*
 * Shows recovery categories as image tiles with titles. The checked tile gets a theme_black title
 * and no cover view, while each other tile shows the cover and a theme_black9 title.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView;

/**
 * 回收分类
 */
public class HuishouFenleiAdapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {

    public HuishouFenleiAdapter() {
        super(R.layout.ui_item_huishou_fenlei);
    }

    @Override
    protected void convert(BaseViewHolder holder, StyleBean item) {
        CustomRoundAngleImageView iv = holder.getView(R.id.iv_img);
        holder.setText(R.id.tv_title, item.style_name);
        TextUtil.getImagePath(getContext(), item.index_image, iv, 2, true);
        // Both branches set the colour and the cover visibility, which recycled tiles need. A
        // selection change reaches the screen only when the caller rebinds the affected rows.
        if (item.isChecked) {
            holder.setTextColorRes(R.id.tv_title, R.color.theme_black);
            holder.getView(R.id.iv_img_cover).setVisibility(View.GONE);
        } else {
            holder.setTextColorRes(R.id.tv_title, R.color.theme_black9);
            holder.getView(R.id.iv_img_cover).setVisibility(View.VISIBLE);
        }
    }
}
