/*
 * Centered popup that shows a withdrawal amount and a channel label and collects a payment
 * password. The password entry is a VerifyCodeEditText in password mode. Once the input completes,
 * the text is passed to the listener, the field is cleared and the popup closes. A forgot link
 * closes the popup and opens EditPayPasswordActivity.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.EditPayPasswordActivity;
import com.ixvafen.jiuxiaobao.verify.VerifyCodeEditText;

/**
 * 提现密码
 */

public class TixianPasswordPopup extends CenterPopupView {


    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.edit_code)
    public VerifyCodeEditText editCode;
    @BindView(R.id.tv_forgot)
    public TextView tvForgot;
    @BindView(R.id.tv_tixian_type)
    public TextView tvTixianType;

    /**
     * Receives the entered password text once the code field reports that input is complete.
     */
    public interface MyClickListener {
        void finish(String pwd);
    }

    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    String money;
    String type;

    public TixianPasswordPopup(Context context, String money) {
        super(context);
        this.money = money;
    }

    /**
     * The label view exists only after binding, so before that only the field is stored and
     * initPopupContent applies it. Type "1" and "2" choose two different labels, and any other
     * value leaves the layout's text. Returns this for chaining.
     */
    public TixianPasswordPopup setType(String type) {
        this.type = type;
        if (null != tvTixianType) {
            if ("1".equals(type)) {
                tvTixianType.setText("微信");
            } else if ("2".equals(type)) {
                tvTixianType.setText("支付宝");
            }
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_paypassword2;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binding has to happen before the view fields below are used; they are null until then.
        ButterKnife.bind(this);

        if ("1".equals(type)) {
            tvTixianType.setText("微信");
        } else if ("2".equals(type)) {
            tvTixianType.setText("支付宝");
        }

        tvMoney.setText(money);

        // Password mode is set on the input field before the listener is attached.
        editCode.setPwdMode(true);

        editCode.setOnInputListener(new VerifyCodeEditText.OnInputListener() {

            @Override
            public void onComplete(String content) {
                // The listener is called without a null check, so it has to be set before the user
                // finishes typing. The field is cleared after the callback, so a reopened popup
                // starts empty.
                myClickListener.finish(content);
                editCode.clearInputValue();
                dismiss();
            }

            @Override
            public void onChange(String content) {

            }

            @Override
            public void onClear() {

            }


        });
    }


    @OnClick({R.id.iv_close, R.id.tv_forgot})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_forgot:
                // Dismisses first, then starts the password-editing screen from this popup's
                // context.
                dismiss();
                getContext().startActivity(new Intent(getContext(), EditPayPasswordActivity.class));
                break;
        }
    }

}
