/*
 * Centred dialog that asks for a payment password against the amount string passed to the
 * constructor. After binding, it shows the amount and switches the code input to password mode.
 * When the input reports a complete entry, the password goes to MyClickListener.finish, the input
 * is cleared and the dialog dismisses. The close icon only dismisses. The forgot link dismisses
 * and opens EditPayPasswordActivity from the popup's context.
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

public class PasswordPopup extends CenterPopupView {
    @BindView(R.id.tv_money)
    public
    TextView tvMoney;
    @BindView(R.id.edit_code)
    public
    VerifyCodeEditText editCode;
    @BindView(R.id.tv_forgot)
    public
    TextView tvForgot;
    @BindView(R.id.iv_close)
    public
    ImageView ivClose;
    /**
     * Must be set before the user finishes typing, because onComplete calls it directly.
     */
    MyClickListener myClickListener;
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public PasswordPopup(Context context,String money) {
        super(context);
        // Kept until initPopupContent, because tvMoney is not bound at construction.
        this.money=money;
    }

    String money;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        tvMoney.setText(money);
        editCode.setPwdMode(true);
        editCode.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onComplete(String password) {
                // The listener receives the password before the input is cleared, so it gets the
                // full entered value.
                myClickListener.finish(password);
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

    @OnClick({R.id.tv_forgot, R.id.iv_close})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_forgot:
                dismiss();
                getContext().startActivity(new Intent(getContext(),EditPayPasswordActivity.class));
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_paypassword;
    }

    public interface MyClickListener {
        public void finish(String pass);
    }
}
