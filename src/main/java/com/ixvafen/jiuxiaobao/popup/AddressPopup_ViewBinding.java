/*
 * Wires an AddressPopup to its layout for ButterKnife. The constructor finds the three wheels and
 * the confirm text view under the source view, writes them into the popup's package-level fields,
 * and sends taps on confirm and cancel to onViewClicked. unbind undoes this once, clearing the
 * fields and the two click listeners.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.jiuxiaobao.R;

public class AddressPopup_ViewBinding implements Unbinder {
    private AddressPopup target;

    private View view7f0a046c;
    private View view7f0a0409;

    public AddressPopup_ViewBinding(AddressPopup target) {
        // With one argument the popup itself is the root searched for the views.
        this(target, target);
    }

    public AddressPopup_ViewBinding(final AddressPopup target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or the view has another type.
        target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
        target.wheel2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheel2'", WheelView.class);
        target.wheel3 = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'wheel3'", WheelView.class);
        // The confirm view serves both as the tvConfirm field and as a click target, so one lookup
        // feeds both.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_ok, "field 'tvConfirm'", TextView.class);
        // The view is kept only so unbind can remove its listener later.
        view7f0a046c = view;
        // The debouncing listener ignores quick repeated taps and passes the clicked view on, so
        // onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f0a0409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressPopup target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheel1 = null;
        target.wheel2 = null;
        target.wheel3 = null;
        target.tvConfirm = null;

        // Removing the listeners drops the anonymous classes' reference to the popup.
        view7f0a046c.setOnClickListener(null);
        view7f0a046c = null;
        view7f0a0409.setOnClickListener(null);
        view7f0a0409 = null;
    }
}
