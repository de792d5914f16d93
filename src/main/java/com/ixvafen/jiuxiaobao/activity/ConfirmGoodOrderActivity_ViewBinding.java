/*
 * Wires a ConfirmGoodOrderActivity's views to its fields by resource id, and sends clicks on the
 * two address rows and the submit button to the activity's onViewClicked. The constructor has to
 * run before the activity reads any of those fields. unbind undoes the wiring exactly once: it
 * nulls the fields and detaches the three click listeners. The three private View fields keep the
 * clickable views so their listeners can still be removed after the activity's own fields are
 * cleared.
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

public class ConfirmGoodOrderActivity_ViewBinding implements Unbinder {
  private ConfirmGoodOrderActivity target;

  private View llHaveAddressView;

  private View llNoAddressView;

  private View tvTijiaodingdanView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public ConfirmGoodOrderActivity_ViewBinding(ConfirmGoodOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmGoodOrderActivity_ViewBinding(final ConfirmGoodOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The "field '...'" text is only used to describe the view in the exception thrown when the id
    // is not found or has the wrong type.
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress0 = Utils.findRequiredViewAsType(source, R.id.tv_address0, "field 'tvAddress0'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // plain view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress' and method 'onViewClicked'");
    target.llHaveAddress = Utils.castView(view, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    llHaveAddressView = view;
    // The debouncing listener drops a click that comes too close after one it has just handled, so
    // a fast double tap on submit reaches onViewClicked once.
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
    ConfirmGoodOrderActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress1 = null;
    target.llAddress = null;
    target.tvAddress0 = null;
    target.tvNickname = null;
    target.tvTel = null;
    target.llHaveAddress = null;
    target.llNoAddress = null;
    target.recycleView = null;
    target.tvMoney = null;
    target.etLiuyan = null;
    target.tvTijiaodingdan = null;

    // Listeners are removed through the kept views, since the activity's fields were already
    // nulled above.
    llHaveAddressView.setOnClickListener(null);
    llHaveAddressView = null;
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    tvTijiaodingdanView.setOnClickListener(null);
    tvTijiaodingdanView = null;
  }
}
