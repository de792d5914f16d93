/*
 * Binds the success screen's finish button and message view to YUyueSuccessHuishouActivity. Clicks
 * on the button go to onBindClick through a debouncing listener. unbind clears both fields and
 * removes the listener, and it may be called only once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class YUyueSuccessHuishouActivity_ViewBinding implements Unbinder {
  private YUyueSuccessHuishouActivity target;

  private View tvWanchengView;

  public YUyueSuccessHuishouActivity_ViewBinding(YUyueSuccessHuishouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YUyueSuccessHuishouActivity_ViewBinding(final YUyueSuccessHuishouActivity target,
      View source) {
    this.target = target;

    View view;
    // The button is found untyped first so the same View can be kept in tvWanchengView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_wancheng, "field 'tvWancheng' and method 'onBindClick'");
    target.tvWancheng = Utils.castView(view, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
    tvWanchengView = view;
    // A debounced click goes to onBindClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    YUyueSuccessHuishouActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled tvWanchengView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWancheng = null;
    target.tvContent = null;

    // Removes the listener so the view no longer holds a path back to the activity through it.
    tvWanchengView.setOnClickListener(null);
    tvWanchengView = null;
  }
}
