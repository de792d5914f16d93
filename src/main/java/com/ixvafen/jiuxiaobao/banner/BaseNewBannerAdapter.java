/*
 * Shows a banner carousel of image paths on FangImageView pages. The isRadius flag picks one of
 * two getImagePath calls. Because only a constructor sets the flag, every page of one adapter
 * loads the same way. The two-argument constructor leaves it false.
 */
package com.ixvafen.jiuxiaobao.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.widget.FangImageView;

import java.util.List;

public class BaseNewBannerAdapter extends BannerAdapter<String, BaseNewBannerAdapter.BannerViewHolder> {
    Context ctx;
    /**
     * Defaults to false; only the three-argument constructor changes it.
     */
    boolean isRadius = false;

    public BaseNewBannerAdapter(List<String> datas, Context ctx) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.ctx = ctx;
    }

    public BaseNewBannerAdapter(boolean isRadius, List<String> datas, Context ctx) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.ctx = ctx;
        this.isRadius = isRadius;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page view is a FangImageView, while the holder stores it only as a plain ImageView.
        FangImageView imageView = new FangImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // A true flag passes 9 to getImagePath and a false flag passes 3; what each value does is
        // decided inside TextUtil.
        if (isRadius) {
            TextUtil.getImagePath(ctx, data, holder.imageView, 9);
        } else {
            TextUtil.getImagePath(ctx, data, holder.imageView, 3);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
