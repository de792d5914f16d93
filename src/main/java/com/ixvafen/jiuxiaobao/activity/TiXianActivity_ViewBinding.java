/*
 * Binds TiXianActivity's views the way ButterKnife does. The constructor finds each required view
 * under the source root, casts it and assigns it to the activity's public fields. It attaches
 * debouncing click listeners to four views, and each listener forwards to onBindClick. unbind()
 * then nulls those fields and detaches the listeners.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.widget.XCollapsingToolbarLayout;

/**
 * Holds the activity until unbind(); a null target marks the binding as already cleared.
 */
public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners after the activity
   * fields have been nulled.
   */
  private View ivMyFanhuiClickView;

  private View cardWeixinClickView;

  private View cardZhifubaoClickView;

  private View tvTixianClickView;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set or the
   * required views will not be found.
   */
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onBindClick'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    ivMyFanhuiClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after an earlier one, so a fast
    // double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", Toolbar.class);
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_weixin, "field 'cardWeixin' and method 'onBindClick'");
    target.cardWeixin = Utils.castView(view, R.id.card_weixin, "field 'cardWeixin'", CardView.class);
    cardWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_zhifubao, "field 'cardZhifubao' and method 'onBindClick'");
    target.cardZhifubao = Utils.castView(view, R.id.card_zhifubao, "field 'cardZhifubao'", CardView.class);
    cardZhifubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onBindClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivXuanWeixin = Utils.findRequiredViewAsType(source, R.id.iv_xuan_weixin, "field 'ivXuanWeixin'", ImageView.class);
    target.ivXuanZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_xuan_zhifubao, "field 'ivXuanZhifubao'", ImageView.class);
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind() call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyFanhui = null;
    target.rlHeader = null;
    target.tvMoneyTotal = null;
    target.llHead = null;
    target.coolapsingToolbar = null;
    target.appBar = null;
    target.etMoney = null;
    target.cardWeixin = null;
    target.cardZhifubao = null;
    target.tvShouxufei = null;
    target.tvTixian = null;
    target.ivXuanWeixin = null;
    target.ivXuanZhifubao = null;

    // Removing the listeners drops their references to the activity, which the anonymous listener
    // classes hold through target.
    ivMyFanhuiClickView.setOnClickListener(null);
    ivMyFanhuiClickView = null;
    cardWeixinClickView.setOnClickListener(null);
    cardWeixinClickView = null;
    cardZhifubaoClickView.setOnClickListener(null);
    cardZhifubaoClickView = null;
    tvTixianClickView.setOnClickListener(null);
    tvTixianClickView = null;
  }
}
