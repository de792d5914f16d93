/*
 * Looks up the animation view and title by id in BottomLoadingPopup's own hierarchy and stores
 * them in its fields; unbind clears both once. No click handling is wired.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the animation and title of BottomLoadingPopup.
 */
public class BottomLoadingPopup_ViewBinding implements Unbinder {
    private BottomLoadingPopup target;

    @UiThread
    public BottomLoadingPopup_ViewBinding(BottomLoadingPopup target) {
        // The popup itself serves as the root view for the lookups.
        this(target, target);
    }

    @UiThread
    public BottomLoadingPopup_ViewBinding(BottomLoadingPopup target, View source) {
        this.target = target;

        // Throws when lottie_view is missing or isn't a LottieAnimationView, naming the field.
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomLoadingPopup target = this.target;
        // After the first unbind target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieView = null;
        target.tvTitle = null;
    }
}
