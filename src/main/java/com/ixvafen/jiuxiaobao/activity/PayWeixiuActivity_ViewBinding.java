/*
 * Connects PayWeixiuActivity's view fields and click handler to its layout. The constructor finds
 * each view by ID under a source view, casts it to the field's type, and stores it on the
 * activity. It also gives the four clickable views a DebouncingOnClickListener that forwards to
 * onBindClick. unbind reverses this by nulling the activity's view fields and removing the
 * listeners, and it may succeed only once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class PayWeixiuActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PayWeixiuActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View rlWeixinView;
  private View rlZhifubaoView;
  private View rlQianbaoView;
  private View tvPaynowView;

  /**
   * Uses the window's decor view as the root under which every ID is searched.
   */
  public PayWeixiuActivity_ViewBinding(PayWeixiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWeixiuActivity_ViewBinding(final PayWeixiuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the ID is missing or
    // the view has another type, so field types and the layout must stay in sync.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    View view;
    // Views that are both a field and a click target are found once, cast for the field, and kept
    // as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onBindClick'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onBindClick'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivQianbao = Utils.findRequiredViewAsType(source, R.id.iv_qianbao, "field 'ivQianbao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qianbao, "field 'rlQianbao' and method 'onBindClick'");
    target.rlQianbao = Utils.castView(view, R.id.rl_qianbao, "field 'rlQianbao'", RelativeLayout.class);
    rlQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paynow, "field 'tvPaynow' and method 'onBindClick'");
    target.tvPaynow = Utils.castView(view, R.id.tv_paynow, "field 'tvPaynow'", TextView.class);
    tvPaynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
  }

  @Override
  public void unbind() {
    PayWeixiuActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.ivWeixin = null;
    target.rlWeixin = null;
    target.ivZhifubao = null;
    target.rlZhifubao = null;
    target.ivQianbao = null;
    target.rlQianbao = null;
    target.tvPayMoney = null;
    target.tvPaynow = null;
    target.tvYue = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    rlQianbaoView.setOnClickListener(null);
    rlQianbaoView = null;
    tvPaynowView.setOnClickListener(null);
    tvPaynowView = null;
  }
}
