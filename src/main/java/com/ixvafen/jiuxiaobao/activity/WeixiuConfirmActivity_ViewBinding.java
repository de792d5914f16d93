/*
 * Binds sixteen views of a WeixiuConfirmActivity layout to the activity's fields and sends clicks
 * on five of them to its onBindClick. The constructor finds each view by id under the given root
 * and casts it to the field's type. For each clickable view it also keeps the plain View in a
 * private field and attaches a debouncing listener that calls target.onBindClick. unbind reverses
 * this: it nulls all sixteen activity fields, then removes the five listeners through the kept
 * references. It can run only once per binding object.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class WeixiuConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as "already unbound".
   */
  private WeixiuConfirmActivity target;

  /**
   * This and the next four View fields exist only so unbind can still reach the clickable views
   * after the activity's own fields have been nulled.
   */
  private View llAddressView;

  private View tvWeixiuFeiyongDescView;

  private View tvWeixiuGenghuanView;

  private View tvYuyueNowView;

  private View tvTimeView;

  public WeixiuConfirmActivity_ViewBinding(WeixiuConfirmActivity target) {
    // Searches from the window's decor view, so the whole activity layout is in scope; the content
    // view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string is used only in the error raised when an id is missing or the view has
   * the wrong class.
   */
  public WeixiuConfirmActivity_ViewBinding(final WeixiuConfirmActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view: it is found untyped, cast for the field, stored
    // for unbind, then given its listener.
    View view;
    target.tvAddress0 = Utils.findRequiredViewAsType(source, R.id.tv_address0, "field 'tvAddress0'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llHaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    // Done in two steps, unlike the plain fields, so one View instance serves as the typed field,
    // the kept reference and the listener host.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onBindClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // The debouncing listener from the binding library ignores a click that arrives before the
    // previous click's reset has run, so a rapid double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; all five listeners call the same onBindClick, which has to tell
        // them apart by the view's id.
        target.onBindClick(p0);
      }
    });
    target.tvWeixiuType = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_type, "field 'tvWeixiuType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weixiu_feiyong_desc, "field 'tvWeixiuFeiyongDesc' and method 'onBindClick'");
    target.tvWeixiuFeiyongDesc = Utils.castView(view, R.id.tv_weixiu_feiyong_desc, "field 'tvWeixiuFeiyongDesc'", TextView.class);
    tvWeixiuFeiyongDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvWeixiuMoney = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_money, "field 'tvWeixiuMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weixiu_genghuan, "field 'tvWeixiuGenghuan' and method 'onBindClick'");
    target.tvWeixiuGenghuan = Utils.castView(view, R.id.tv_weixiu_genghuan, "field 'tvWeixiuGenghuan'", TextView.class);
    tvWeixiuGenghuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yuyue_now, "field 'tvYuyueNow' and method 'onBindClick'");
    target.tvYuyueNow = Utils.castView(view, R.id.tv_yuyue_now, "field 'tvYuyueNow'", TextView.class);
    tvYuyueNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivImageType = Utils.findRequiredViewAsType(source, R.id.iv_image_type, "field 'ivImageType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBindClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeixiuConfirmActivity target = this.target;
    // A second call fails here with a clear message instead of a NullPointerException on the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a later unbind hits the check above.
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.tvAddress0 = null;
    target.tvAddress1 = null;
    target.tvNickname = null;
    target.tvTel = null;
    target.llHaveAddress = null;
    target.llNoAddress = null;
    target.llAddress = null;
    target.tvWeixiuType = null;
    target.tvWeixiuFeiyongDesc = null;
    target.tvWeixiuMoney = null;
    target.tvWeixiuGenghuan = null;
    target.tvMoney = null;
    target.etRemark = null;
    target.tvYuyueNow = null;
    target.ivImageType = null;
    target.tvTime = null;

    // Uses the kept views because target.llAddress and the other activity fields were nulled
    // above; each reference is nulled after its listener is removed.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvWeixiuFeiyongDescView.setOnClickListener(null);
    tvWeixiuFeiyongDescView = null;
    tvWeixiuGenghuanView.setOnClickListener(null);
    tvWeixiuGenghuanView = null;
    tvYuyueNowView.setOnClickListener(null);
    tvYuyueNowView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
