/*
 * Binds the QuyuXuanzeActivity views into the activity's fields and sends clicks on tv_ok and
 * tv_area to its onBindClick; unbind undoes all of it. Every lookup is required, so the
 * constructor fails if any of these ids is missing from the layout. The constructor must therefore
 * run after the layout is set. unbind can run only once, because it clears target and throws on a
 * second call.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.jiuxiaobao.R;

public class QuyuXuanzeActivity_ViewBinding implements Unbinder {
  private QuyuXuanzeActivity target;

  private View tvOkView;

  private View tvAreaView;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's content are
   * found.
   */
  public QuyuXuanzeActivity_ViewBinding(QuyuXuanzeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuyuXuanzeActivity_ViewBinding(final QuyuXuanzeActivity target, View source) {
    this.target = target;

    View view;
    target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
    target.wheel2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheel2'", WheelView.class);
    target.wheel3 = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'wheel3'", WheelView.class);
    // The view is fetched untyped first so the same instance can be kept in tvOkView for unbind,
    // then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both buttons share onBindClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onBindClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuyuXuanzeActivity target = this.target;
    // A second unbind finds target null and throws rather than touching listeners that were
    // already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheel1 = null;
    target.wheel2 = null;
    target.wheel3 = null;
    target.tvOk = null;
    target.tvArea = null;
    target.etAddress = null;
    target.recycleView = null;

    // The listeners are cleared because these anonymous listeners hold the activity through
    // target.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
