/*
 * Extends MyRecycleViewActivity_ViewBinding for OrderYihuoListActivity. After the parent binds its
 * views, this class adds the tab bar and the left and right filter views, whose taps go to
 * onBindClick with the tapped view. unbind clears this class's fields, detaches both listeners
 * through its own saved views, and only then calls the parent's unbind.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.MyRecycleViewActivity_ViewBinding;

/**
 * Binds the tab bar and the two filter buttons of OrderYihuoListActivity; both buttons go to onBindClick.
 */
public class OrderYihuoListActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
    private OrderYihuoListActivity target;

    /**
     * Held here because unbind nulls target.tvLeft and target.tvRight before it detaches the
     * listeners.
     */
    private View tvLeftView;

    private View tvRightView;

    @UiThread
    public OrderYihuoListActivity_ViewBinding(OrderYihuoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderYihuoListActivity_ViewBinding(final OrderYihuoListActivity target, View source) {
        // Java requires the parent constructor to come first; it binds the shared list views
        // before these lookups run.
        super(target, source);

        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onBindClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // Taps that arrive in the same frame as the first are dropped by the debouncing listener,
        // so a burst on one filter calls onBindClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onBindClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderYihuoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tvLeft = null;
        target.tvRight = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        // Parent cleanup runs after this class's check and cleanup, so a second unbind throws
        // before it reaches the parent.
        super.unbind();
    }
}
