/*
 * Connects UpdateNewPopup's close icon and upgrade text to onBindClick, and stores those two views
 * plus the progress bar, progress row and percent text on the target. Each view is found by id
 * under the source view and must be present. unbind clears the target fields and detaches the two
 * click listeners, and it throws if called a second time.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class UpdateNewPopup_ViewBinding implements Unbinder {
  private UpdateNewPopup target;

  private View ivCloseView;

  private View tvShengjiView;

  public UpdateNewPopup_ViewBinding(UpdateNewPopup target) {
    // The popup is both the binding target and the root view searched for ids.
    this(target, target);
  }

  public UpdateNewPopup_ViewBinding(final UpdateNewPopup target, View source) {
    this.target = target;

    View view;
    // The close icon is kept in ivCloseView so unbind can remove its debounced click listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onBindClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The upgrade text is handled the same way and goes to the same onBindClick method, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_shengji, "field 'tvShengji' and method 'onBindClick'");
    target.tvShengji = Utils.castView(view, R.id.tv_shengji, "field 'tvShengji'", TextView.class);
    tvShengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These views are only stored on the target; none of them gets a listener.
    target.pbMainDownload = Utils.findRequiredViewAsType(source, R.id.pb_main_download, "field 'pbMainDownload'", ProgressBar.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateNewPopup target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvShengji = null;
    target.pbMainDownload = null;
    target.llProgress = null;
    target.tvBl = null;

    // Detaching the listeners drops the anonymous classes' references to the popup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvShengjiView.setOnClickListener(null);
    tvShengjiView = null;
  }
}
