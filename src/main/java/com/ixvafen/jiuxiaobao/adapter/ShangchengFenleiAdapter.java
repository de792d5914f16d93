/*
 * Binds each StyleBean to a ui_item_shangcheng_fenlei cell. index_image is loaded into the rounded
 * image view through TextUtil.getImagePath, and style_name is shown as the label.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView;

public class ShangchengFenleiAdapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {

    public ShangchengFenleiAdapter() {
        super(R.layout.ui_item_shangcheng_fenlei);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleBean item) {
        CustomRoundAngleImageView mIvImg = helper.getView(R.id.iv_img);
        // The 18 and true are passed to TextUtil unchanged. This call uses 18 where
        // ShangchengGoodAdapter passes 2 and OrderYihuoListAdapter passes 1.
        TextUtil.getImagePath(getContext(), item.index_image, mIvImg, 18,true);
        helper.setText(R.id.tv_name, item.style_name);
    }
}
