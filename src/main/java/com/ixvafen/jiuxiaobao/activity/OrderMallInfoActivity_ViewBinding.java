/*
 * Connects the annotated fields of OrderMallInfoActivity to the views under a given root and wires
 * its click handlers. The constructor looks up each id and stores the view in the matching public
 * field. For the six click targets it also attaches a DebouncingOnClickListener that forwards to
 * onBindClick, and it keeps those six views in its own fields so unbind can detach their
 * listeners. unbind then clears the activity's fields and may run only once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class OrderMallInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind is detected.
   */
  private OrderMallInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from each clickable view.
   */
  private View tvKuaidiNameView;

  private View tvKuaidiNumView;

  private View tvCancelView;

  private View tvPaynowView;

  private View tvQuerenshouhuoView;

  private View tvBuyMoreView;

  /**
   * Uses the activity's window decor view as the root, so every id must exist somewhere in the
   * content set on that window.
   */
  public OrderMallInfoActivity_ViewBinding(OrderMallInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target receives the views.
   */
  public OrderMallInfoActivity_ViewBinding(final OrderMallInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so the layout must hold all of these ids.
    target.tvAddress0 = Utils.findRequiredViewAsType(source, R.id.tv_address0, "field 'tvAddress0'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llHaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.llMendian = Utils.findRequiredViewAsType(source, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Clickable views are found as a plain View first, cast for the field, and saved in this
    // class's own field so the same object can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_kuaidi_name, "field 'tvKuaidiName' and method 'onBindClick'");
    target.tvKuaidiName = Utils.castView(view, R.id.tv_kuaidi_name, "field 'tvKuaidiName'", TextView.class);
    tvKuaidiNameView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onBindClick once. p0 is the clicked view, whose id onBindClick switches
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llKuaidiName = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_name, "field 'llKuaidiName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kuaidi_num, "field 'tvKuaidiNum' and method 'onBindClick'");
    target.tvKuaidiNum = Utils.castView(view, R.id.tv_kuaidi_num, "field 'tvKuaidiNum'", TextView.class);
    tvKuaidiNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llKuaidiNum = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_num, "field 'llKuaidiNum'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paynow, "field 'tvPaynow' and method 'onBindClick'");
    target.tvPaynow = Utils.castView(view, R.id.tv_paynow, "field 'tvPaynow'", TextView.class);
    tvPaynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_querenshouhuo, "field 'tvQuerenshouhuo' and method 'onBindClick'");
    target.tvQuerenshouhuo = Utils.castView(view, R.id.tv_querenshouhuo, "field 'tvQuerenshouhuo'", TextView.class);
    tvQuerenshouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_more, "field 'tvBuyMore' and method 'onBindClick'");
    target.tvBuyMore = Utils.castView(view, R.id.tv_buy_more, "field 'tvBuyMore'", TextView.class);
    tvBuyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llPaymethod = Utils.findRequiredViewAsType(source, R.id.ll_paymethod, "field 'llPaymethod'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderMallInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no views after unbind and the fields read
    // null until a new binding is made.
    target.tvAddress0 = null;
    target.tvAddress1 = null;
    target.tvNickname = null;
    target.tvTel = null;
    target.llHaveAddress = null;
    target.llNoAddress = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopTime = null;
    target.llMendian = null;
    target.recycleView = null;
    target.tvMoney = null;
    target.tvLiuyan = null;
    target.tvStatus = null;
    target.tvKuaidiName = null;
    target.llKuaidiName = null;
    target.tvKuaidiNum = null;
    target.llKuaidiNum = null;
    target.tvPayType = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.tvCancel = null;
    target.tvPaynow = null;
    target.tvQuerenshouhuo = null;
    target.tvBuyMore = null;
    target.llPaymethod = null;

    // Each listener refers to target, so removing the listeners drops that link from the views;
    // the saved View fields are then nulled.
    tvKuaidiNameView.setOnClickListener(null);
    tvKuaidiNameView = null;
    tvKuaidiNumView.setOnClickListener(null);
    tvKuaidiNumView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPaynowView.setOnClickListener(null);
    tvPaynowView = null;
    tvQuerenshouhuoView.setOnClickListener(null);
    tvQuerenshouhuoView = null;
    tvBuyMoreView.setOnClickListener(null);
    tvBuyMoreView = null;
  }
}
