/*
 * Binds the views of MyFragment's layout to that fragment's fields and routes their clicks to one
 * handler. The constructor looks up each id in the inflated layout, casts it to the field's type
 * and stores it on the fragment. For clickable ids it also attaches a debouncing listener that
 * calls target.onBindClick and keeps the view in a private field. unbind reverses all of this, and
 * it can run once per binding.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;

/**
 * Holds the fragment and every view that got a listener, so unbind can reach them again after
 * construction. Any id added to the constructor with a listener needs a matching field here and a
 * matching reset in unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It is set to null there, and a second unbind call is
   * refused because of that.
   */
  private MyFragment target;

  /**
   * Each viewNNN field holds one view that received a click listener. It is kept only so unbind
   * can detach that listener, because the fragment may have no field for the view, as with
   * ll_qianbao and the rl_ rows.
   */
  private View view2131558670;

  private View view2131558847;

  private View view2131558849;

  private View view2131558677;

  private View view2131558620;

  private View view2131558621;

  private View view2131558622;

  private View view2131558623;

  private View view2131558624;

  private View view2131558633;

  private View view2131558634;

  private View view2131558635;

  private View view2131558636;

  private View view2131558637;

  private View view2131558640;

  private View view2131558641;

  private View view2131558642;

  private View view2131558643;

  private View view2131558645;

  private View view2131558648;

  private View view2131558647;

  private View view2131558650;

  private View view2131558652;

  private View view2131558654;

  private View view2131558646;

  /**
   * The source must contain every id looked up below, with a matching widget type. A missing id or
   * a wrong type makes ButterKnife's Utils throw IllegalStateException, and binding stops at that
   * id. Ids are processed top to bottom, so a failure partway leaves the earlier fields on the
   * fragment already assigned.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One scratch local is reused for every lookup. Each value is copied into its own viewNNN
    // field before the variable is overwritten by the next lookup.
    View view;
    // The quoted description is used only in the exception message if iv_head is absent. It names
    // both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onBindClick'");
    // The result is cast to CircleImageView. If the layout declares a different widget class at
    // iv_head, castView throws instead of assigning a wrong type.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view2131558670 = view;
    // DebouncingOnClickListener holds back a repeat click until the previous click has been
    // handled on the main thread, so rapid double taps reach onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself. That view is the only thing telling the
        // shared onBindClick which control fired.
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onBindClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view2131558847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // tv_id is display-only. findRequiredViewAsType does the lookup and cast in one step, and no
    // listener or viewNNN field is needed.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paiming, "field 'tvPaiming' and method 'onBindClick'");
    target.tvPaiming = Utils.castView(view, R.id.tv_paiming, "field 'tvPaiming'", TextView.class);
    view2131558849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // tv_money, like tv_id and ll_top, is looked up for display only and gets no click handling.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onBindClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    view2131558677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // ll_top has no listener, so unbind only clears the fragment field.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The tv_more_order_, tv_huishou_, tv_shangcheng_ and other tv_ ids from here on all follow
    // the same three-step pattern: field assignment, viewNNN storage, then a listener forwarding
    // to onBindClick.
    view = Utils.findRequiredView(source, R.id.tv_more_order_huishou, "field 'tvMoreOrderHuishou' and method 'onBindClick'");
    target.tvMoreOrderHuishou = Utils.castView(view, R.id.tv_more_order_huishou, "field 'tvMoreOrderHuishou'", TextView.class);
    view2131558620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huishou_daishangmen, "field 'tvHuishouDaishangmen' and method 'onBindClick'");
    target.tvHuishouDaishangmen = Utils.castView(view, R.id.tv_huishou_daishangmen, "field 'tvHuishouDaishangmen'", TextView.class);
    view2131558621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huishou_yishangmen, "field 'tvHuishouYishangmen' and method 'onBindClick'");
    target.tvHuishouYishangmen = Utils.castView(view, R.id.tv_huishou_yishangmen, "field 'tvHuishouYishangmen'", TextView.class);
    view2131558622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huishou_jiesuanzhong, "field 'tvHuishouJiesuanzhong' and method 'onBindClick'");
    target.tvHuishouJiesuanzhong = Utils.castView(view, R.id.tv_huishou_jiesuanzhong, "field 'tvHuishouJiesuanzhong'", TextView.class);
    view2131558623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huishou_yiwancheng, "field 'tvHuishouYiwancheng' and method 'onBindClick'");
    target.tvHuishouYiwancheng = Utils.castView(view, R.id.tv_huishou_yiwancheng, "field 'tvHuishouYiwancheng'", TextView.class);
    view2131558624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_order_shangcheng, "field 'tvMoreOrderShangcheng' and method 'onBindClick'");
    target.tvMoreOrderShangcheng = Utils.castView(view, R.id.tv_more_order_shangcheng, "field 'tvMoreOrderShangcheng'", TextView.class);
    view2131558633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangcheng_daifukuan, "field 'tvShangchengDaifukuan' and method 'onBindClick'");
    target.tvShangchengDaifukuan = Utils.castView(view, R.id.tv_shangcheng_daifukuan, "field 'tvShangchengDaifukuan'", TextView.class);
    view2131558634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangcheng_daifahuo, "field 'tvShangchengDaifahuo' and method 'onBindClick'");
    target.tvShangchengDaifahuo = Utils.castView(view, R.id.tv_shangcheng_daifahuo, "field 'tvShangchengDaifahuo'", TextView.class);
    view2131558635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangcheng_yifahuo, "field 'tvShangchengYifahuo' and method 'onBindClick'");
    target.tvShangchengYifahuo = Utils.castView(view, R.id.tv_shangcheng_yifahuo, "field 'tvShangchengYifahuo'", TextView.class);
    view2131558636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangcheng_yiwancheng, "field 'tvShangchengYiwancheng' and method 'onBindClick'");
    target.tvShangchengYiwancheng = Utils.castView(view, R.id.tv_shangcheng_yiwancheng, "field 'tvShangchengYiwancheng'", TextView.class);
    view2131558637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_order_yigou, "field 'tvMoreOrderYigou' and method 'onBindClick'");
    target.tvMoreOrderYigou = Utils.castView(view, R.id.tv_more_order_yigou, "field 'tvMoreOrderYigou'", TextView.class);
    view2131558640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_order_weixiu, "field 'tvMoreOrderWeixiu' and method 'onBindClick'");
    target.tvMoreOrderWeixiu = Utils.castView(view, R.id.tv_more_order_weixiu, "field 'tvMoreOrderWeixiu'", TextView.class);
    view2131558641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wodefabu, "field 'tvWodefabu' and method 'onBindClick'");
    target.tvWodefabu = Utils.castView(view, R.id.tv_wodefabu, "field 'tvWodefabu'", TextView.class);
    view2131558642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_febxianghaoyou, "field 'tvFebxianghaoyou' and method 'onBindClick'");
    target.tvFebxianghaoyou = Utils.castView(view, R.id.tv_febxianghaoyou, "field 'tvFebxianghaoyou'", TextView.class);
    view2131558643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianxikefu, "field 'tvLianxikefu' and method 'onBindClick'");
    target.tvLianxikefu = Utils.castView(view, R.id.tv_lianxikefu, "field 'tvLianxikefu'", TextView.class);
    view2131558645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xitongshezhi, "field 'tvXitongshezhi' and method 'onBindClick'");
    target.tvXitongshezhi = Utils.castView(view, R.id.tv_xitongshezhi, "field 'tvXitongshezhi'", TextView.class);
    view2131558648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // From here on, the ids are bound for clicks only. The fragment gets no field, so the
    // description mentions just the method, and the stored viewNNN field is the sole reference
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "method 'onBindClick'");
    view2131558647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huishoudingdan, "method 'onBindClick'");
    view2131558650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yihuodingdan, "method 'onBindClick'");
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shangchengdingdan, "method 'onBindClick'");
    view2131558654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixiudingdan, "method 'onBindClick'");
    view2131558646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  /**
   * This must run while the views still exist, after which the fragment no longer sees any bound
   * view and no listener can call back into it. Calling it a second time throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target doubles as the "already unbound" flag. Null means a previous call cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the rest of the work, so even a reentrant or
    // repeated call sees null and fails fast.
    this.target = null;

    // Fragment fields are set to null so the fragment does not keep views alive beyond the layout
    // they came from. Code in the fragment must therefore null-check them after unbind.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvPaiming = null;
    target.tvMoney = null;
    target.tvTixian = null;
    target.llTop = null;
    target.tvMoreOrderHuishou = null;
    target.tvHuishouDaishangmen = null;
    target.tvHuishouYishangmen = null;
    target.tvHuishouJiesuanzhong = null;
    target.tvHuishouYiwancheng = null;
    target.tvMoreOrderShangcheng = null;
    target.tvShangchengDaifukuan = null;
    target.tvShangchengDaifahuo = null;
    target.tvShangchengYifahuo = null;
    target.tvShangchengYiwancheng = null;
    target.tvMoreOrderYigou = null;
    target.tvMoreOrderWeixiu = null;
    target.tvWodefabu = null;
    target.tvFebxianghaoyou = null;
    target.tvLianxikefu = null;
    target.tvXitongshezhi = null;

    // Removing each listener drops the anonymous instances that capture target, so clicking a
    // stale view can no longer reach the fragment. The field is then cleared so the binding holds
    // no views either.
    view2131558670.setOnClickListener(null);
    view2131558670 = null;
    view2131558847.setOnClickListener(null);
    view2131558847 = null;
    view2131558849.setOnClickListener(null);
    view2131558849 = null;
    view2131558677.setOnClickListener(null);
    view2131558677 = null;
    view2131558620.setOnClickListener(null);
    view2131558620 = null;
    view2131558621.setOnClickListener(null);
    view2131558621 = null;
    view2131558622.setOnClickListener(null);
    view2131558622 = null;
    view2131558623.setOnClickListener(null);
    view2131558623 = null;
    view2131558624.setOnClickListener(null);
    view2131558624 = null;
    view2131558633.setOnClickListener(null);
    view2131558633 = null;
    view2131558634.setOnClickListener(null);
    view2131558634 = null;
    view2131558635.setOnClickListener(null);
    view2131558635 = null;
    view2131558636.setOnClickListener(null);
    view2131558636 = null;
    view2131558637.setOnClickListener(null);
    view2131558637 = null;
    view2131558640.setOnClickListener(null);
    view2131558640 = null;
    view2131558641.setOnClickListener(null);
    view2131558641 = null;
    view2131558642.setOnClickListener(null);
    view2131558642 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
    view2131558645.setOnClickListener(null);
    view2131558645 = null;
    view2131558648.setOnClickListener(null);
    view2131558648 = null;
    view2131558647.setOnClickListener(null);
    view2131558647 = null;
    view2131558650.setOnClickListener(null);
    view2131558650 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558654.setOnClickListener(null);
    view2131558654 = null;
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
  }
}
