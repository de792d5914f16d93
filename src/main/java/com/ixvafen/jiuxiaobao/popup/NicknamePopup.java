/*
 * Bottom sheet for editing the user's nickname. Once bound, it opens the soft keyboard, fills the
 * field with the stored nickName and puts the cursor at the end. Cancel and OK both dismiss the
 * sheet and hide the keyboard. OK then passes the text to MyClickListener.click unless
 * StringUtil.isEmpty reports it empty.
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
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.utils.StringUtil;

public class NicknamePopup extends BottomPopupView {
    /**
     * Must be set before OK is tapped with non-empty text.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @BindView(R.id.et_nickname)
    public
    EditText etNickname;
    @BindView(R.id.tv_cancel)
    public
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    public
    TextView tvOk;

    public NicknamePopup(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        KeyboardUtils.showSoftInput(etNickname);

        etNickname.setText(BaseApp.getmUtil().getUserinfo().nickName);
        // Puts the cursor after the last character, for example at position 4 for a four-character
        // name, so typing appends.
        etNickname.setSelection(etNickname.getText().length());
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
                String nickname = etNickname.getText().toString();
                // An empty entry closes the sheet without calling the listener.
                if (StringUtil.isEmpty(nickname))
                    break;
                else
                    myClickListener.click(nickname);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_setnickname;
    }

    public interface MyClickListener {
        public void click(String nickname);
    }
}
