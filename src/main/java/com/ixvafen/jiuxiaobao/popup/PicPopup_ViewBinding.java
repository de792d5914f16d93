/*
 * Attaches a PicPopup to the views of its layout, filling its three text fields and sending clicks
 * on all three to onViewClicked. Each view is found by id under the source view, cast into the
 * target field, and kept in its own field so unbind can clear its listener. unbind may run only
 * once; a second call throws because target is already null.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class PicPopup_ViewBinding implements Unbinder {
    private PicPopup target;

    private View view2131362936;

    private View view2131363020;

    private View view2131362825;

    public PicPopup_ViewBinding(PicPopup target) {
        // Using the popup as its own source searches only its own hierarchy for the ids.
        this(target, target);
    }

    public PicPopup_ViewBinding(final PicPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method from the
        // description string.
        view = Utils.findRequiredView(source, R.id.tv_paizhao, "field 'tvPaizhao' and method 'onViewClicked'");
        target.tvPaizhao = Utils.castView(view, R.id.tv_paizhao, "field 'tvPaizhao'", TextView.class);
        view2131362936 = view;
        // Each row gets its own debouncing listener, yet all three call the same onViewClicked,
        // which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiangce, "field 'tvXiangce' and method 'onViewClicked'");
        target.tvXiangce = Utils.castView(view, R.id.tv_xiangce, "field 'tvXiangce'", TextView.class);
        view2131363020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131362825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PicPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before the listeners so the popup no longer holds any bound view.
        target.tvPaizhao = null;
        target.tvXiangce = null;
        target.tvCancel = null;

        // Removing the listeners drops the anonymous classes that capture target, letting the
        // popup be collected.
        view2131362936.setOnClickListener(null);
        view2131362936 = null;
        view2131363020.setOnClickListener(null);
        view2131363020 = null;
        view2131362825.setOnClickListener(null);
        view2131362825 = null;
    }
}
