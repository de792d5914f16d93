/*
 * Shows a list of SlideBean pictures by loading each bean's image_path with Glide into the rounded
 * iv_pic view of the ui_item_tiezi_detail_pic2 layout. No other field of the bean is shown.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.SlideBean;
import com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView;

public class YihuoInfoPicAdapter extends BaseQuickAdapter<SlideBean, BaseViewHolder> {
    public YihuoInfoPicAdapter() {
        super(R.layout.ui_item_tiezi_detail_pic2);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlideBean item) {
        CustomRoundAngleImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(getContext()).load(item.image_path).into(imageView);
    }
}
