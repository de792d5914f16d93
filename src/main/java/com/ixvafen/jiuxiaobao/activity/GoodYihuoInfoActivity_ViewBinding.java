/*
 * Wires a GoodYihuoInfoActivity to its layout and undoes that wiring. The constructor first lets
 * the base binding bind its own views, then finds each required view by id under the source root,
 * stores it in the activity's fields and routes every clickable view to the activity's
 * onBindClick. unbind clears those fields and detaches the listeners, then calls the base unbind
 * last, reversing the constructor's order. Each binding can be unbound only once; a second unbind
 * call throws.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.MyRecycleViewActivity_ViewBinding;

public class GoodYihuoInfoActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null is the marker that the bindings were already cleared.
   */
  private GoodYihuoInfoActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View tvZixunmaijiaView;

  private View tvLijigoumaiView;

  private View tvJiangjiaView;

  private View tvBianjiView;

  private View tvXiajiaView;

  private View tvDelView;

  private View ivShareView;

  public GoodYihuoInfoActivity_ViewBinding(GoodYihuoInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodYihuoInfoActivity_ViewBinding(final GoodYihuoInfoActivity target, View source) {
    // The base binding runs first, so views it binds are in place before this class binds its own.
    super(target, source);

    this.target = target;

    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    View view = Utils.findRequiredView(source, R.id.tv_zixunmaijia, "field 'tvZixunmaijia' and method 'onBindClick'");
    target.tvZixunmaijia = Utils.castView(view, R.id.tv_zixunmaijia, "field 'tvZixunmaijia'", TextView.class);
    tvZixunmaijiaView = view;
    // A debouncing listener drops a repeat click that arrives before the first one is handled, so
    // onBindClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lijigoumai, "field 'tvLijigoumai' and method 'onBindClick'");
    target.tvLijigoumai = Utils.castView(view, R.id.tv_lijigoumai, "field 'tvLijigoumai'", TextView.class);
    tvLijigoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llBuyer = Utils.findRequiredViewAsType(source, R.id.ll_buyer, "field 'llBuyer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiangjia, "field 'tvJiangjia' and method 'onBindClick'");
    target.tvJiangjia = Utils.castView(view, R.id.tv_jiangjia, "field 'tvJiangjia'", TextView.class);
    tvJiangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onBindClick'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    tvBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiajia, "field 'tvXiajia' and method 'onBindClick'");
    target.tvXiajia = Utils.castView(view, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
    tvXiajiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onBindClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    // iv_share has no matching field in the activity, only a click handler, so this binding holds
    // its only reference.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onBindClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared first, which makes a second unbind fail fast.
    GoodYihuoInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartLayout = null;
    target.tvZixunmaijia = null;
    target.tvLijigoumai = null;
    target.llBuyer = null;
    target.tvJiangjia = null;
    target.tvBianji = null;
    target.tvXiajia = null;
    target.tvDel = null;
    target.llSeller = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    tvZixunmaijiaView.setOnClickListener(null);
    tvZixunmaijiaView = null;
    tvLijigoumaiView.setOnClickListener(null);
    tvLijigoumaiView = null;
    tvJiangjiaView.setOnClickListener(null);
    tvJiangjiaView = null;
    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    tvXiajiaView.setOnClickListener(null);
    tvXiajiaView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    super.unbind();
  }
}
