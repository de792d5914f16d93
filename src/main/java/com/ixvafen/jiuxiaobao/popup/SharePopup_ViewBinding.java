/*
 * Connects the share sheet's WeChat, Moments and cancel buttons to SharePopup.onViewClicked, which
 * dismisses the sheet and picks the share type from the clicked view's id. Only the three button
 * views are kept, so that unbind can remove their listeners. Since nothing is written into the
 * popup, unbind clears just the target reference and the three listeners.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds SharePopup's three buttons to onViewClicked; the popup has no bound fields.
 */
public class SharePopup_ViewBinding implements Unbinder {
    private SharePopup target;

    private View tvWeixinView;

    private View tvPengyouquanView;

    private View tvCancelView;

    public SharePopup_ViewBinding(SharePopup target) {
        this(target, target);
    }

    public SharePopup_ViewBinding(final SharePopup target, View source) {
        this.target = target;

        View view;
        // The description string mentions only the method, as this view is not stored on the
        // popup.
        view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onViewClicked'");
        tvWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pengyouquan, "method 'onViewClicked'");
        tvPengyouquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unlike the other bindings, the field itself is checked and cleared with no local copy,
        // because no target fields need nulling afterward.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvWeixinView.setOnClickListener(null);
        tvWeixinView = null;
        tvPengyouquanView.setOnClickListener(null);
        tvPengyouquanView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
