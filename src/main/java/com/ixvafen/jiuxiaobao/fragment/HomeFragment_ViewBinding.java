/*
 * Wires the views of the home screen layout to a HomeFragment and routes their taps to it. The
 * constructor looks up each required view in the root view `source`, stores it in the fragment's
 * field, and gives each clickable one a debounced listener. Every one of those listeners calls the
 * same `target.onBindClick(View)`, which tells the views apart by id. unbind() reverses this: it
 * nulls the fragment's fields, detaches every listener and drops the stored views, and it may run
 * only once.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.ixvafen.jiuxiaobao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it receives the views and the clicks. unbind() sets it to null, and that
   * null is what marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * This and the ten fields below keep each view that got a click listener, so unbind() can detach
   * exactly those listeners later. Four of them (ll_jiubaoshangcheng, ll_jiubaoyihuo,
   * ll_shangmenweixiu, ll_jinrijiage) have no matching field on the fragment and are held only
   * here.
   */
  private View view7f0a04b1;

  private View view7f0a03fa;

  private View view7f0a04d4;

  private View view7f0a045a;

  private View view7f0a045b;

  private View view7f0a045d;

  private View view7f0a04b4;

  private View view7f0a0202;

  private View view7f0a0203;

  private View view7f0a0224;

  private View view7f0a0201;

  /**
   * `source` must be the inflated root that contains every id used below. Each Utils.findRequired*
   * call throws if an id is missing, or if the view is not of the requested class. The quoted
   * description (such as "field 'tvTime'") is put into that error so the failing binding can be
   * named.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
    View view;
    // Views that are both a fragment field and a click source follow one pattern. They are found
    // once, cast to TextView for the field, kept in a local field for unbind(), and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBindClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0a04b1 = view;
    // DebouncingOnClickListener ignores a click that comes before it has re-enabled itself on the
    // main thread. A fast double tap therefore reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onBindClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f0a03fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue' and method 'onBindClick'");
    target.tvYuyue = Utils.castView(view, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    view7f0a04d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_paihang, "field 'tvMorePaihang' and method 'onBindClick'");
    target.tvMorePaihang = Utils.castView(view, R.id.tv_more_paihang, "field 'tvMorePaihang'", TextView.class);
    view7f0a045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Plain fields with no click handling: a typed lookup that checks the class is enough, and
    // nothing needs to be kept for unbind().
    target.recycleViewPaihang = Utils.findRequiredViewAsType(source, R.id.recycle_view_paihang, "field 'recycleViewPaihang'", RecyclerView.class);
    target.llPaihangbang = Utils.findRequiredViewAsType(source, R.id.ll_paihangbang, "field 'llPaihangbang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_shangcheng, "field 'tvMoreShangcheng' and method 'onBindClick'");
    target.tvMoreShangcheng = Utils.castView(view, R.id.tv_more_shangcheng, "field 'tvMoreShangcheng'", TextView.class);
    view7f0a045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.recycleViewShangcheng = Utils.findRequiredViewAsType(source, R.id.recycle_view_shangcheng, "field 'recycleViewShangcheng'", RecyclerView.class);
    target.llShangchengTuijian = Utils.findRequiredViewAsType(source, R.id.ll_shangcheng_tuijian, "field 'llShangchengTuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_yihuo, "field 'tvMoreYihuo' and method 'onBindClick'");
    target.tvMoreYihuo = Utils.castView(view, R.id.tv_more_yihuo, "field 'tvMoreYihuo'", TextView.class);
    view7f0a045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.recycleViewYihuo = Utils.findRequiredViewAsType(source, R.id.recycle_view_yihuo, "field 'recycleViewYihuo'", RecyclerView.class);
    target.llYihuoTuijian = Utils.findRequiredViewAsType(source, R.id.ll_yihuo_tuijian, "field 'llYihuoTuijian'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.tv_paihang_title = Utils.findRequiredViewAsType(source, R.id.tv_paihang_title, "field 'tv_paihang_title'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onBindClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f0a04b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Only the click is bound here. No fragment field receives this layout, so the view is
    // reachable only through this binding.
    view = Utils.findRequiredView(source, R.id.ll_jiubaoshangcheng, "method 'onBindClick'");
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiubaoyihuo, "method 'onBindClick'");
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangmenweixiu, "method 'onBindClick'");
    view7f0a0224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinrijiage, "method 'onBindClick'");
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  /**
   * Must be called once, after the fragment's views go away and before the fragment is reused with
   * a new view.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails fast instead of calling setOnClickListener on the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every fragment field stops the fragment from holding views of a layout that no
    // longer exists. Fields bound only for clicks have nothing to clear here.
    target.tvTodayPrice = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvYuyue = null;
    target.tvMorePaihang = null;
    target.recycleViewPaihang = null;
    target.llPaihangbang = null;
    target.tvMoreShangcheng = null;
    target.recycleViewShangcheng = null;
    target.llShangchengTuijian = null;
    target.tvMoreYihuo = null;
    target.recycleViewYihuo = null;
    target.llYihuoTuijian = null;
    target.tvCity = null;
    target.tvWendu = null;
    target.tv_paihang_title = null;
    target.marqueeView = null;
    target.banner = null;
    target.smartLayout = null;
    target.tvTitle = null;

    // Each anonymous listener captures `target`. Removing the listeners as well as nulling the
    // stored views breaks the link from the view tree back to the fragment.
    view7f0a04b1.setOnClickListener(null);
    view7f0a04b1 = null;
    view7f0a03fa.setOnClickListener(null);
    view7f0a03fa = null;
    view7f0a04d4.setOnClickListener(null);
    view7f0a04d4 = null;
    view7f0a045a.setOnClickListener(null);
    view7f0a045a = null;
    view7f0a045b.setOnClickListener(null);
    view7f0a045b = null;
    view7f0a045d.setOnClickListener(null);
    view7f0a045d = null;
    view7f0a04b4.setOnClickListener(null);
    view7f0a04b4 = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
  }
}
