/*
 * Binds OrderHuishouListActivity's tab bar and view pager from a root view and nulls them again on
 * unbind.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the tab bar and pager of OrderHuishouListActivity.
 */
public class OrderHuishouListActivity_ViewBinding implements Unbinder {
    private OrderHuishouListActivity target;

    @UiThread
    public OrderHuishouListActivity_ViewBinding(OrderHuishouListActivity target) {
        // Searching the decor view needs the content view to be set. A missing tabLayout or
        // viewpager id throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderHuishouListActivity_ViewBinding(OrderHuishouListActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The typed lookup also throws when the view under that id is not a ViewPager.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHuishouListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw the exception above instead of
        // repeating silently.
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }
}
