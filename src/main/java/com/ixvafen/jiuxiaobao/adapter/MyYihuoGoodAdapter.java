/*
 * Lists GoodYihuoBean items with image, name, price and view count, plus a status badge and a
 * toggle label that both follow is_sell. It hides the divider after the last row.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView;

public class MyYihuoGoodAdapter extends BaseQuickAdapter<GoodYihuoBean, BaseViewHolder> {

    public MyYihuoGoodAdapter() {
        super(R.layout.ui_item_fabu_yihuo);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodYihuoBean item) {
        CustomRoundAngleImageView iv_img = holder.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(), item.list_img, iv_img, 2, true);
        holder.setText(R.id.tv_good_name, item.product_name);
        holder.setText(R.id.tv_price, item.sell_price);
        holder.setText(R.id.tv_liulan_num, "浏览 " + item.looks);
        // When is_sell is "1", the badge reads 在售中 and the button offers 下架. Any other value, null
        // included, shows 已下架 with 上架.
        holder.setText(R.id.tv_status, "1".equals(item.is_sell) ? "在售中" : "已下架");
        holder.setText(R.id.tv_xiajia, "1".equals(item.is_sell) ? "下架":"上架");
        // Colour and background are set together in both branches, so a recycled badge never keeps
        // the other state's style.
        if ("1".equals(item.is_sell)) {
            holder.setTextColorRes(R.id.tv_status,R.color.theme_color);
            holder.setBackgroundResource(R.id.tv_status,R.drawable.radius_solid_blue3);
        }else {
            holder.setTextColorRes(R.id.tv_status,R.color.white);
            holder.setBackgroundResource(R.id.tv_status,R.drawable.radius_solid_gray3);
        }
        // Same last-row rule as the order adapters: with 4 items, only position 3 hides view_line,
        // and the else branch restores it on recycled rows.
        if (getItemPosition(item) == getData().size() - 1) {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
