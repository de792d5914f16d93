/*
 * Bottom sheet showing a Lottie animation under a fixed "Loading..." caption. It has no buttons or
 * callbacks, so the caller must dismiss it. initPopupContent binds the two views and then sets the
 * caption and the animation resource.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;

public class BottomLoadingPopup extends BottomPopupView {

    @BindView(R.id.lottie_view)
    public LottieAnimationView lottieView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_myloading;
    }

    public BottomLoadingPopup(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        tvTitle.setText("Loading...");

        lottieView.setAnimation(R.raw.animation_loading_bottom_2);
    }
}
