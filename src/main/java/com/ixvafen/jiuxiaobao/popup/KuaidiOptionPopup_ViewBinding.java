/*
 * Connects a KuaidiOptionPopup to its layout. It finds the title, the wheel and the close and
 * confirm views under the source view, assigns them to the popup's fields and sends taps on close
 * and confirm to onBindClick. Any missing or mistyped id makes the constructor throw. unbind
 * clears the fields and detaches both listeners, and a repeated call throws IllegalStateException.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.jiuxiaobao.R;

public class KuaidiOptionPopup_ViewBinding implements Unbinder {
  private KuaidiOptionPopup target;

  private View tvCloseView;

  private View tvConfirmView;

  public KuaidiOptionPopup_ViewBinding(KuaidiOptionPopup target) {
    // The popup serves as its own root, so its implementation layout must already be inflated when
    // this runs.
    this(target, target);
  }

  public KuaidiOptionPopup_ViewBinding(final KuaidiOptionPopup target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wheelOne = Utils.findRequiredViewAsType(source, R.id.wheel_one, "field 'wheelOne'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onBindClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Stored so the listener can be removed in unbind even after tvClose has been nulled on the
    // popup.
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onBindClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Confirm taps also go through a debouncing listener, so a quick double tap cannot call
    // selectedOption twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KuaidiOptionPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind reaches the IllegalStateException instead of running
    // twice.
    this.target = null;

    target.tvTitle = null;
    target.wheelOne = null;
    target.tvClose = null;
    target.tvConfirm = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
