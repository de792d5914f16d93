/*
 * Drives a banner carousel. Each page inflates one image-and-counter layout, loads the ImgsBean
 * picture into it and writes a "current/total" counter. The banner library creates holders through
 * onCreateHolder, then calls onBindView for each page with its position and the total size.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.ImgsBean;
import com.ixvafen.jiuxiaobao.utils.TextUtil;

import java.util.List;

/**
 * 轮播图
 */
public class ImageTitleNumAdapter extends BannerAdapter<ImgsBean, ImageTitleNumAdapter.BannerViewHolder> {

    /**
     * 通过构造函数传入数据源
     */
    public ImageTitleNumAdapter(List<ImgsBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the banner's RecyclerView attach the page itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false);
        return new BannerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(BannerViewHolder holder, ImgsBean data, int position, int size) {
        TextUtil.getImagePath(BaseApp.getContext(), data.pic, holder.imageView, 2);
        // The position is zero-based, so the counter adds one; the third of five pages reads
        // "3/5".
        holder.numIndicator.setText((position + 1) + "/" + size);
    }

    /**
     * Views are found once, when the holder is built, so each bind only sets values.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView numIndicator;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            numIndicator = view.findViewById(R.id.numIndicator);
        }
    }

}
