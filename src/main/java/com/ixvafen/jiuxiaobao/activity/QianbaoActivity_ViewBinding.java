/*
 * Connects QianbaoActivity's fields to views in its layout, then detaches them when unbind is
 * called. The constructor looks up each required view under the given root and stores it in the
 * matching field. It also registers debounced click listeners on two of those views, and both
 * forward to the activity's onBindClick. The superclass binding handles its own views through
 * super(target, source) and super.unbind(). unbind can succeed once; a second call throws.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.MyRecycleViewActivity_ViewBinding;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;
import com.ixvafen.jiuxiaobao.widget.XCollapsingToolbarLayout;

public class QianbaoActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; null marks the bindings as already cleared.
     */
    private QianbaoActivity target;
    /**
     * Held apart from the activity field so unbind can still remove the click listener after that
     * field is nulled.
     */
    private View ivMyFanhuiView;
    private View llTixianView;

    public QianbaoActivity_ViewBinding(QianbaoActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public QianbaoActivity_ViewBinding(final QianbaoActivity target, View source) {
        // The base binding runs first, so its views are bound before this class binds its own.
        super(target, source);
        this.target = target;
        // findRequiredView throws if the id is absent; the description names both the field and
        // the method for that error message.
        View view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onBindClick'");
        target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
        this.ivMyFanhuiView = view;
        // ButterKnife's debouncing listener ignores repeat taps in quick succession, then passes
        // the clicked view on, so one handler can serve several views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });

        // findRequiredViewAsType both finds and casts, failing if the view is missing or of
        // another type.
        target.tvTixianjilu = Utils.findRequiredViewAsType(source, R.id.tv_tixianjilu, "field 'tvTixianjilu'", TextView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Same pattern as the back view: the field, a kept reference for unbind, and a listener
        // routed to onBindClick.
        View view2 = Utils.findRequiredView(source, R.id.ll_tixian, "field 'llTixian' and method 'onBindClick'");
        target.llTixian = Utils.castView(view2, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
        this.llTixianView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });

        target.tvShouruTotal = Utils.findRequiredViewAsType(source, R.id.tv_shouru_total, "field 'tvShouruTotal'", TextView.class);
        target.tvTixianTotal = Utils.findRequiredViewAsType(source, R.id.tv_tixian_total, "field 'tvTixianTotal'", TextView.class);
        target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QianbaoActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields again and hit
        // already-cleared listener views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first records that unbinding has begun.
            this.target = null;
            target.ivMyFanhui = null;
            target.tvTixianjilu = null;
            target.rlHeader = null;
            target.llNoNetwork = null;
            target.ivHead = null;
            target.tvName = null;
            target.tvMoney = null;
            target.llTixian = null;
            target.tvShouruTotal = null;
            target.tvTixianTotal = null;
            target.coolapsingToolbar = null;
            target.tabLayout = null;
            target.appBar = null;
            target.recycleView = null;
            target.smartLayout = null;
            target.lottieView = null;
            target.llLoading = null;
            // The listeners capture the activity, so they are removed to stop the views from
            // keeping it reachable.
            this.ivMyFanhuiView.setOnClickListener(null);
            this.ivMyFanhuiView = null;
            this.llTixianView.setOnClickListener(null);
            this.llTixianView = null;
            // Base bindings are released last, after this class's own fields and listeners.
            super.unbind();
        }
    }
}
