/*
 * Stores the feedback screen's list, text box, counter label and submit view from a root view into
 * FankuiActivity. Submit taps go to the no-argument onViewClicked. unbind nulls those fields, then
 * removes the submit listener through the binding's own reference; it may run only once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the feedback form of FankuiActivity; tv_tijiao goes to onViewClicked.
 */
public class FankuiActivity_ViewBinding implements Unbinder {
    private FankuiActivity target;

    /**
     * Needed because unbind nulls target.tvTijiao before it detaches the listener.
     */
    private View tvTijiaoView;

    @UiThread
    public FankuiActivity_ViewBinding(FankuiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if the id is missing or if the view is not of the given class.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'tvMaxNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
        target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
        tvTijiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed, since only tv_tijiao routes here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FankuiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.etContent = null;
        target.tvMaxNum = null;
        target.tvTijiao = null;

        // Removing the listener drops its captured reference to the activity.
        tvTijiaoView.setOnClickListener(null);
        tvTijiaoView = null;
    }
}
