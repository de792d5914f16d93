/*
 * Centered upgrade dialog that shows download progress arriving as ProgressEvent posts on
 * EventBus. It subscribes when created or about to be shown, and unsubscribes on dismiss, so
 * events only update it while it is visible. The status value chooses whether the close row is
 * shown. Tapping update shows the progress row, disables and greys the button, and asks the
 * listener to start the update. The close icon only dismisses.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.ProgressEvent;
import com.ixvafen.jiuxiaobao.bean.UpdateBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 升级弹窗
 *
 */

public class UpdatePopup extends CenterPopupView {

    UpdateListener updateListener;

    public interface UpdateListener {
        void update();

        void close();
    }

    Context ctx;
    UpdateBean bean;
    /**
     * 0 shows the close row and 1 hides it; any other value leaves the layout's default
     * visibility.
     */
    int status;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.pb_main_download)
    ProgressBar pbMainDownload;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public UpdatePopup(Context context, UpdateBean bean, int status) {
        super(context);
        ctx = context;
        this.bean = bean;
        this.status = status;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xupdate_dialog_app;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Checking first avoids registering the same subscriber twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);


        // Clears the layout's placeholder title and info text.
        tvTitle.setText("");
        tvUpdateInfo.setText("");


        if (status == 0) {
            llClose.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            llClose.setVisibility(View.GONE);
        }

    }

    /**
     * onCreate registers only on the first show; a popup shown again after a dismiss registers
     * here.
     */
    @Override
    protected void beforeShow() {
        super.beforeShow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. For example, progress
     * 512 of total 2048 gives 25.0, shown as "25%". Because the division is done in floats, a
     * total of 0 does not throw: 0/0 is NaN, whose intValue is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProgressEvent event) {
        //方法名随意
        pbMainDownload.setMax(event.total);
        pbMainDownload.setProgress(event.progress); //进度条
        try {
            Float b = Float.valueOf(event.progress) / Float.valueOf(event.total) * 100;
            tvBl.setText(b.intValue() + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_update, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                llProgress.setVisibility(View.VISIBLE);
                // Disabling clicks and greying the button stops a second tap from starting another
                // update. The listener must already be set.
                btnUpdate.setClickable(false);
                btnUpdate.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hint));
                updateListener.update();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
