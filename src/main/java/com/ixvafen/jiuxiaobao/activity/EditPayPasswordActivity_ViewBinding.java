/*
 * Binds EditPayPasswordActivity's form for setting the pay password. The phone, the verification
 * code, both password fields and the code row are stored in the activity. The get-code and submit
 * views send taps to onBindClick with the tapped view. The binding keeps its own references to
 * those two views so unbind can detach them after the activity's fields are nulled; calling unbind
 * twice throws IllegalStateException.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the pay-password form of EditPayPasswordActivity; the code and submit buttons go to onBindClick.
 */
public class EditPayPasswordActivity_ViewBinding implements Unbinder {
    private EditPayPasswordActivity target;

    private View tvGetCodeView;

    private View tvLoginView;

    @UiThread
    public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target) {
        // Uses the window's decor view, which holds the content only after setContentView;
        // otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPayPasswordActivity_ViewBinding(final EditPayPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Lookup order affects only which missing id is reported, since the first failure throws.
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onBindClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // Both click views share onBindClick; each listener passes its own view, so the handler
        // receives the view that was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onBindClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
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
        EditPayPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before the fields turns any later unbind into the exception above.
        this.target = null;

        target.etPhone = null;
        target.llCode = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPassword = null;
        target.etPassword2 = null;
        target.tvLogin = null;

        // Listeners are removed last, through this binding's fields, because target.tvGetCode and
        // target.tvLogin are already null by this point.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
