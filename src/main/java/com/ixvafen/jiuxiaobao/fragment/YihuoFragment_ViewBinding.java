/*
 * Binds YihuoFragment's floating button and its container by id. It also attaches a debounced
 * click listener on the button that forwards to onBindClick, and the fragment's own touch listener
 * on the same view suppresses that click after a drag. unbind clears both fields and the listener,
 * and throws if called twice.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class YihuoFragment_ViewBinding implements Unbinder {
    private YihuoFragment target;
    private View flFabuMovingView;

    public YihuoFragment_ViewBinding(final YihuoFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_fabu_moving, "field 'flFabuMoving' and method 'onBindClick'");
        target.flFabuMoving = Utils.castView(view, R.id.fl_fabu_moving, "field 'flFabuMoving'", FrameLayout.class);
        flFabuMovingView = view;
        // This is the click listener whose release the fragment's touch listener consumes after a
        // drag, so it fires only for taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.flYihuo = Utils.findRequiredViewAsType(source, R.id.fl_yihuo, "field 'flYihuo'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        YihuoFragment target = this.target;
        // Once target is null, a second call throws instead of touching a view reference that was
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flFabuMoving = null;
        target.flYihuo = null;

        flFabuMovingView.setOnClickListener(null);
        flFabuMovingView = null;
    }
}
