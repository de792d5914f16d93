/*
 * Wires BindWxPopup's two buttons and its QR image view. The constructor finds each one by id in
 * the source view, stores it in the popup's field and forwards its clicks to onBindClick; unbind
 * clears those fields and listeners. ButterKnife.bind(this) in the popup reaches this class
 * through its name.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class BindWxPopup_ViewBinding implements Unbinder {
  private BindWxPopup target;

  private View tvCancelView;

  private View tvOkView;

  private View qrWxView;

  public BindWxPopup_ViewBinding(BindWxPopup target) {
    // The popup itself serves as the view root that is searched for the ids.
    this(target, target);
  }

  public BindWxPopup_ViewBinding(final BindWxPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the field and the method in the message, so a layout
    // lacking any of the three ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onBindClick; for the
    // image, ClickUtil.canClick is a further check inside the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The image view is clickable as well, and its taps start the permission and picker flow.
    view = Utils.findRequiredView(source, R.id.iv_qr_wx, "field 'ivQrWx' and method 'onBindClick'");
    target.ivQrWx = Utils.castView(view, R.id.iv_qr_wx, "field 'ivQrWx'", ImageView.class);
    qrWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWxPopup target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;
    target.ivQrWx = null;

    // Removing each listener lets the three views stop referring to the popup.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    qrWxView.setOnClickListener(null);
    qrWxView = null;
  }
}
