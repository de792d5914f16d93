/*
 * Wires BindAliPopup's views and clicks. The constructor finds the two text inputs and the two
 * buttons in the source view, stores them in the popup's fields and sends clicks from both buttons
 * to onBindClick; unbind reverses all of this. ButterKnife.bind(this) in the popup reaches this
 * class through its name.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class BindAliPopup_ViewBinding implements Unbinder {
  private BindAliPopup target;

  private View tvCancelView;

  private View tvOkView;

  public BindAliPopup_ViewBinding(BindAliPopup target) {
    // The popup itself serves as the view root that is searched for the ids.
    this(target, target);
  }

  public BindAliPopup_ViewBinding(final BindAliPopup target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout, naming the field in the message, so a layout
    // missing any of these ids fails at bind time.
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'etAlipay'", EditText.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onBindClick.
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
    BindAliPopup target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAlipay = null;
    target.etRealname = null;
    target.tvCancel = null;
    target.tvOk = null;

    // Removing the listeners lets the buttons stop referring to the popup.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
