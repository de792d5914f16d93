/*
 * Wires TimeHuishouPopup to its layout: the four wheels and the title are plain required lookups,
 * while confirm and close also get debouncing listeners that call onViewClicked. The
 * single-argument constructor uses the popup's own view tree as the search root. The popup's
 * fields stay null until this binding is built; unbind nulls them again, detaches both listeners,
 * and can be called only once.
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
 * Binds the four wheels and buttons of TimeHuishouPopup; close and confirm go to onViewClicked.
 */
public class TimeHuishouPopup_ViewBinding implements Unbinder {
    private TimeHuishouPopup target;

    private View tvConfirmView;

    private View tvCloseView;

    @UiThread
    public TimeHuishouPopup_ViewBinding(TimeHuishouPopup target) {
        this(target, target);
    }

    @UiThread
    public TimeHuishouPopup_ViewBinding(final TimeHuishouPopup target, View source) {
        this.target = target;

        View view;
        target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'wheelYear'", WheelView.class);
        target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'wheelMonth'", WheelView.class);
        target.wheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'wheelDay'", WheelView.class);
        target.wheelTime = Utils.findRequiredViewAsType(source, R.id.wheel_time, "field 'wheelTime'", WheelView.class);
        // The confirm view is both stored and made clickable; the debouncing listener drops rapid
        // repeat taps, so one tap sends a single selection.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is looked up last; the popup sets its text only after binding.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeHuishouPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelYear = null;
        target.wheelMonth = null;
        target.wheelDay = null;
        target.wheelTime = null;
        target.tvConfirm = null;
        target.tvClose = null;
        target.tv_title = null;

        // Detaching the listeners stops these views from keeping the popup reachable through the
        // captured target.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
