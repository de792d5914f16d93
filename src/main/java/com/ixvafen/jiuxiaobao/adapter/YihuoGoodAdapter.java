/*
 * Binds GoodYihuoBean records into product cards: a rounded product image, a circular avatar, the
 * name, the sell price, a struck-through marked price and the seller nickname. Both images are
 * loaded through TextUtil.getImagePath with the adapter's context, and the text fields are copied
 * from the bean as they are.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;
import com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView;

public class YihuoGoodAdapter extends BaseQuickAdapter<GoodYihuoBean, BaseViewHolder> {
    public YihuoGoodAdapter() {
        super(R.layout.ui_item_yihuo_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodYihuoBean item) {
        ((TextView)helper.getView(R.id.tv_good_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        CustomRoundAngleImageView imageView = helper.getView(R.id.iv_img);
        CircleImageView headImg = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.list_img, imageView, 2, true);
        TextUtil.getImagePath(getContext(), item.image_head, headImg, 1, true);
        helper.setText(R.id.tv_good_name, item.product_name);
        helper.setText(R.id.tv_good_price, item.sell_price);
        helper.setText(R.id.tv_good_old_price, item.mark_price);
        // The want count is blanked on every bind, so a recycled row shows no leftover value.
        helper.setText(R.id.tv_want_number, "");
        helper.setText(R.id.tv_nickname, item.nickName);
    }
}
