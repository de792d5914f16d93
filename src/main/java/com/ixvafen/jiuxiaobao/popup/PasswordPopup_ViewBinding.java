/*
 * Attaches a PasswordPopup to the views of its inflated layout and sends clicks on the close icon
 * and the forgot link to its onBindClick method. The constructor finds each required view by id
 * under the source view, casts it into the matching target field, and keeps the two clickable
 * views so unbind can detach their listeners later. unbind may run only once after construction;
 * it clears every bound field and listener so nothing keeps a reference to the popup.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.verify.VerifyCodeEditText;

public class PasswordPopup_ViewBinding implements Unbinder {
    private PasswordPopup target;

    private View view2131362212;

    private View view2131362853;

    public PasswordPopup_ViewBinding(PasswordPopup target) {
        // The popup itself is the search root, so every id is looked up inside its own view
        // hierarchy.
        this(target, target);
    }

    public PasswordPopup_ViewBinding(final PasswordPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onBindClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131362212 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onBindClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", VerifyCodeEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onBindClick'");
        target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
        view2131362853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvMoney = null;
        target.editCode = null;
        target.tvForgot = null;

        // The views were stored above because the target fields are already null; their listeners
        // capture target and must be detached here.
        view2131362212.setOnClickListener(null);
        view2131362212 = null;
        view2131362853.setOnClickListener(null);
        view2131362853 = null;
    }
}
