/*
 * Collects an Alipay account and real name in a centered XPopup dialog and hands both to a
 * listener supplied by the caller. ButterKnife binds the views once the popup content is
 * initialized. The cancel and confirm buttons share one click handler, and the confirm path checks
 * both fields before notifying the listener.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

/**
 * description: 绑定支付宝
 */
public class BindAliPopup extends CenterPopupView {
    public BindAliPopup(Context context) {
        super(context);
    }

    @BindView(R.id.et_alipay)
    public EditText etAlipay;
    @BindView(R.id.et_realname)
    public EditText etRealname;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Until this runs, the four view fields are null, so nothing may touch them before
        // initPopupContent.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String zfbCard = etAlipay.getText().toString();
                String zfbRealName = etRealname.getText().toString();
                // The account is checked first, so if both fields are empty only the account
                // warning appears; the listener fires only when both fields are non-empty.
                if(StringUtil.isEmpty(zfbCard)){
                    ToolsUtils.showWarning("请输入支付宝账号");
                }else if(StringUtil.isEmpty(zfbRealName)){
                    ToolsUtils.showWarning("请输入支付宝姓名");
                }else{
                    // The popup closes before the listener runs, and both fields are cleared
                    // afterwards so a reused instance opens blank.
                    dismiss();
                    myClickListener.click(zfbCard,zfbRealName);
                    etRealname.setText(null);
                    etAlipay.setText(null);
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_bind_zhifubao;
    }

    /**
     * Must be set through setMyClickListener before a valid confirm, because the confirm path
     * calls it directly.
     */
    MyClickListener myClickListener;

    public interface MyClickListener{
        public void click(String card,String realName);
    }

    public void setMyClickListener(MyClickListener myClickListener){
        this.myClickListener = myClickListener;
    }

}
