/*
 * Finds AddressActivity's list and add button inside a root view and writes them into the
 * activity's fields. Taps on the add button reach onViewClicked through a debouncing listener.
 * unbind undoes all of this once; a second call throws.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds AddressActivity's list and add button; tv_add goes to onViewClicked.
 */
public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    /**
     * Kept as this binding's own reference to tv_add, so unbind can still detach the listener
     * after target.tvAdd has been nulled.
     */
    private View tvAddView;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Searches the whole window, so setContentView must already have run. A missing id makes
        // the lookup throw, with the quoted field description in the message.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.tvAdd = null;

        // The listener captures the activity, so clearing it stops the view from holding a
        // destroyed activity.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
