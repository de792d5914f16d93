/*
 * Connects OrderHuishouInfoActivity's view fields to the views in its layout and routes clicks on
 * two of those views to onBindClick. The constructor looks up each id under a source view, checks
 * its type and writes it into the activity's field. The phone row and the cancel button are also
 * kept here so their listeners can be removed later. unbind() reverses all of this: it nulls every
 * field, detaches both listeners, and may be called only once per binding.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;

public class OrderHuishouInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null to mark the binding as cleared.
   */
  private OrderHuishouInfoActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View llTeltoView;

  private View tvCancelView;

  public OrderHuishouInfoActivity_ViewBinding(OrderHuishouInfoActivity target) {
    // Binding from the activity alone searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderHuishouInfoActivity_ViewBinding(final OrderHuishouInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and puts the quoted
    // field description in the message, so a layout mismatch fails at bind time instead of at
    // first use.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.ivOrderImgStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_img_status, "field 'ivOrderImgStatus'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvHuishishifuName = Utils.findRequiredViewAsType(source, R.id.tv_huishishifu_name, "field 'tvHuishishifuName'", TextView.class);
    target.tvHuishishifuTel = Utils.findRequiredViewAsType(source, R.id.tv_huishishifu_tel, "field 'tvHuishishifuTel'", TextView.class);
    // Clickable views are found and cast in two steps, so the same reference can receive the
    // listener and be stored for unbind().
    View view = Utils.findRequiredView(source, R.id.ll_telto, "field 'llTelto' and method 'onBindClick'");
    target.llTelto = Utils.castView(view, R.id.ll_telto, "field 'llTelto'", LinearLayout.class);
    llTeltoView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, then passes the view
    // to onBindClick, which tells the two clickable views apart by id.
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
    target.tvHuishouType = Utils.findRequiredViewAsType(source, R.id.tv_huishou_type, "field 'tvHuishouType'", TextView.class);
    target.tvHuishouZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_huishou_zhongliang, "field 'tvHuishouZhongliang'", TextView.class);
    target.tvRemarkLeft = Utils.findRequiredViewAsType(source, R.id.tv_remark_left, "field 'tvRemarkLeft'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llFeiyongInfo = Utils.findRequiredViewAsType(source, R.id.ll_feiyong_info, "field 'llFeiyongInfo'", LinearLayout.class);
    // The local variable view is reused for the second clickable view, whose listener forwards to
    // the same onBindClick.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvShijiZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_shiji_zhongliang, "field 'tvShijiZhongliang'", TextView.class);
    target.tvZongshouru = Utils.findRequiredViewAsType(source, R.id.tv_zongshouru, "field 'tvZongshouru'", TextView.class);
    target.tvShouruzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_shouruzhuangtai, "field 'tvShouruzhuangtai'", TextView.class);
    target.ll_shifu = Utils.findRequiredViewAsType(source, R.id.ll_shifu, "field 'll_shifu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderHuishouInfoActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvHuishouType = null;
    target.tvHuishouZhongliang = null;
    target.tvRemarkLeft = null;
    target.tvRemark = null;
    target.llFeiyongInfo = null;
    target.tvCancel = null;
    target.tvShijiZhongliang = null;
    target.tvZongshouru = null;
    target.tvShouruzhuangtai = null;
    target.ll_shifu = null;

    // Removing the listeners means the views no longer reach the activity through them after
    // unbinding.
    llTeltoView.setOnClickListener(null);
    llTeltoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
