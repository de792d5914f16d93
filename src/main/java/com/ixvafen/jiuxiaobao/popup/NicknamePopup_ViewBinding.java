/*
 * Connects a NicknamePopup to its layout. It finds the nickname input and the cancel and OK views,
 * stores them on the popup and sends taps on both buttons to onBindClick. A missing or mistyped id
 * throws during construction. unbind nulls the fields and detaches the listeners, and may run only
 * once.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class NicknamePopup_ViewBinding implements Unbinder {
  private NicknamePopup target;

  private View tvCancelView;

  private View tvOkView;

  public NicknamePopup_ViewBinding(NicknamePopup target) {
    // The popup is the root for every lookup, so its content must be inflated first.
    this(target, target);
  }

  public NicknamePopup_ViewBinding(final NicknamePopup target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // Held separately because unbind nulls tvOk before it removes this view's listener.
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NicknamePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails the check above.
    this.target = null;

    target.etNickname = null;
    target.tvCancel = null;
    target.tvOk = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
