/*
 * Binds order products with image, name, spec, price and quantity. It skips the image load when
 * the holder already shows the same path.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView;

public class OrderGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public OrderGoodAdapter() {
        super(R.layout.ui_item_confirm_order_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodBean item) {
        CustomRoundAngleImageView iv_img = holder.getView(R.id.iv_good_img);
        // 图片地址未变时不重复加载
        if (!item.list_img.equals(iv_img.getTag())) {
            TextUtil.getImagePath(getContext(), item.list_img, iv_img, 6, true);
            // A new view has no tag, so the first bind always loads; later binds of a recycled
            // view compare against the path stored here. For example, a holder last bound to
            // "a.jpg" and rebound to "a.jpg" makes no new request.
            iv_img.setTag(item.list_img);
        }
        holder.setText(R.id.tv_good_name, item.product_name);
        holder.setText(R.id.tv_good_guige, "规格：" + item.specs_name);
        holder.setText(R.id.tv_price, item.sell_price);
        holder.setText(R.id.tv_good_num, "x" + item.num);
    }
}
