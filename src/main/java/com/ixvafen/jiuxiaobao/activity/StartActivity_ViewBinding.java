/*
 * Binds StartActivity's ll_qidong view into its llQidong field, throwing if the view is missing or
 * not a LinearLayout; unbind clears that field and the stored target, and a second unbind throws.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.llQidong = Utils.findRequiredViewAsType(source, R.id.ll_qidong, "field 'llQidong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQidong = null;
  }
}
