/*
 * Shows images with Glide and picks each item's load source by whether the item is flagged as
 * uploaded.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.ImageBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView;

public class ImgLocalAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImgLocalAdapter() {
        super(R.layout.ui_activity_pic_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // For uploaded items, image_path goes through TextUtil.getImagePath before it reaches
        // Glide. Other items pass image_path to Glide unchanged.
        if (item.isUpload) {
            Glide.with(getContext()).load(TextUtil.getImagePath(item.image_path)).into((CustomRoundAngleImageView) helper.getView(R.id.iv_img));
        } else {
            Glide.with(getContext()).load(item.image_path).into((CustomRoundAngleImageView) helper.getView(R.id.iv_img));
        }

    }
}
