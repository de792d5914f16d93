/*
 * Connects a FenleiPopup to its views. The constructor finds tv_cancel and recycle_view in source,
 * assigns them to the popup's fields and routes cancel clicks to onBindClick; unbind reverses this
 * and may run only once.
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

public class FenleiPopup_ViewBinding implements Unbinder {
  private FenleiPopup target;

  private View view7f0a0409;

  @UiThread
  public FenleiPopup_ViewBinding(FenleiPopup target) {
    // Passing the popup twice makes it both the target and the view root.
    this(target, target);
  }

  @UiThread
  public FenleiPopup_ViewBinding(final FenleiPopup target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field and method, when tv_cancel is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The view is held here so unbind can remove its listener.
    view7f0a0409 = view;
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
    FenleiPopup target = this.target;
    // target is cleared by the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.recycleView = null;

    view7f0a0409.setOnClickListener(null);
    view7f0a0409 = null;
  }
}
