/*
 * Binds eleven views of a YihuoAddActivity layout to its fields. Clicks on seven of them go to one
 * onBindClick handler. Clickable views are found untyped, cast for the field, kept in a private
 * field and given a debouncing listener. Plain views are found and cast in one call. unbind nulls
 * all eleven fields, then clears the seven listeners through the kept references, and it may be
 * called once.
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

public class YihuoAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private YihuoAddActivity target;

  /**
   * This and the six View fields below are kept only so unbind can remove their listeners.
   */
  private View tvEditView;

  private View tvAddressView;

  private View tvPriceView;

  private View tvPriceOldView;

  private View tvFahuofangshiView;

  private View tvTypeView;

  private View llYunfeiView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity layout.
   */
  public YihuoAddActivity_ViewBinding(YihuoAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class stops construction, with the description string in
   * the error.
   */
  public YihuoAddActivity_ViewBinding(final YihuoAddActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped so the same instance can be cast for tvEdit, kept in tvEditView and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onBindClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Every listener here calls the same onBindClick with the tapped view, which must branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The two edit texts and the image list get no listener; they are only assigned to fields.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view_img, "field 'recycleViewImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onBindClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onBindClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_old, "field 'tvPriceOld' and method 'onBindClick'");
    target.tvPriceOld = Utils.castView(view, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    tvPriceOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // tvFahuofangshi follows the same find, cast, keep and listen steps as the clickable views
    // above.
    view = Utils.findRequiredView(source, R.id.tv_fahuofangshi, "field 'tvFahuofangshi' and method 'onBindClick'");
    target.tvFahuofangshi = Utils.castView(view, R.id.tv_fahuofangshi, "field 'tvFahuofangshi'", TextView.class);
    tvFahuofangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onBindClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // tvYunfei is plain, but its parent-id view llYunfei below is clickable.
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    // The last clickable view is a LinearLayout, so it is cast to that type rather than TextView.
    view = Utils.findRequiredView(source, R.id.ll_yunfei, "field 'llYunfei' and method 'onBindClick'");
    target.llYunfei = Utils.castView(view, R.id.ll_yunfei, "field 'llYunfei'", LinearLayout.class);
    llYunfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YihuoAddActivity target = this.target;
    // Throws on a second call rather than failing on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all eleven bound views.
    target.tvEdit = null;
    target.etContent = null;
    target.recycleViewImg = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvFahuofangshi = null;
    target.etTitle = null;
    target.tvType = null;
    target.tvYunfei = null;
    target.llYunfei = null;

    // Each kept view loses its listener and is then nulled; the order matters because the activity
    // fields are already null.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvPriceOldView.setOnClickListener(null);
    tvPriceOldView = null;
    tvFahuofangshiView.setOnClickListener(null);
    tvFahuofangshiView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    llYunfeiView.setOnClickListener(null);
    llYunfeiView = null;
  }
}
