/*
 * Connects OrderWeixiuInfoActivity's @BindView fields to views found by id under a root view.
 * Clicks on the contact row and on the action button go to the activity's onBindClick. Those two
 * views are kept in fields so that unbind can detach their listeners. unbind also nulls every
 * bound field, and a second call throws.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;

public class OrderWeixiuInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private OrderWeixiuInfoActivity target;

  /**
   * Contact row, kept only so that unbind can remove its click listener.
   */
  private View view7f0a0231;

  /**
   * Action button, kept for the same reason as the contact row.
   */
  private View view7f0a0409;

  @UiThread
  public OrderWeixiuInfoActivity_ViewBinding(OrderWeixiuInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWeixiuInfoActivity_ViewBinding(final OrderWeixiuInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. A layout mismatch therefore fails at bind time rather than as
    // a later null.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.ivOrderImgStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_img_status, "field 'ivOrderImgStatus'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvHuishishifuName = Utils.findRequiredViewAsType(source, R.id.tv_huishishifu_name, "field 'tvHuishishifuName'", TextView.class);
    target.tvHuishishifuTel = Utils.findRequiredViewAsType(source, R.id.tv_huishishifu_tel, "field 'tvHuishishifuTel'", TextView.class);
    // Clickable views are found once, cast into the field, remembered and then given a listener.
    // The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_telto, "field 'llTelto' and method 'onBindClick'");
    target.llTelto = Utils.castView(view, R.id.ll_telto, "field 'llTelto'", LinearLayout.class);
    view7f0a0231 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread next runs its queue,
    // so a quick double tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMenpaihao = Utils.findRequiredViewAsType(source, R.id.tv_menpaihao, "field 'tvMenpaihao'", TextView.class);
    target.tvNicknameTel = Utils.findRequiredViewAsType(source, R.id.tv_nickname_tel, "field 'tvNicknameTel'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_time, "field 'tvYuyueTime'", TextView.class);
    target.tvLianxiTel = Utils.findRequiredViewAsType(source, R.id.tv_lianxi_tel, "field 'tvLianxiTel'", TextView.class);
    target.tvRemarkLeft = Utils.findRequiredViewAsType(source, R.id.tv_remark_left, "field 'tvRemarkLeft'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llFeiyongInfo = Utils.findRequiredViewAsType(source, R.id.ll_feiyong_info, "field 'llFeiyongInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0a0409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llShifu = Utils.findRequiredViewAsType(source, R.id.ll_shifu, "field 'llShifu'", LinearLayout.class);
    target.tvWeixiuType = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_type, "field 'tvWeixiuType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWeixiuInfoActivity target = this.target;
    // A second call finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.tvOrderStatus = null;
    target.tvOrderStatusDesc = null;
    target.ivOrderImgStatus = null;
    target.ivHead = null;
    target.tvHuishishifuName = null;
    target.tvHuishishifuTel = null;
    target.llTelto = null;
    target.tvAddress = null;
    target.tvMenpaihao = null;
    target.tvNicknameTel = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvYuyueTime = null;
    target.tvLianxiTel = null;
    target.tvRemarkLeft = null;
    target.tvRemark = null;
    target.llFeiyongInfo = null;
    target.tvCancel = null;
    target.llShifu = null;
    target.tvWeixiuType = null;
    target.tvMoney = null;

    // Removing the listeners keeps the anonymous listeners, which hold the activity, from
    // outliving the binding.
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
    view7f0a0409.setOnClickListener(null);
    view7f0a0409 = null;
  }
}
