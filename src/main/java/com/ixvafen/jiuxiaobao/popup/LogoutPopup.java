/*
 * Centered XPopup that reuses the generic confirm layout and, once onCreate has bound the views,
 * sets its fixed Chinese prompt and button texts. Cancel only dismisses. Confirm dismisses and
 * then calls LogoutListener.logout when a listener is set.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;

/**
 * Logout confirmation on the shared confirm layout. 确定 dismisses, then calls the listener.
 */
public class LogoutPopup extends CenterPopupView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * When null, confirm just dismisses and nothing else happens.
     */
    LogoutListener logoutListener;

    public LogoutPopup(Context context) {
        super(context);
    }

    /**
     * May be set after show(): it is read only on the click.
     */
    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come after super.onCreate, which puts the implementation layout in place;
        // before that, the fields are null.
        ButterKnife.bind(this);
        // These texts replace the layout's defaults each time the popup is created.
        tvTitle.setText("提示");
        tvContent.setText("确定退出登录吗？");
        tvCancel.setText("取消");
        tvConfirm.setText("确定");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Only the two bound ids reach here; any other id would do nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // dismiss() is called before the listener, so logout runs once closing of the
                // popup has begun.
                dismiss();
                if (logoutListener != null) {
                    logoutListener.logout();
                }
                break;
        }
    }

    public interface LogoutListener {
        void logout();
    }
}
