/*
 * Attaches a PriceSetPopup to the views of its layout: two clickable text views routed to
 * onBindClick, plus a title view and a price input that are only bound. Clickable views are kept
 * in fields so unbind can clear their listeners; unbind may run only once, and a second call
 * throws.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class PriceSetPopup_ViewBinding implements Unbinder {
    private PriceSetPopup target;

    private View view2131362825;

    private View view2131362924;

    public PriceSetPopup_ViewBinding(PriceSetPopup target) {
        this(target, target);
    }

    public PriceSetPopup_ViewBinding(final PriceSetPopup target, View source) {
        this.target = target;

        View view;
        // A missing tv_cancel makes this throw with the field and method named in the description.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131362825 = view;
        // The debouncing wrapper passes one click per tap; onBindClick branches on the id to tell
        // cancel from ok.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131362924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // These two have no click handler, so they are bound by type without keeping the view.
        target.tvSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tvSetTitle'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    }

    @Override
    public void unbind() {
        PriceSetPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are nulled, including the two that never had a listener.
        target.tvCancel = null;
        target.tvOk = null;
        target.tvSetTitle = null;
        target.etPrice = null;

        // Only the two views that got listeners need them cleared here.
        view2131362825.setOnClickListener(null);
        view2131362825 = null;
        view2131362924.setOnClickListener(null);
        view2131362924 = null;
    }
}
