/*
 * Connects PayYihuoActivity's annotated fields and its onBindClick handler to the views under a
 * root view. The constructor looks up each id, casts it and stores it in the activity's public
 * fields. For the three rows and the pay button, it also keeps the view in a private field and
 * installs a click listener that forwards to onBindClick. unbind undoes this: it drops the target,
 * nulls the activity's fields and detaches each listener, and it may be called only once.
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

public class PayYihuoActivity_ViewBinding implements Unbinder {
  private PayYihuoActivity target;

  private View view2131362638;

  private View view2131362642;

  private View view2131362632;

  private View view2131362940;

  /**
   * Uses the window's decor view as the root, so the content view must already be set;
   * findRequiredView throws if an id is not found.
   */
  public PayYihuoActivity_ViewBinding(PayYihuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayYihuoActivity_ViewBinding(final PayYihuoActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view; each is also saved in its own field so unbind
    // can detach its listener later.
    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onBindClick'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    view2131362638 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one's reset runs, so rapid double taps call onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onBindClick'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    view2131362642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivQianbao = Utils.findRequiredViewAsType(source, R.id.iv_qianbao, "field 'ivQianbao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qianbao, "field 'rlQianbao' and method 'onBindClick'");
    target.rlQianbao = Utils.castView(view, R.id.rl_qianbao, "field 'rlQianbao'", RelativeLayout.class);
    view2131362632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paynow, "field 'tvPaynow' and method 'onBindClick'");
    target.tvPaynow = Utils.castView(view, R.id.tv_paynow, "field 'tvPaynow'", TextView.class);
    view2131362940 = view;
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
    PayYihuoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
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

    // Removing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    view2131362638.setOnClickListener(null);
    view2131362638 = null;
    view2131362642.setOnClickListener(null);
    view2131362642 = null;
    view2131362632.setOnClickListener(null);
    view2131362632 = null;
    view2131362940.setOnClickListener(null);
    view2131362940 = null;
  }
}
