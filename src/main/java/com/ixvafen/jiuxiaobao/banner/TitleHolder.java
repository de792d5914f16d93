/*
 * A RecyclerView holder that looks up the bannerTitle TextView once at creation; title is null if
 * the layout lacks that id.
 */
package com.ixvafen.jiuxiaobao.banner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.jiuxiaobao.R;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TitleHolder(View view) {
        super(view);
        title = view.findViewById(R.id.bannerTitle);
    }

    public TextView title;
}
