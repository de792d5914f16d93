/*
 * Attaches a PrivateInfoPopup to its layout: the description text and two clickable texts are
 * looked up by id and written into the popup's fields. Both clickable texts forward taps to
 * onViewClicked through a debouncing listener. unbind clears the fields and detaches the
 * listeners, and it may run only once per binding.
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
 * Binds the privacy popup's texts; agree and refuse go to onViewClicked.
 */
public class PrivateInfoPopup_ViewBinding implements Unbinder {
    private PrivateInfoPopup target;

    private View tvLogoutView;

    private View tvLoginView;

    @UiThread
    public PrivateInfoPopup_ViewBinding(PrivateInfoPopup target) {
        this(target, target);
    }

    @UiThread
    public PrivateInfoPopup_ViewBinding(final PrivateInfoPopup target, View source) {
        this.target = target;

        View view;
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The description string names both the field and the method, so the exception for a
        // missing id says what needed it.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // This is the same handler as the other button, so onViewClicked must switch on the view's
        // id to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateInfoPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.tvLogout = null;
        target.tvLogin = null;

        // Listeners are removed before the view references are dropped; once the references are
        // nulled there is no handle left to detach with.
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
