/*
 * Wires a DiyTypePopup to its layout. The constructor looks up the three views by id, stores them
 * in the popup's fields and routes clicks on cancel and OK to onBindClick, and unbind reverses all
 * of it. ButterKnife.bind(this) in initPopupContent builds this class with the popup as both
 * target and source view.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class DiyTypePopup_ViewBinding implements Unbinder {
  private DiyTypePopup target;

  private View tvCancelView;

  private View tvOkView;

  /**
   * A popup is itself a View, so it serves as the root that is searched for the ids.
   */
  public DiyTypePopup_ViewBinding(DiyTypePopup target) {
    this(target, target);
  }

  public DiyTypePopup_ViewBinding(final DiyTypePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout, and castView throws if the view
    // is not of the declared type.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap does not run onBindClick twice.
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
  }

  @Override
  public void unbind() {
    DiyTypePopup target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.tvCancel = null;
    target.tvOk = null;

    // Removing the listeners stops the views from holding references to this binding and its
    // target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
