/*
 * Same cell binding as the mall adapter, but for GoodYihuoBean items: the image, the product name
 * and a price with ￥ in front.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;

public class HomeYihuoAdapter extends BaseQuickAdapter<GoodYihuoBean, BaseViewHolder> {

    public HomeYihuoAdapter() {
        super(R.layout.ui_item_home_yihuo);
    }
    @Override
    protected void convert(BaseViewHolder holder, GoodYihuoBean item) {
        ImageView iv = holder.getView(R.id.iv_img);
        TextUtil.getImagePath(getContext(),item.list_img,iv,11,true);
        holder.setText(R.id.tv_good_name,item.product_name);
        // Unlike the confirm-order and item-list adapters, this one adds the ￥ sign itself; for
        // example, sell_price "30" is shown as "￥30".
        holder.setText(R.id.tv_price,"￥"+item.sell_price);
    }
}
