/*
 * Wires a ConfirmYihuoGoodOrderActivity's views to its fields by resource id, including the
 * delivery label, freight text and freight row that its initAllMembersView and model write to.
 * Clicks on the two address rows and the submit button go to the activity's onViewClicked, which
 * tells them apart by view id. The constructor must finish before initAllMembersView touches those
 * fields. unbind runs at most once: it nulls every bound field and detaches the three listeners
 * through the kept view references.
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

public class ConfirmYihuoGoodOrderActivity_ViewBinding implements Unbinder {
  private ConfirmYihuoGoodOrderActivity target;

  private View llHaveAddressView;

  private View llNoAddressView;

  private View tvTijiaodingdanView;

  /**
   * Searches the window's decor view, which requires setContentView to have run already.
   */
  public ConfirmYihuoGoodOrderActivity_ViewBinding(ConfirmYihuoGoodOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmYihuoGoodOrderActivity_ViewBinding(final ConfirmYihuoGoodOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the quoted field description is used in the
    // error message.
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
    target.tvPeisongFangshi = Utils.findRequiredViewAsType(source, R.id.tv_peisong_fangshi, "field 'tvPeisongFangshi'", TextView.class);
    target.llYunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'llYunfei'", LinearLayout.class);
    target.tvAddress0 = Utils.findRequiredViewAsType(source, R.id.tv_address0, "field 'tvAddress0'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // The raw view is kept in llHaveAddressView so that unbind can still clear its listener once
    // target.llHaveAddress is null.
    view = Utils.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress' and method 'onViewClicked'");
    target.llHaveAddress = Utils.castView(view, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    llHaveAddressView = view;
    // Debouncing drops a click that follows another too closely, which keeps a double tap from
    // opening the address picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", TextView.class);
    // The submit button gets the same handler as the address rows, and onViewClicked branches on
    // getId.
    view = Utils.findRequiredView(source, R.id.tv_tijiaodingdan, "field 'tvTijiaodingdan' and method 'onViewClicked'");
    target.tvTijiaodingdan = Utils.castView(view, R.id.tv_tijiaodingdan, "field 'tvTijiaodingdan'", TextView.class);
    tvTijiaodingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmYihuoGoodOrderActivity target = this.target;
    // target doubles as the bound flag: it is non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress1 = null;
    target.llAddress = null;
    target.tvPeisong = null;
    target.tvPeisongFangshi = null;
    target.llYunfei = null;
    target.tvAddress0 = null;
    target.tvNickname = null;
    target.tvTel = null;
    target.llHaveAddress = null;
    target.llNoAddress = null;
    target.recycleView = null;
    target.tvMoney = null;
    target.etLiuyan = null;
    target.tvTijiaodingdan = null;

    // The listeners are cleared last, through the kept views, because the activity's fields were
    // set to null above.
    llHaveAddressView.setOnClickListener(null);
    llHaveAddressView = null;
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    tvTijiaodingdanView.setOnClickListener(null);
    tvTijiaodingdanView = null;
  }
}
