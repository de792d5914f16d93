/*
 * Ties an UpdatePopup to its layout: ten views are resolved by id into the popup's fields, and the
 * update button and the close icon forward taps to onViewClicked through debouncing listeners. The
 * binding keeps those two clickable views so unbind can detach their listeners after nulling the
 * fields. Construction throws if any id is missing or a view has an unexpected class, so a
 * successful bind leaves every field set.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the update popup's views; update and close go to onViewClicked.
 */
public class UpdatePopup_ViewBinding implements Unbinder {
    private UpdatePopup target;

    private View btnUpdateView;

    private View ivCloseView;

    @UiThread
    public UpdatePopup_ViewBinding(UpdatePopup target) {
        this(target, target);
    }

    @UiThread
    public UpdatePopup_ViewBinding(final UpdatePopup target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        // The update control is cast to Button here, unlike the TextView in PUpdatePopup's
        // binding, so the layout's btn_update must be a Button or a subclass.
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // line is typed as View, so any view class is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.pbMainDownload = Utils.findRequiredViewAsType(source, R.id.pb_main_download, "field 'pbMainDownload'", ProgressBar.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // Same pattern as the update button: one lookup serves both the field and the click
        // listener.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePopup target = this.target;
        // Reading target into a local lets the field be nulled at once while the popup's fields
        // are still cleared through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvUpdateInfo = null;
        target.btnUpdate = null;
        target.line = null;
        target.llTop = null;
        target.pbMainDownload = null;
        target.llProgress = null;
        target.tvBl = null;
        target.ivClose = null;
        target.llClose = null;

        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
