/*
 * Shows a banner carousel of image paths. Each page is a full-size ImageView built in code, and
 * onBindView hands that page's string to TextUtil.getImagePath together with the stored context.
 */
package com.ixvafen.jiuxiaobao.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.jiuxiaobao.utils.TextUtil;

import java.util.List;

public class BaseBannerAdapter extends BannerAdapter<String, BaseBannerAdapter.BannerViewHolder> {
    /**
     * The context used for image loading at bind time; it is kept apart from the parent view's
     * context used to build the views.
     */
    Context ctx;

    public BaseBannerAdapter(List<String> datas, Context ctx) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.ctx = ctx;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // adjustViewBounds lets the view resize to keep the picture's aspect ratio, and FIT_CENTER
        // scales the whole image inside the view without cropping.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        TextUtil.getImagePath(ctx, data, holder.imageView, 7);
    }

    /**
     * A holder that keeps a typed handle on its root ImageView, so binding needs no findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
