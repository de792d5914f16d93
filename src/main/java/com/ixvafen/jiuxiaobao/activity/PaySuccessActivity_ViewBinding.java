/*
 * Binds the payment-success screen's order number, amount, time and pay-method text views, plus
 * its view-order button, into the activity's fields. Clicks on that button are debounced and
 * passed to the activity's onBindClick. unbind clears every bound field and detaches the click
 * listener. It works only once: a second call throws. The one-argument constructor searches the
 * window's decor view, so the lookups succeed only after the activity's layout has been set.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

/**
 * Binds the payment summary of PaySuccessActivity; tv_view_order goes to onBindClick.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * Kept apart from the activity's field so unbind can still reach the view to detach its
     * listener after it has nulled that field.
     */
    private View tvViewOrderView;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class throws IllegalStateException; the quoted text
        // names the field in that message.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPayMothod = Utils.findRequiredViewAsType(source, R.id.tv_pay_mothod, "field 'tvPayMothod'", TextView.class);
        // Fetched once as a plain View because the same view both fills tvViewOrder and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_view_order, "field 'tvViewOrder' and method 'onBindClick'");
        target.tvViewOrder = Utils.castView(view, R.id.tv_view_order, "field 'tvViewOrder'", TextView.class);
        tvViewOrderView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap opens the order only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.tvOrderNo = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.tvPayMothod = null;
        target.tvViewOrder = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        tvViewOrderView.setOnClickListener(null);
        tvViewOrderView = null;
    }
}
