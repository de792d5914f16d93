/*
 * Binds FeeRulePopup's confirm button, content and title, and wires the button to a debounced
 * listener. Unlike the other popups, this one calls onViewClicked with no argument. unbind clears
 * the three fields and the listener, once only.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds FeeRulePopup's texts; confirm goes to onViewClicked.
 */
public class FeeRulePopup_ViewBinding implements Unbinder {
    private FeeRulePopup target;

    private View tvConfirmView;

    /**
     * The popup itself is the root view searched for the ids.
     */
    @UiThread
    public FeeRulePopup_ViewBinding(FeeRulePopup target) {
        this(target, target);
    }

    @UiThread
    public FeeRulePopup_ViewBinding(final FeeRulePopup target, View source) {
        this.target = target;

        View view;
        // Lookup order does not matter; each id is looked up on its own, and any missing one
        // throws.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The click view is not passed on, since the popup has only one clickable view.
                target.onViewClicked();
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeRulePopup target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.tvContent = null;
        target.tvTitle = null;

        // Uses the saved view, since target.tvConfirm was nulled above.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
