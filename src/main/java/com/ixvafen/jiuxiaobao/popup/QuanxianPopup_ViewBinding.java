/*
 * Fills QuanxianPopup's image, title, card and content fields from the popup's own view tree and
 * clears them again on unbind. No click handlers are set, so the binding holds only the target.
 * Each lookup throws if its id is missing or the view is not of the expected class.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the permission notice views of QuanxianPopup.
 */
public class QuanxianPopup_ViewBinding implements Unbinder {
    private QuanxianPopup target;

    @UiThread
    public QuanxianPopup_ViewBinding(QuanxianPopup target) {
        this(target, target);
    }

    @UiThread
    public QuanxianPopup_ViewBinding(QuanxianPopup target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.card_top, "field 'cardTop'", CardView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuanxianPopup target = this.target;
        // The first call nulls the target, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
        target.cardTop = null;
        target.tvContent = null;
    }
}
