/*
 * Binds each home-page mall product to a cell. It loads the list image through TextUtil and shows
 * the name and a ￥-prefixed price.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;

/**
 * 首页商城
 */
public class HomeShangchengAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public HomeShangchengAdapter() {
        super(R.layout.ui_item_home_shangcheng);
    }
    @Override
    protected void convert(BaseViewHolder holder, GoodBean item) {
        ImageView iv = holder.getView(R.id.iv_img);
        // The image call uses the same TextUtil arguments as HomeYihuoAdapter, so both home
        // sections load their images the same way.
        TextUtil.getImagePath(getContext(),item.list_img,iv,11,true);
        holder.setText(R.id.tv_good_name,item.product_name);
        holder.setText(R.id.tv_price,"￥"+item.sell_price);
    }
}
