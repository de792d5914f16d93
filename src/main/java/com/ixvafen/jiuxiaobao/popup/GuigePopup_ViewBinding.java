/*
 * Connects a GuigePopup to its ten views. The constructor looks up each id in source and assigns
 * it to the matching popup field. iv_close, tv_buynow, tv_jian and tv_jia also get a debouncing
 * click listener that forwards to onViewClicked, and each of these four views is kept in a field
 * of its own. unbind clears the popup's fields and detaches those four listeners, and it may run
 * only once.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class GuigePopup_ViewBinding implements Unbinder {
  private GuigePopup target;

  /**
   * This field and the three View fields below keep the clickable views so unbind can remove their
   * listeners.
   */
  private View view7f0a01a4;

  private View view7f0a0406;

  private View view7f0a043b;

  private View view7f0a043a;

  @UiThread
  public GuigePopup_ViewBinding(GuigePopup target) {
    // With one argument, the popup itself is the root searched for every view.
    this(target, target);
  }

  @UiThread
  public GuigePopup_ViewBinding(final GuigePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class, and
    // the string names the field in that error.
    target.tvGoodYixuan = Utils.findRequiredViewAsType(source, R.id.tv_good_yixuan, "field 'tvGoodYixuan'", TextView.class);
    // Clickable views are fetched as plain View first, so the same object can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a01a4 = view;
    // All four listeners call the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodCukun = Utils.findRequiredViewAsType(source, R.id.tv_good_cukun, "field 'tvGoodCukun'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.recycleViewGuige = Utils.findRequiredViewAsType(source, R.id.recycle_view_guige, "field 'recycleViewGuige'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buynow, "field 'tvBuynow' and method 'onViewClicked'");
    target.tvBuynow = Utils.castView(view, R.id.tv_buynow, "field 'tvBuynow'", TextView.class);
    view7f0a0406 = view;
    // The buy button's listener is debounced like the others, so a fast double tap ignores a
    // repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onViewClicked'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    view7f0a043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onViewClicked'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    view7f0a043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuigePopup target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the popup's references to its views.
    target.tvGoodYixuan = null;
    target.ivClose = null;
    target.tvGoodCukun = null;
    target.tvGoodPrice = null;
    target.recycleViewGuige = null;
    target.tvBuynow = null;
    target.ivGoodImg = null;
    target.tvJian = null;
    target.tvGoodNum = null;
    target.tvJia = null;

    // Listeners are removed so the views no longer hold callbacks into the popup.
    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
    view7f0a0406.setOnClickListener(null);
    view7f0a0406 = null;
    view7f0a043b.setOnClickListener(null);
    view7f0a043b = null;
    view7f0a043a.setOnClickListener(null);
    view7f0a043a = null;
  }
}
