/*
 * Passes scrim changes to the base layout and keeps its own copy of the state, so the listener
 * hears only transitions.
 */
package com.ixvafen.jiuxiaobao.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * CollapsingToolbarLayout that reports when its scrims are shown or hidden.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private OnScrimsListener onScrimsListener;
    /**
     * Starts false, so a first hide reports nothing and a first show reports true.
     */
    private boolean scrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrimsListener(OnScrimsListener onScrimsListener) {
        this.onScrimsListener = onScrimsListener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The base class handles the call before the listener is told.
        super.setScrimsShown(shown, animate);
        // Only a change of state is reported.
        if (scrimsShown != shown) {
            scrimsShown = shown;
            // The state is tracked even without a listener, so a listener set later hears only
            // future changes.
            if (onScrimsListener != null) {
                onScrimsListener.onScrimsStateChange(this, shown);
            }
        }
    }

    public interface OnScrimsListener {
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
