/*
 * Connects MyPaimingActivity's annotated fields and its address click handler to views in the
 * inflated layout, and disconnects them on unbind. The constructor first lets the base binding
 * bind inherited views, then looks up each view by id and assigns it to the activity's field.
 * unbind clears those fields, detaches the one click listener and then calls the base unbind.
 * Binding must happen before the fields are used, and unbind may run only once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.MyRecycleViewActivity_ViewBinding;
import com.ixvafen.jiuxiaobao.widget.XCollapsingToolbarLayout;

public class MyPaimingActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * Holds the activity being bound; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private MyPaimingActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the address row.
   */
  private View llAddressView;

  @UiThread
  public MyPaimingActivity_ViewBinding(MyPaimingActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the whole content
    // hierarchy is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaimingActivity_ViewBinding(final MyPaimingActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted
    // description names the field in that error.
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressMenpaihao = Utils.findRequiredViewAsType(source, R.id.tv_address_menpaihao, "field 'tvAddressMenpaihao'", TextView.class);
    target.tvNameTel = Utils.findRequiredViewAsType(source, R.id.tv_name_tel, "field 'tvNameTel'", TextView.class);
    target.llHaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    // The address row is both a field and a click source, so it is found once, cast for the field,
    // and kept for the listener.
    View view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onBindClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // The debouncing listener ignores further clicks until the main thread has run a re-enable
    // posted after the previous click. It then forwards each accepted click to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvPersonTotal = Utils.findRequiredViewAsType(source, R.id.tv_person_total, "field 'tvPersonTotal'", TextView.class);
    target.tvTopArea = Utils.findRequiredViewAsType(source, R.id.tv_top_area, "field 'tvTopArea'", TextView.class);
    target.tvTopCity = Utils.findRequiredViewAsType(source, R.id.tv_top_city, "field 'tvTopCity'", TextView.class);
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
    target.tvLeijiTotal = Utils.findRequiredViewAsType(source, R.id.tv_leiji_total, "field 'tvLeijiTotal'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
    target.tvOrderQu = Utils.findRequiredViewAsType(source, R.id.tv_order_qu, "field 'tvOrderQu'", TextView.class);
    target.tvOrderShi = Utils.findRequiredViewAsType(source, R.id.tv_order_shi, "field 'tvOrderShi'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.llSelfPaihang = Utils.findRequiredViewAsType(source, R.id.ll_self_paihang, "field 'llSelfPaihang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPaimingActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoNetwork = null;
    target.llNoAddress = null;
    target.tvMoren = null;
    target.tvAddress = null;
    target.tvAddressMenpaihao = null;
    target.tvNameTel = null;
    target.llHaveAddress = null;
    target.llAddress = null;
    target.tvPersonTotal = null;
    target.tvTopArea = null;
    target.tvTopCity = null;
    target.coolapsingToolbar = null;
    target.tvLeijiTotal = null;
    target.appBar = null;
    target.recycleView = null;
    target.smartLayout = null;
    target.lottieView = null;
    target.llLoading = null;
    target.tvNickname = null;
    target.tvMoneyYear = null;
    target.tvOrderQu = null;
    target.tvOrderShi = null;
    target.tvMoneyTotal = null;
    target.llSelfPaihang = null;

    // Removing the listener drops the anonymous class's reference to the activity it captured.
    llAddressView.setOnClickListener(null);
    llAddressView = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
