/*
 * Wires YuyueActivity's @BindView fields and its onBindClick handler to views in a layout, and
 * undoes this in unbind(). The constructor looks up each view by id and assigns it to the matching
 * activity field. The four clickable views (time, weight, submit, address) get a listener that
 * forwards to onBindClick, and they are also kept here so unbind can remove those listeners.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class YuyueActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private YuyueActivity target;

  private View timeView;

  private View feipinzhongliangView;

  private View yuyueView;

  private View addressView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole content of the
   * activity's window.
   */
  public YuyueActivity_ViewBinding(YuyueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuyueActivity_ViewBinding(final YuyueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressMenpaihao = Utils.findRequiredViewAsType(source, R.id.tv_address_menpaihao, "field 'tvAddressMenpaihao'", TextView.class);
    target.tvNameTel = Utils.findRequiredViewAsType(source, R.id.tv_name_tel, "field 'tvNameTel'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // Views that are both a field and a click target are found once with findRequiredView, cast
    // for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBindClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feipinzhongliang, "field 'tvFeipinzhongliang' and method 'onBindClick'");
    target.tvFeipinzhongliang = Utils.castView(view, R.id.tv_feipinzhongliang, "field 'tvFeipinzhongliang'", TextView.class);
    feipinzhongliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue' and method 'onBindClick'");
    target.tvYuyue = Utils.castView(view, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    yuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    target.llHaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onBindClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuyueActivity target = this.target;
    // Clearing target before anything else makes any later unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenlei = null;
    target.tvPrice = null;
    target.recycleView = null;
    target.tvMoren = null;
    target.tvAddress = null;
    target.tvAddressMenpaihao = null;
    target.tvNameTel = null;
    target.etName = null;
    target.etTel = null;
    target.tvTime = null;
    target.tvFeipinzhongliang = null;
    target.tvYuyue = null;
    target.llNoAddress = null;
    target.llHaveAddress = null;
    target.llAddress = null;

    // Detaching the listeners stops these views from holding the activity through the captured
    // target.
    timeView.setOnClickListener(null);
    timeView = null;
    feipinzhongliangView.setOnClickListener(null);
    feipinzhongliangView = null;
    yuyueView.setOnClickListener(null);
    yuyueView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
