/*
 * Looks up AddressEditActivity's address form in a root view and stores each widget in the
 * activity's fields. Three of the widgets are wired to onViewClicked, which is handed the tapped
 * view, so one method serves them all. Every lookup is required and throws on a missing id, so the
 * constructor must run after the layout exists. unbind clears the fields and the listeners and may
 * be called only once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the address form of AddressEditActivity; the address, default and save views go to onViewClicked.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
    private AddressEditActivity target;

    /**
     * These three saved views exist only so unbind can detach their listeners after the target's
     * fields are gone.
     */
    private View etAddressView;

    private View ivMorenView;

    private View tvTianjiaView;

    @UiThread
    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
        // et_address is cast as a TextView, so the layout may hold an EditText or any other
        // TextView there. A view of an unrelated type makes castView throw.
        target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
        etAddressView = view;
        // Taps that arrive in the same frame as the first are dropped by the debouncing listener,
        // so they cause one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMenpaihao = Utils.findRequiredViewAsType(source, R.id.et_menpaihao, "field 'etMenpaihao'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_moren, "field 'ivMoren' and method 'onViewClicked'");
        target.ivMoren = Utils.castView(view, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
        ivMorenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_moren is only stored; taps on it are not routed here, unlike taps on iv_moren.
        target.rlMoren = Utils.findRequiredViewAsType(source, R.id.rl_moren, "field 'rlMoren'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tvTianjia' and method 'onViewClicked'");
        target.tvTianjia = Utils.castView(view, R.id.tv_tianjia, "field 'tvTianjia'", TextView.class);
        tvTianjiaView = view;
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
        AddressEditActivity target = this.target;
        // Reading this.target and then nulling it lets only the first call proceed. A second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etTel = null;
        target.etAddress = null;
        target.etMenpaihao = null;
        target.ivMoren = null;
        target.rlMoren = null;
        target.tvTianjia = null;

        etAddressView.setOnClickListener(null);
        etAddressView = null;
        ivMorenView.setOnClickListener(null);
        ivMorenView = null;
        tvTianjiaView.setOnClickListener(null);
        tvTianjiaView = null;
    }
}
