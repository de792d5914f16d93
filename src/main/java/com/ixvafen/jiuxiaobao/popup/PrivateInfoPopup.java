/*
 * Centered consent dialog whose description text is built in onCreate with two clickable link
 * spans, one per bracketed document title. Each link starts H5Activity with an int extra "type", 1
 * for the first link and 2 for the second, leaving the dialog open. The two buttons are bound
 * through ButterKnife and forward to the listener interface.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.H5Activity;

/**
 * Centered consent dialog. tv_login means agree (closes the dialog) and tv_logout means refuse (it
 * stays up); the listener must be set first.
 */
public class PrivateInfoPopup extends CenterPopupView {


    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    MyOnClickListener myOnClickListener;

    public PrivateInfoPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the span build below, since tvDesc is null until then.
        ButterKnife.bind(this);

        // setClickSpan with false draws the link in theme_blue without an underline;
        // setForegroundColor also colours it before and after the span is active.
        SpanUtils.with(tvDesc).append("在使用我们产品或服务前请务必打开链接并阅读").append("《用户协议》").setForegroundColor(getContext().getResources().getColor(R.color.theme_blue)).setClickSpan(getContext().getResources().getColor(R.color.theme_blue), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is the popup's context, and the extra value 1 tells H5Activity
                // which page to show.
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 1));
            }
        }).append("和").append("《隐私政策》").setForegroundColor(getContext().getResources().getColor(R.color.theme_blue)).setClickSpan(getContext().getResources().getColor(R.color.theme_blue), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same activity is reused for the second document, told apart only by the
                // extra value 2.
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 2));
            }
        }).append("帮助您了解我们收集、使用、存储和共享个人信息的情况，了解您的相关权利。为了帮您更好的使用汇精易购，在首次安装时，我们会向您询问是否授权您的如下权限:").create();
    }

    @OnClick({R.id.tv_login, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                dismiss();
                myOnClickListener.agree();
                break;
            case R.id.tv_logout:
                // Unlike agree, this branch does not call dismiss, so the listener decides what
                // happens next.
                myOnClickListener.refuse();
                break;
        }
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void agree();

        void refuse();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_private_info_popup;
    }
}
