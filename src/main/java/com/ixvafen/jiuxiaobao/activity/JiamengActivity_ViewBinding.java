/*
 * Binds JiamengActivity's eight view fields by id and routes clicks on the submit text and the
 * back icon to its onBindClick. unbind nulls those fields and removes both listeners, and can run
 * only once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class JiamengActivity_ViewBinding implements Unbinder {
  private JiamengActivity target;

  private View tvTijiaoView;

  private View ivMyFanhuiView;

  public JiamengActivity_ViewBinding(JiamengActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JiamengActivity_ViewBinding(final JiamengActivity target, View source) {
    // Kept until unbind; null signals the bindings are cleared.
    this.target = target;

    // Each lookup throws if its id is absent, and the message uses the quoted description.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onBindClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    // Debouncing drops a repeat tap that arrives before the first one is handled, so one submit
    // tap cannot fire the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onBindClick'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    ivMyFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JiamengActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNo = null;
    target.etTel = null;
    target.etAddress = null;
    target.tvTijiao = null;
    target.nested = null;
    target.ivMyFanhui = null;
    target.flBack = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled above.
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
    ivMyFanhuiView.setOnClickListener(null);
    ivMyFanhuiView = null;
  }
}
