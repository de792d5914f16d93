/*
 * Binds SetActivity's settings screen by looking up each row, label and image in a view tree and
 * storing it in the activity's fields. Every clickable view is hooked to the activity's single
 * onBindClick handler. Each lookup is required and fails on a missing or wrongly typed view, so
 * the constructor must run after the layout is inflated. The private View fields keep the
 * clickable views so unbind can detach their listeners later. unbind then clears the activity
 * fields and can run only once.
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

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private SetActivity target;

  /**
   * Each of these View fields holds one clickable view from the constructor, kept only so unbind
   * can remove its listener; the ll_fankui view has no activity field and is reachable only
   * through view7f0a01fa.
   */
  private View view7f0a0200;

  private View view7f0a020b;

  private View view7f0a0230;

  private View view7f0a01f6;

  private View view7f0a01f8;

  private View view7f0a01f7;

  private View view7f0a023c;

  private View view7f0a01a7;

  private View view7f0a01fd;

  private View view7f0a01ed;

  private View view7f0a023b;

  private View view7f0a023e;

  private View view7f0a0208;

  private View view7f0a0228;

  private View view7f0a0227;

  private View view7f0a01fa;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched;
   * setContentView must already have run or the required lookups throw.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable row follows the same order: find the view, cast it into the activity field,
   * keep it in a private field, then attach the listener. Views that are only displayed (ivHead,
   * tvNickname, tvTel and the two tvShouquan labels) get a typed lookup and no listener.
   */
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view in turn before it is copied into its own
    // field.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onBindClick'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view7f0a0200 = view;
    // DebouncingOnClickListener ignores a tap that follows another one too quickly, so a rapid
    // double tap reaches onBindClick once. The anonymous listener captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one onBindClick serves every row and has to tell
        // them apart by the view it receives.
        target.onBindClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onBindClick'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    view7f0a020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onBindClick'");
    target.llTel = Utils.castView(view, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    view7f0a0230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_address, "field 'llEditAddress' and method 'onBindClick'");
    target.llEditAddress = Utils.castView(view, R.id.ll_edit_address, "field 'llEditAddress'", LinearLayout.class);
    view7f0a01f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_password, "field 'llEditPassword' and method 'onBindClick'");
    target.llEditPassword = Utils.castView(view, R.id.ll_edit_password, "field 'llEditPassword'", LinearLayout.class);
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_mobile, "field 'llEditMobile' and method 'onBindClick'");
    target.llEditMobile = Utils.castView(view, R.id.ll_edit_mobile, "field 'llEditMobile'", LinearLayout.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghu_xieyi, "field 'llYonghuXieyi' and method 'onBindClick'");
    target.llYonghuXieyi = Utils.castView(view, R.id.ll_yonghu_xieyi, "field 'llYonghuXieyi'", LinearLayout.class);
    view7f0a023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // This clickable view is an ImageView, not a LinearLayout; castView throws if the layout gives
    // it another type.
    view = Utils.findRequiredView(source, R.id.iv_gexinghua, "field 'ivGexinghua' and method 'onBindClick'");
    target.ivGexinghua = Utils.castView(view, R.id.iv_gexinghua, "field 'ivGexinghua'", ImageView.class);
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gexinghuatuijian, "field 'llGexinghuatuijian' and method 'onBindClick'");
    target.llGexinghuatuijian = Utils.castView(view, R.id.ll_gexinghuatuijian, "field 'llGexinghuatuijian'", LinearLayout.class);
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onBindClick'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view7f0a01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi_xieyi, "field 'llYinsiXieyi' and method 'onBindClick'");
    target.llYinsiXieyi = Utils.castView(view, R.id.ll_yinsi_xieyi, "field 'llYinsiXieyi'", LinearLayout.class);
    view7f0a023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "field 'llZhuxiao' and method 'onBindClick'");
    target.llZhuxiao = Utils.castView(view, R.id.ll_zhuxiao, "field 'llZhuxiao'", LinearLayout.class);
    view7f0a023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onBindClick'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    view7f0a0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvShouquanZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_shouquan_zhifubao, "field 'tvShouquanZhifubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shouquan_zhixian, "field 'llShouquanZhixian' and method 'onBindClick'");
    target.llShouquanZhixian = Utils.castView(view, R.id.ll_shouquan_zhixian, "field 'llShouquanZhixian'", LinearLayout.class);
    view7f0a0228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvShouquanWeixin = Utils.findRequiredViewAsType(source, R.id.tv_shouquan_weixin, "field 'tvShouquanWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shouquan_weixin, "field 'llShouquanWeixin' and method 'onBindClick'");
    target.llShouquanWeixin = Utils.castView(view, R.id.ll_shouquan_weixin, "field 'llShouquanWeixin'", LinearLayout.class);
    view7f0a0227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // ll_fankui is bound for its click only, with no activity field, so unbind has no activity
    // field to clear for it and only removes its listener.
    view = Utils.findRequiredView(source, R.id.ll_fankui, "method 'onBindClick'");
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears this.target before doing any work, so a repeat call hits the null check
    // and throws instead of clearing twice.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the bindings are
    // released.
    target.ivHead = null;
    target.llHead = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.tvTel = null;
    target.llTel = null;
    target.llEditAddress = null;
    target.llEditPassword = null;
    target.llEditMobile = null;
    target.llYonghuXieyi = null;
    target.ivGexinghua = null;
    target.llGexinghuatuijian = null;
    target.llAbout = null;
    target.llYinsiXieyi = null;
    target.llZhuxiao = null;
    target.llLogout = null;
    target.tvShouquanZhifubao = null;
    target.llShouquanZhixian = null;
    target.tvShouquanWeixin = null;
    target.llShouquanWeixin = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener; each view field is nulled afterwards so this binder holds no views
    // either.
    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a0230.setOnClickListener(null);
    view7f0a0230 = null;
    view7f0a01f6.setOnClickListener(null);
    view7f0a01f6 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a023c.setOnClickListener(null);
    view7f0a023c = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a023b.setOnClickListener(null);
    view7f0a023b = null;
    view7f0a023e.setOnClickListener(null);
    view7f0a023e = null;
    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
    view7f0a0228.setOnClickListener(null);
    view7f0a0228 = null;
    view7f0a0227.setOnClickListener(null);
    view7f0a0227 = null;
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
  }
}
