/*
 * Binds each HuishoujiluBean into the ui_item_qianbao layout, which QianbaoAdapter also uses. The
 * title joins style_name, weight and "kg". The time shows end_time. The amount is always shown
 * with "￥" and the qianbao_shouru icon.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.HuishoujiluBean;

public class PersonPaimingAdapter extends BaseQuickAdapter<HuishoujiluBean, BaseViewHolder> {

    public PersonPaimingAdapter() {
        super(R.layout.ui_item_qianbao);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuishoujiluBean data) {
        // The parts are joined with no spaces, so style_name "A" and weight "5" give "A5kg".
        helper.setText(R.id.tv_title, data.style_name + data.weight + "kg");
        helper.setText(R.id.tv_time, data.end_time);
            helper.setText(R.id.tv_type, "￥");
            helper.setText(R.id.tv_num, data.orders_total);
            helper.setImageResource(R.id.iv_left, R.drawable.qianbao_shouru);
    }
}
