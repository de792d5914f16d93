/*
 * Connects a PUpdatePopup to its inflated layout. The constructor resolves ten views by id into
 * the popup's fields and hooks the close icon and the update button to the popup's single
 * onViewClicked handler; unbind undoes this. Lookups are required, so a layout missing any id, or
 * holding a view of the wrong class, throws during construction rather than leaving a null field.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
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
 * Binds the update popup's views; close and update go to onViewClicked.
 */
public class PUpdatePopup_ViewBinding implements Unbinder {
    private PUpdatePopup target;

    /**
     * Held only so unbind can remove the close icon's listener.
     */
    private View ivCloseView;

    private View btnUpdateView;

    @UiThread
    public PUpdatePopup_ViewBinding(PUpdatePopup target) {
        // Searches the popup's own view tree for every id.
        this(target, target);
    }

    @UiThread
    public PUpdatePopup_ViewBinding(final PUpdatePopup target, View source) {
        this.target = target;

        View view;
        // The view is fetched once, then cast into the field and given the listener, so the field
        // and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // line is kept as a plain View, so no cast is made.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
        target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
        target.pbMainDownload = Utils.findRequiredViewAsType(source, R.id.pb_main_download, "field 'pbMainDownload'", ProgressBar.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
        btnUpdateView = view;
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
        // The target is read into a local and the field cleared first, so a repeated call hits the
        // null check and throws.
        PUpdatePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.llClose = null;
        target.tvTitle = null;
        target.line = null;
        target.tvUpdateInfo = null;
        target.tvBl = null;
        target.pbMainDownload = null;
        target.llProgress = null;
        target.llTop = null;
        target.btnUpdate = null;

        // Removing the listeners drops the anonymous classes that still capture the popup, so
        // these views no longer keep it reachable.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
    }
}
