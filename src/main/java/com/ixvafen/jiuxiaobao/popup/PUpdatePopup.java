/*
 * Centred dialog for an app update that receives download progress as ProgressEvent messages on
 * the default EventBus. status decides whether the close row is shown. The update button works in
 * two steps tracked by clickFlag. The first tap shows the progress row, greys out and disables the
 * button and calls UpdateListener.update. When an event reports progress equal to total, the
 * button is enabled again, recoloured and relabelled, and the next tap calls installApk. The
 * dialog subscribes when created or shown and unsubscribes on dismiss.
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

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.ProgressEvent;
import com.ixvafen.jiuxiaobao.bean.UpdateBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PUpdatePopup extends CenterPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.pb_main_download)
    ProgressBar pbMainDownload;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.btn_update)
    TextView btnUpdate;

    /**
     * 0 shows the close row and 1 hides it. Any other value leaves the layout's own visibility.
     */
    int status;

    Context ctx;
    UpdateListener updateListener;

    UpdateBean bean;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public PUpdatePopup(Context context, UpdateBean bean, int status) {
        super(context);
        this.ctx = context;
        this.bean = bean;
        this.status = status;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The check matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        tvTitle.setText("发现新版本");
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
        // Stops progress events from reaching a dismissed dialog. The next show registers again in
        // beforeShow.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread delivery lets this update views even when progress is posted from a download
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProgressEvent event) {
        pbMainDownload.setMax(event.total);
        pbMainDownload.setProgress(event.progress);
        try {
            Float progress = Float.valueOf(event.progress);
            Float total = Float.valueOf(event.total);
            // For example, 512 of 2048 gives 25.0, shown as 25%. With a total of 0, float division
            // yields NaN or Infinity rather than throwing.
            Float bl = progress / total * 100;
            tvBl.setText(bl.intValue() + "%");
            // The Float is unboxed and compared with 100, which holds exactly when progress equals
            // total, because x / x is 1.0.
            if (bl == 100) {
                btnUpdate.setClickable(true);
                btnUpdate.setBackgroundResource(R.drawable.radius_solid_theme30);
                clickFlag = 2;
                btnUpdate.setText("立即安装");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 means the next tap starts the download and 2 means it installs. Only event sets it to 2.
     */
    int clickFlag = 1;

    @OnClick({R.id.iv_close, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_update:
                if (clickFlag == 1)//下载
                {
                    llProgress.setVisibility(View.VISIBLE);
                    //禁止点击
                    btnUpdate.setClickable(false);
                    // The button stays disabled until event sees the download complete and
                    // re-enables it.
                    btnUpdate.setBackgroundResource(R.drawable.radius_solid_gray30);
                    // updateListener must be set before the first tap.
                    updateListener.update();
                } else if (clickFlag == 2)//安装更新
                {
                    updateListener.installApk();
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xupdate_dialog_app;
    }

    public interface UpdateListener {
        public void update();
        public void installApk();
    }
}
