/*
 * Shows each GoodYihuoBean row on the confirm-order page with its image, name and bare price, and
 * drops the divider after the final row.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;

public class ConfirmYihuoOrderGoodAdapter extends BaseQuickAdapter<GoodYihuoBean, BaseViewHolder> {

    public ConfirmYihuoOrderGoodAdapter() {
        super(R.layout.ui_item_order_yihuo_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodYihuoBean item) {
        ImageView iv_img = holder.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(), item.list_img, iv_img, 6,true);
        holder.setText(R.id.tv_good_name, item.product_name);
        holder.setText(R.id.tv_price, item.sell_price);
        // 最后一项不显示分割线
        if (getItemPosition(item) == getData().size() - 1) {
            // The position comes from a lookup in the data list. In a one-item list, index 0
            // equals size - 1, so that single row has no divider.
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            // This branch is needed because a recycled holder keeps the visibility it had for
            // whatever row it showed before.
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
