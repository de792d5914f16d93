/*
 * Renders spec choices as chips whose background and text colour follow each SpecBean's checked
 * flag.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.SpecBean;

public class GuigeAdapter extends BaseQuickAdapter<SpecBean, BaseViewHolder> {

    public GuigeAdapter() {
        super(R.layout.ui_guige_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecBean item) {
        // Both branches set the background and the colour together, so a recycled chip never keeps
        // the look of its previous row. A change to isChecked appears only after the row is bound
        // again.
        if (item.isChecked) {
            holder.setBackgroundResource(R.id.fl_bian, R.drawable.radius_solid_guige1);
            holder.setTextColorRes(R.id.tv_name, R.color.white);
        } else {
            holder.setBackgroundResource(R.id.fl_bian, R.drawable.radius_solid_guige0);
            holder.setTextColorRes(R.id.tv_name, R.color.theme_black);
        }
        holder.setText(R.id.tv_name, item.specs_name);
    }
}
