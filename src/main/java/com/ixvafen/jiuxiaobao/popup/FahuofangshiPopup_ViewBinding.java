/*
 * Connects a FahuofangshiPopup to its views. The constructor looks up tv_cancel and recycle_view
 * in source, stores them in the popup's fields and sends cancel clicks to onBindClick; unbind
 * undoes all of this.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class FahuofangshiPopup_ViewBinding implements Unbinder {
  private FahuofangshiPopup target;

  private View view7f0a0409;

  @UiThread
  public FahuofangshiPopup_ViewBinding(FahuofangshiPopup target) {
    // With one argument, the popup itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public FahuofangshiPopup_ViewBinding(final FahuofangshiPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_cancel, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The view is kept so unbind can detach its click listener later.
    view7f0a0409 = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FahuofangshiPopup target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.recycleView = null;

    view7f0a0409.setOnClickListener(null);
    view7f0a0409 = null;
  }
}
