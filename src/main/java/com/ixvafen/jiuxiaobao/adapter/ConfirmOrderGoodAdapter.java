/*
 * Fills one confirm-order row per product with its image, name, spec, price and quantity, and
 * hides the divider under the last row.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;

public class ConfirmOrderGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public ConfirmOrderGoodAdapter() {
        super(R.layout.ui_item_confirm_order_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodBean item) {
        ImageView iv_img = holder.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(), item.list_img, iv_img, 6, true);
        holder.setText(R.id.tv_good_name, item.product_name);
        holder.setText(R.id.tv_good_guige, "规格：" + item.specs_name);
        holder.setText(R.id.tv_price, item.sell_price);
        holder.setText(R.id.tv_good_num, "x" + item.num);
        // 最后一项不显示分割线
        if (getItemPosition(item) == getData().size() - 1) {
            // The position comes from looking the item up in the data list. With 3 items, only
            // position 2 equals size - 1, so only that row loses its line.
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            // Rows are recycled, so a holder that last hid the line for the final item must turn
            // it back on here.
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
