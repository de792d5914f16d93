/*
 * Binds each MoneyBean into a ui_item_qianbao row. The title is content and the time is
 * create_time. The amount gets a sign prefix and an icon chosen by change_type.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.MoneyBean;

public class QianbaoAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {

    public QianbaoAdapter() {
        super(R.layout.ui_item_qianbao);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBean item) {
        helper.setText(R.id.tv_title, item.content);
        helper.setText(R.id.tv_time, item.create_time);
        // Only change_type "1" gets "￥" and the qianbao_shouru icon. Any other value, null
        // included, gets "-￥" and qianbao_xiaofei; for example, amount "20" with change_type "2"
        // reads "-￥20".
        if ("1".equals(item.change_type)) {
            helper.setText(R.id.tv_type, "￥");
            helper.setText(R.id.tv_num, item.amount);
            helper.setImageResource(R.id.iv_left, R.drawable.qianbao_shouru);
        } else {
            helper.setText(R.id.tv_type, "-￥");
            helper.setText(R.id.tv_num, item.amount);
            helper.setImageResource(R.id.iv_left, R.drawable.qianbao_xiaofei);
        }
    }
}
