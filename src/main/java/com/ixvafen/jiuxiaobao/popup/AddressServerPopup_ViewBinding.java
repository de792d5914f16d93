/*
 * Wires an AddressServerPopup to its layout for ButterKnife. The popup shares its layout with
 * AddressPopup, so the same ids are looked up. The constructor stores the three wheels and the
 * confirm text view in the popup and routes confirm and cancel taps to onViewClicked. unbind
 * reverses this once, clearing those fields and removing both click listeners.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.jiuxiaobao.R;

public class AddressServerPopup_ViewBinding implements Unbinder {
    private AddressServerPopup target;

    private View view7f0a046c;
    private View view7f0a0409;

    public AddressServerPopup_ViewBinding(AddressServerPopup target) {
        // With one argument the popup itself is the root searched for the views.
        this(target, target);
    }

    public AddressServerPopup_ViewBinding(final AddressServerPopup target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
        target.wheel2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheel2'", WheelView.class);
        target.wheel3 = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'wheel3'", WheelView.class);
        // The confirm view fills tvConfirm and is also a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_ok, "field 'tvConfirm'", TextView.class);
        // Kept only so unbind can detach the listener from this view.
        view7f0a046c = view;
        // Quick repeated taps are debounced, and the clicked view is passed on so onViewClicked
        // can branch on its id.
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
        AddressServerPopup target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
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
