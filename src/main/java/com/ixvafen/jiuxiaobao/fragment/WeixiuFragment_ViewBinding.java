/*
 * Connects WeixiuFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the fragment's fields. It attaches debounced click listeners that all
 * forward to onBindClick. Views that get a listener are also kept here, so unbind can detach those
 * listeners after clearing the fragment's fields. The constructor needs the layout to exist
 * already, and unbind may be called only once.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixvafen.jiuxiaobao.R;

public class WeixiuFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private WeixiuFragment target;
    /**
     * These hold only the views that received click listeners, so that unbind can remove those
     * listeners later.
     */
    private View tvFenleiView;
    private View tvAddressView;
    private View tvTimeView;
    private View tvFeeDescView;
    private View tvYuyueView;
    private View tvAddressChangyongView;

    public WeixiuFragment_ViewBinding(final WeixiuFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted description is used only in that error message.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        View view;
        // One lookup feeds both the field and the listener, so the stored view and the clicked
        // view are the same instance.
        view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onBindClick'");
        target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
        tvFenleiView = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
        // after the previous one, so a quick double tap calls onBindClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view forwards to this one method, and the fragment tells them apart
                // by the id of the passed view.
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onBindClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBindClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // llFee and rlFee are plain field bindings with no listener, so unbind only has to clear
        // them.
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_fee_desc, "field 'tvFeeDesc' and method 'onBindClick'");
        target.tvFeeDesc = Utils.castView(view, R.id.tv_fee_desc, "field 'tvFeeDesc'", TextView.class);
        tvFeeDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.rlFee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue' and method 'onBindClick'");
        target.tvYuyue = Utils.castView(view, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
        tvYuyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // tv_address_changyong gets a listener but no field in WeixiuFragment, so it is reachable
        // only through tvAddressChangyongView.
        view = Utils.findRequiredView(source, R.id.tv_address_changyong, "method 'onBindClick'");
        tvAddressChangyongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeixiuFragment target = this.target;
        // A second unbind throws here instead of calling setOnClickListener on views that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // instance stays alive.
        target.tvCity = null;
        target.tvFenlei = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.llFee = null;
        target.tvFeeDesc = null;
        target.rlFee = null;
        target.tvYuyue = null;
        target.tvFee = null;
        target.banner = null;

        // Removing each listener breaks the reference from the view back to target through the
        // anonymous listener.
        tvFenleiView.setOnClickListener(null);
        tvFenleiView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvFeeDescView.setOnClickListener(null);
        tvFeeDescView = null;
        tvYuyueView.setOnClickListener(null);
        tvYuyueView = null;
        tvAddressChangyongView.setOnClickListener(null);
        tvAddressChangyongView = null;
    }
}
