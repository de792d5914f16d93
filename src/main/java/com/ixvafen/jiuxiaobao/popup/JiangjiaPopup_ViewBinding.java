/*
 * Connects a JiangjiaPopup to its inflated layout. The constructor looks up the two price inputs
 * and the cancel and OK views under the source view and stores them in the popup's fields. It
 * routes taps on cancel and OK to the popup's onBindClick. A lookup throws if a required id is
 * missing or has the wrong view type. unbind reverses all of this once, and a second call throws
 * IllegalStateException.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class JiangjiaPopup_ViewBinding implements Unbinder {
  private JiangjiaPopup target;

  private View tvCancelView;

  private View tvOkView;

  public JiangjiaPopup_ViewBinding(JiangjiaPopup target) {
    // Uses the popup itself as the search root, so the popup's layout must already be inflated.
    this(target, target);
  }

  public JiangjiaPopup_ViewBinding(final JiangjiaPopup target, View source) {
    this.target = target;

    target.etPriceNow = Utils.findRequiredViewAsType(source, R.id.et_price_now, "field 'etPriceNow'", EditText.class);
    target.etPriceNew = Utils.findRequiredViewAsType(source, R.id.et_price_new, "field 'etPriceNew'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The view is kept here so unbind can still remove the listener after it has nulled the
    // popup's field.
    tvCancelView = view;
    // ButterKnife's debouncing listener drops further clicks until a reset it posts to the main
    // thread has run, so a double tap reaches onBindClick once.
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
    JiangjiaPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails the null check above.
    this.target = null;

    target.etPriceNow = null;
    target.etPriceNew = null;
    target.tvCancel = null;
    target.tvOk = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
