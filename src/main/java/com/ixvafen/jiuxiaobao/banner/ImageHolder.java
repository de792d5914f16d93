/*
 * A RecyclerView holder whose root view must itself be an ImageView, since the constructor casts
 * it and throws otherwise.
 */
package com.ixvafen.jiuxiaobao.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }

    public ImageView imageView;
}
