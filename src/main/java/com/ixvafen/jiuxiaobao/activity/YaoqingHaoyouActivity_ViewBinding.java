/*
 * Binds seven views of YaoqingHaoyouActivity's layout to its fields. It sends clicks on the save
 * text and the back icon to onBindClick through debouncing listeners. unbind nulls the seven
 * fields and removes both listeners, and it may run only once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class YaoqingHaoyouActivity_ViewBinding implements Unbinder {
  private YaoqingHaoyouActivity target;

  private View tvSaveView;

  private View ivFanhuiView;

  /**
   * Searches the whole window layout, so the content view must already be set.
   */
  public YaoqingHaoyouActivity_ViewBinding(YaoqingHaoyouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YaoqingHaoyouActivity_ViewBinding(final YaoqingHaoyouActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvYaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tvYaoqingma'", TextView.class);
    // Found untyped first so the same View can be kept in tvSaveView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener forwards the tapped view once per burst of rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onBindClick'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YaoqingHaoyouActivity target = this.target;
    // Fails fast if the binding is already cleared, instead of dereferencing nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQr = null;
    target.tvYaoqingma = null;
    target.tvSave = null;
    target.nested = null;
    target.ivFanhui = null;
    target.rlHeader = null;

    // Listeners are removed through the kept references because the activity fields were nulled
    // just above.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
  }
}
