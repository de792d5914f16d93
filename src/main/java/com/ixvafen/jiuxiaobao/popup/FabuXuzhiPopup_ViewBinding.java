/*
 * Connects a FabuXuzhiPopup to its inflated layout. The WebView and two TextViews are found by id
 * and written into the popup's fields, and both buttons forward clicks to onBindClick. unbind
 * clears those fields and listeners and can run only once. initPopupContent's
 * ButterKnife.bind(this) creates it with the popup as both target and source.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class FabuXuzhiPopup_ViewBinding implements Unbinder {
  private FabuXuzhiPopup target;

  private View tvCancelView;

  private View tvOkView;

  /**
   * Uses the popup as the search root because the popup is the inflated View itself.
   */
  public FabuXuzhiPopup_ViewBinding(FabuXuzhiPopup target) {
    this(target, target);
  }

  public FabuXuzhiPopup_ViewBinding(final FabuXuzhiPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent, so the
    // layout and the fields must match.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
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
    tvOkView = view;
    // Debounced like the cancel button, so a rapid second tap on OK does not call onBindClick
    // again while the first is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FabuXuzhiPopup target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvCancel = null;
    target.tvOk = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
