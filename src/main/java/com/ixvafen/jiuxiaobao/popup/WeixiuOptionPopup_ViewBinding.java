/*
 * Connects a WeixiuOptionPopup to its layout views. The constructor looks up the title, the wheel
 * and the two buttons by id, stores them in the popup's fields and routes clicks on both buttons
 * to onBindClick. unbind reverses this by clearing those fields and the click listeners, and it
 * may run only once.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.jiuxiaobao.R;

public class WeixiuOptionPopup_ViewBinding implements Unbinder {
    private WeixiuOptionPopup target;

    private View closeView;
    private View confirmView;

    public WeixiuOptionPopup_ViewBinding(WeixiuOptionPopup target) {
        // The popup is itself a View, so it serves as the root in which the child ids are
        // searched.
        this(target, target);
    }

    public WeixiuOptionPopup_ViewBinding(final WeixiuOptionPopup target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wheelOne = Utils.findRequiredViewAsType(source, R.id.wheel_one, "field 'wheelOne'", WheelView.class);
        View view;
        // One view object is both the tvClose field and the click source. It is kept in closeView
        // so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onBindClick'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        closeView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onBindClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onBindClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeixiuOptionPopup target = this.target;
        // target also acts as the bound flag: a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wheelOne = null;
        target.tvClose = null;
        target.tvConfirm = null;

        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
