/*
 * Binds PayActivity's ten view fields by resource ID. Clicks on the three method rows and the pay
 * button go to target.onBindClick through debouncing listeners. Those four views are kept so that
 * unbind can remove their listeners.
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

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View rlWeixinView;

  private View rlZhifubaoView;

  private View rlQianbaoView;

  private View tvPaynowView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the decor view, so any view in the activity's window can be matched.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    // These are the four IDs in PayActivity's @OnClick list. onBindClick tells them apart with
    // view.getId().
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onBindClick'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    // The debouncing listener drops a rapid second tap, which keeps the pay button from firing
    // twice before the first click is handled.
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
    PayActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field this binding set, so the activity stops referencing its views.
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

    // Removing the listeners releases the anonymous listeners, which capture the activity as
    // target.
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
