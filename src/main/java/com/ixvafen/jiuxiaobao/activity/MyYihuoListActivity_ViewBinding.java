/*
 * Extends the list-screen binding of MyRecycleViewActivity_ViewBinding with MyYihuoListActivity's
 * own views: the no-network panel, tab bar, list, refresh layout, loading animation and loading
 * panel. The parent binds first in the constructor. unbind clears this class's fields and then
 * lets the parent clear its own.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.MyRecycleViewActivity_ViewBinding;

/**
 * Binds the tab bar and list views of MyYihuoListActivity.
 */
public class MyYihuoListActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
    /**
     * This class's own typed reference to the activity, separate from any the parent holds, so the
     * fields set here can be cleared.
     */
    private MyYihuoListActivity target;

    @UiThread
    public MyYihuoListActivity_ViewBinding(MyYihuoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyYihuoListActivity_ViewBinding(MyYihuoListActivity target, View source) {
        // Parent bindings run first, so a view missing from the parent's set fails there before
        // these lookups run.
        super(target, source);

        this.target = target;

        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYihuoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoNetwork = null;
        target.tabLayout = null;
        target.recycleView = null;
        target.smartLayout = null;
        target.lottieView = null;
        target.llLoading = null;

        // Called last, after this class's own check, so a repeated unbind throws above before the
        // parent is touched.
        super.unbind();
    }
}
