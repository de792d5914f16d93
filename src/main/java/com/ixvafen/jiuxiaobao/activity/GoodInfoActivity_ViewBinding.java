/*
 * Looks up the views of a GoodInfoActivity layout by id and stores them into the activity's
 * fields. It also routes clicks on three of those views (share, spec row, buy now) to the
 * activity's onBindClick through debouncing click listeners. The one-argument constructor searches
 * the activity window's decor view, while the two-argument form accepts any root view. Each
 * clickable view is also kept in a field here so that unbind() can detach its listener. unbind()
 * clears the activity's view fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixvafen.jiuxiaobao.R;

public class GoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind(), and that null is what marks the bindings
   * as already cleared.
   */
  private GoodInfoActivity target;

  /**
   * The clickable views are held here as well as on the activity, so their listeners can still be
   * removed after the activity's fields are nulled.
   */
  private View ivShareView;

  private View llGoodGuigeView;

  private View tvBuynowView;

  public GoodInfoActivity_ViewBinding(GoodInfoActivity target) {
    // Uses the decor view as the search root, so ids are resolved across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public GoodInfoActivity_ViewBinding(final GoodInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type; the quoted text names the field in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    // Lookup and cast are split so the same View reference can be stored on the activity and also
    // retained here for listener removal.
    View view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onBindClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener means rapid repeated taps are not all forwarded to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvKucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tvKucun'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvGoodGuige = Utils.findRequiredViewAsType(source, R.id.tv_good_guige, "field 'tvGoodGuige'", TextView.class);
    // The local view variable is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.ll_good_guige, "field 'llGoodGuige' and method 'onBindClick'");
    target.llGoodGuige = Utils.castView(view, R.id.ll_good_guige, "field 'llGoodGuige'", LinearLayout.class);
    llGoodGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llWebviewContain = Utils.findRequiredViewAsType(source, R.id.ll_webview_contain, "field 'llWebviewContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buynow, "field 'tvBuynow' and method 'onBindClick'");
    target.tvBuynow = Utils.castView(view, R.id.tv_buynow, "field 'tvBuynow'", TextView.class);
    tvBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvGoodName = null;
    target.ivShare = null;
    target.tvKucun = null;
    target.tvXiaoliang = null;
    target.tvGoodGuige = null;
    target.llGoodGuige = null;
    target.llWebviewContain = null;
    target.tvBuynow = null;

    // Listeners are cleared because each anonymous listener captures the activity; the retained
    // fields are then dropped.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llGoodGuigeView.setOnClickListener(null);
    llGoodGuigeView = null;
    tvBuynowView.setOnClickListener(null);
    tvBuynowView = null;
  }
}
