/*
 * Makes the image view square at measure time.
 */
package com.ixvafen.jiuxiaobao.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square ImageView: its height always equals its measured width.
 */
public class FangImageView extends AppCompatImageView {

    public FangImageView(Context context) {
        super(context);
    }

    public FangImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Normal measurement picks the width first, then the height is replaced with it, so a
        // 300x180 result becomes 300x300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
