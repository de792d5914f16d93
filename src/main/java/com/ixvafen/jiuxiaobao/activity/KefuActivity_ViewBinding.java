/*
 * Binds KefuActivity's QR image, save button and phone label. Both tv_save and tv_kefu are
 * connected to onBindClick, which gets the tapped view. Only the binding holds tv_kefu, so unbind
 * must clear that listener through tvKefuView. unbind nulls the three activity fields first, then
 * both listeners, and throws if called again.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds KefuActivity's QR code and phone views; tv_kefu and tv_save go to onBindClick.
 */
public class KefuActivity_ViewBinding implements Unbinder {
    private KefuActivity target;

    private View tvSaveView;

    /**
     * The only reference to tv_kefu, kept so unbind can detach its listener.
     */
    private View tvKefuView;

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KefuActivity_ViewBinding(final KefuActivity target, View source) {
        this.target = target;

        View view;
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        // No field on target for tv_kefu, only the click.
        view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onBindClick'");
        tvKefuView = view;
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
        KefuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQr = null;
        target.tvSave = null;
        target.tvTel = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        // Without this, the view would keep the activity reachable through the listener's captured
        // target.
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;
    }
}
