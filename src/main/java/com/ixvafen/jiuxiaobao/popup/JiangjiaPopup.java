/*
 * A centered dialog for entering a new price next to the current one. setNowPrice stores the
 * current price and shows it at once if the views are bound. initPopupContent binds the views,
 * shows the stored price and makes that field read-only. On OK, a non-empty new price goes to the
 * ConfirmListener, which must be set beforehand; the dialog then closes and both fields are
 * cleared.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

public class JiangjiaPopup extends CenterPopupView {
    String nowPrice;
    public JiangjiaPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. It works before binding, when etPriceNow is still null, because
     * initPopupContent writes the stored value later.
     */
    public JiangjiaPopup setNowPrice(String price){
        this.nowPrice = price;
        if (etPriceNow!=null)
            etPriceNow.setText(nowPrice);
        return this;
    }

    public interface ConfirmListener{
        void confirm(String newPrice);
    }
    ConfirmListener confirmListener;
    public void setConfirmListener(ConfirmListener listener){
        this.confirmListener = listener;

    }

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.et_price_now)
    public EditText etPriceNow;
    @BindView(R.id.et_price_new)
    public EditText etPriceNew;
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_jiangjia;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        etPriceNow.setText(nowPrice);
        // Removing the key listener stops typing in the current-price field while its text stays
        // on screen.
        etPriceNow.setKeyListener(null);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String newPrice = etPriceNew.getText().toString();
                // An empty entry only shows a warning and leaves the dialog open.
                if (StringUtil.isEmpty(newPrice)){
                    ToolsUtils.showWarning("请输入新的价格");
                }else {
                    confirmListener.confirm(newPrice);
                    dismiss();
                    // Both fields are emptied after the callback, so the listener has already
                    // received the entered price text.
                    etPriceNow.setText(null);
                    etPriceNew.setText(null);
                }
                break;
        }
    }
}
