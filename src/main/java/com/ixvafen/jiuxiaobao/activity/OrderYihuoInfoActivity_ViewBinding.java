/*
 * Connects an OrderYihuoInfoActivity to its layout. The constructor looks up each required view by
 * resource ID and stores it in the activity's matching field. For eleven clickable views it also
 * installs a debouncing listener that forwards to target.onBindClick. Those eleven views are kept
 * in private fields so that unbind can detach their listeners after it clears the activity's
 * fields. A missing ID, or a view of the wrong class, makes the ButterKnife Utils lookup throw
 * during construction, so the layout must contain every ID listed here. unbind may run only once;
 * a second call throws.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class OrderYihuoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. unbind treats null here as the marker that the
   * bindings are already cleared.
   */
  private OrderYihuoInfoActivity target;

  /**
   * Clickable views are held here as well as in the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View llHaveAddressView;

  private View llNoAddressView;

  private View tvKuaidiNameView;

  private View tvKuaidiNumView;

  private View tvCancelView;

  private View tvLianxiView;

  private View tvPaynowView;

  private View tvQuerenshouhuoView;

  private View tvXiugaijiageView;

  private View tvLianxiMaijiaView;

  private View tvFahuoView;

  public OrderYihuoInfoActivity_ViewBinding(OrderYihuoInfoActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's window can be
    // matched by ID.
    this(target, target.getWindow().getDecorView());
  }

  public OrderYihuoInfoActivity_ViewBinding(final OrderYihuoInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: findRequiredView fetches it, castView
    // checks its class for the field, and then the listener is attached to the same object.
    View view;
    target.tvAddress0 = Utils.findRequiredViewAsType(source, R.id.tv_address0, "field 'tvAddress0'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // The description string only appears in the exception message when the ID is absent or the
    // view has the wrong class.
    view = Utils.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress' and method 'onBindClick'");
    target.llHaveAddress = Utils.castView(view, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    llHaveAddressView = view;
    // Every listener forwards to the single handler onBindClick and passes the clicked view, so
    // the activity must tell clicks apart by view ID. The debouncing base class drops a repeat
    // click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onBindClick'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These views are bound as plain fields with no listener attached.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.llMendian = Utils.findRequiredViewAsType(source, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tvKuaidiName is both a field and a click source, while its container llKuaidiName is bound
    // only as a field.
    view = Utils.findRequiredView(source, R.id.tv_kuaidi_name, "field 'tvKuaidiName' and method 'onBindClick'");
    target.tvKuaidiName = Utils.castView(view, R.id.tv_kuaidi_name, "field 'tvKuaidiName'", TextView.class);
    tvKuaidiNameView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_lianxi, "field 'tvLianxi' and method 'onBindClick'");
    target.tvLianxi = Utils.castView(view, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    tvLianxiView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_xiugaijiage, "field 'tvXiugaijiage' and method 'onBindClick'");
    target.tvXiugaijiage = Utils.castView(view, R.id.tv_xiugaijiage, "field 'tvXiugaijiage'", TextView.class);
    tvXiugaijiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianxi_maijia, "field 'tvLianxiMaijia' and method 'onBindClick'");
    target.tvLianxiMaijia = Utils.castView(view, R.id.tv_lianxi_maijia, "field 'tvLianxiMaijia'", TextView.class);
    tvLianxiMaijiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fahuo, "field 'tvFahuo' and method 'onBindClick'");
    target.tvFahuo = Utils.castView(view, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
    tvFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The last four views are bound without listeners, so none of them needs a private field for
    // unbind.
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.rlYunfei = Utils.findRequiredViewAsType(source, R.id.rl_yunfei, "field 'rlYunfei'", RelativeLayout.class);
    target.tvPeisongFangshi = Utils.findRequiredViewAsType(source, R.id.tv_peisong_fangshi, "field 'tvPeisongFangshi'", TextView.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    OrderYihuoInfoActivity target = this.target;
    // Rejects a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity stops referencing its views once
    // unbound.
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
    target.tvLianxi = null;
    target.tvPaynow = null;
    target.tvQuerenshouhuo = null;
    target.tvXiugaijiage = null;
    target.tvLianxiMaijia = null;
    target.tvFahuo = null;
    target.tvYunfei = null;
    target.rlYunfei = null;
    target.tvPeisongFangshi = null;
    target.llAddressInfo = null;

    // Clearing each listener drops the anonymous listener objects, which hold the activity through
    // the captured target. Each view field is then nulled so the binding keeps no views either.
    llHaveAddressView.setOnClickListener(null);
    llHaveAddressView = null;
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    tvKuaidiNameView.setOnClickListener(null);
    tvKuaidiNameView = null;
    tvKuaidiNumView.setOnClickListener(null);
    tvKuaidiNumView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvLianxiView.setOnClickListener(null);
    tvLianxiView = null;
    tvPaynowView.setOnClickListener(null);
    tvPaynowView = null;
    tvQuerenshouhuoView.setOnClickListener(null);
    tvQuerenshouhuoView = null;
    tvXiugaijiageView.setOnClickListener(null);
    tvXiugaijiageView = null;
    tvLianxiMaijiaView.setOnClickListener(null);
    tvLianxiMaijiaView = null;
    tvFahuoView.setOnClickListener(null);
    tvFahuoView = null;
  }
}
