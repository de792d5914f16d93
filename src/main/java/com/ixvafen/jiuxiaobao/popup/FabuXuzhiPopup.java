/*
 * Centered dialog that shows a web page from the app's API base URL with a type=4 query and offers
 * cancel and OK. initPopupContent binds the views, clears the WebView cache so the page is fetched
 * again, loads it and sets a default font size of 15. initPopup repeats the load on a popup that
 * is already bound. Both buttons dismiss the dialog, and OK then calls MyClickListener.click.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;

public class FabuXuzhiPopup extends CenterPopupView {

    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_fabuxuzhi;
    }

    public FabuXuzhiPopup(Context context) {
        super(context);
    }

    /**
     * Captured in initPopupContent right after binding. initPopup uses it only when webview is
     * non-null, which holds only after that method has run.
     */
    WebSettings webSettings;
    public FabuXuzhiPopup initPopup(){
        if(webview!=null){
            //清除缓存
            webview.clearCache(true);
            String url = getContext().getString(R.string.api_base_url) + "Detail/content?type=4";
            webview.loadUrl(url);
            webSettings.setDefaultFontSize(15);
        }
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        webview.clearCache(true);
        String url = getContext().getString(R.string.api_base_url) + "Detail/content?type=4";
        webview.loadUrl(url);
        webSettings = webview.getSettings();
        webSettings.setDefaultFontSize(15);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                // Called without a null check, so the listener must be set before OK is tapped.
                myClickListener.click();
                break;
        }
    }

    public interface MyClickListener {
        void click();
    }


}
