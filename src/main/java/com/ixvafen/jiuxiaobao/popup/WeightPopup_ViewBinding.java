/*
 * Binds WeightPopup's close and confirm texts, its weight wheel and its title, and routes both
 * texts' taps to onViewClicked. By default the popup is the lookup root, and each lookup throws on
 * a missing id or a wrong view class. unbind clears the four fields, detaches the two listeners,
 * and throws when the binding was already cleared.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the weight wheel and buttons of WeightPopup; close and confirm go to onViewClicked.
 */
public class WeightPopup_ViewBinding implements Unbinder {
    private WeightPopup target;

    private View tvCloseView;

    private View tvConfirmView;

    @UiThread
    public WeightPopup_ViewBinding(WeightPopup target) {
        this(target, target);
    }

    @UiThread
    public WeightPopup_ViewBinding(final WeightPopup target, View source) {
        this.target = target;

        View view;
        // Each lookup is independent, so their order does not matter, but all of them must succeed
        // before the constructor returns.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The wheel gets no listener here; only the two texts are clickable through this binding.
        target.wheelWeight = Utils.findRequiredViewAsType(source, R.id.wheel_weight, "field 'wheelWeight'", WheelView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.tvConfirm = null;
        target.wheelWeight = null;
        target.tv_title = null;

        // If these listeners were left attached, the views would still call into a popup whose
        // fields are null.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
