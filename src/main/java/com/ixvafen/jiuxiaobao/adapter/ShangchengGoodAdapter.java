/*
 * Binds each GoodBean to a ui_item_shangcheng_good cell. list_img is loaded into the rounded
 * image, product_name and sell_price are shown as given, and mark_price is shown with a line
 * struck through it.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView;

public class ShangchengGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public ShangchengGoodAdapter() {
        super(R.layout.ui_item_shangcheng_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        CustomRoundAngleImageView mIvImg = helper.getView(R.id.iv_img);
        TextUtil.getImagePath(getContext(), item.list_img, mIvImg, 2,true);

        helper.setText(R.id.tv_good_name, item.product_name);
        // Both prices are set as they are, with no currency sign or formatting added here.
        helper.setText(R.id.tv_good_price, item.sell_price);
        helper.setText(R.id.tv_good_old_price, item.mark_price);

        TextView mTv = helper.getView(R.id.tv_good_old_price);
        // setFlags replaces the whole flag set of the view's paint instead of adding one flag. It
        // runs on every bind, so a reused view always ends up with the strike-through.
        mTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }
}
