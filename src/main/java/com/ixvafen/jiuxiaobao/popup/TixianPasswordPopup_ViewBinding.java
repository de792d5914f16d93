/*
 * Connects TixianPasswordPopup's fields to its views and routes close and forgot taps to
 * onBindClick. The constructor looks up each required id under the source view, casts it, and
 * stores it on the target. The two clickable views are kept so unbind can detach their listeners.
 * unbind nulls every field and may be called only once.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.verify.VerifyCodeEditText;

public class TixianPasswordPopup_ViewBinding implements Unbinder {
  private TixianPasswordPopup target;

  private View ivCloseView;

  private View tvForgotView;

  public TixianPasswordPopup_ViewBinding(TixianPasswordPopup target) {
    // Uses the popup itself as the root view for the id lookups.
    this(target, target);
  }

  public TixianPasswordPopup_ViewBinding(final TixianPasswordPopup target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error built from this description if the id is absent. The
    // click listener debounces repeated taps before calling onBindClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onBindClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These views are only stored on the target and get no click handling.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", VerifyCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onBindClick'");
    target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
    tvForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTixianType = Utils.findRequiredViewAsType(source, R.id.tv_tixian_type, "field 'tvTixianType'", TextView.class);
  }

  @Override
  public void unbind() {
    TixianPasswordPopup target = this.target;
    // Clearing target first makes any second unbind throw instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvMoney = null;
    target.editCode = null;
    target.tvForgot = null;
    target.tvTixianType = null;

    // Removing the listeners drops their references to the popup, so the views no longer keep it
    // reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvForgotView.setOnClickListener(null);
    tvForgotView = null;
  }
}
