/*
 * Centered dialog with one text field that hands non-empty input to MyClickListener.click. Both
 * buttons dismiss the dialog and hide the soft keyboard, and only OK reads the field.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.utils.StringUtil;

/**
 * 自定义类型
 */
public class DiyTypePopup extends CenterPopupView {

    /**
     * Must be set before OK is tapped with text, because it is called without a null check.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @BindView(R.id.et_nickname)
    public EditText etNickname;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_settype;
    }

    public DiyTypePopup(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                KeyboardUtils.hideSoftInput(etNickname);
                break;
            case R.id.tv_ok:
                dismiss();
                KeyboardUtils.hideSoftInput(etNickname);
                // Empty input just closes the dialog. Non-empty text is passed on and the field is
                // then cleared, so a reused instance opens empty; Cancel leaves typed text in
                // place.
                String et1 = etNickname.getText().toString();
                if (!StringUtil.isEmpty(et1)) {
                    myClickListener.click(et1);
                    etNickname.setText(null);
                }
                break;
        }
    }

    public interface MyClickListener {
        void click(String nickname);
    }

}
