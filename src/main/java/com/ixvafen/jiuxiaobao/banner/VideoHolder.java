/*
 * A RecyclerView holder that wraps a view and keeps no references to its children.
 */
package com.ixvafen.jiuxiaobao.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoHolder extends RecyclerView.ViewHolder {

    public VideoHolder(View view) {
        super(view);
    }
}
