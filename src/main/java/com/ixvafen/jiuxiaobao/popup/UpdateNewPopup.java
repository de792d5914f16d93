/*
 * Bottom popup offering an app upgrade. When onCreate binds the views, bean.type "1" shows the
 * close icon and any other value hides it, leaving no close control in this layout. Tapping the
 * upgrade text calls the listener without dismissing, so the popup stays up. The close icon
 * dismisses.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.UpdateBean;

/**
 * 升级弹窗
 */

public class UpdateNewPopup extends BottomPopupView {



    UpdateListener updateListener;

    public interface UpdateListener {
        void update();
    }
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.pb_main_download)
    public ProgressBar pbMainDownload;
    @BindView(R.id.ll_progress)
    public LinearLayout llProgress;
    @BindView(R.id.tv_bl)
    public TextView tvBl;
    @BindView(R.id.tv_shengji)
    public TextView tvShengji;
    UpdateBean bean;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * The bean is required: onCreate reads bean.type without a null check.
     */
    public UpdateNewPopup(Context context, UpdateBean bean) {
        super(context);

        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_newupdate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Uses "1".equals so a null type counts as "not 1" and hides the close icon.
        if ("1".equals(bean.type)) {
            ivClose.setVisibility(View.VISIBLE);
        }else {
            ivClose.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.iv_close,R.id.tv_shengji})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_shengji:
                // The listener is called without a null check, so it must be set before this
                // button is tapped.
                updateListener.update();
                break;

        }
    }

}
