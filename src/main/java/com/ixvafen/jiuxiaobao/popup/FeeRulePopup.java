/*
 * A centered dialog that shows a rule text in tv_content and closes when tv_confirm is tapped. The
 * text can be set before or after the views exist. setRuleContent stores it and writes it straight
 * away if the views are bound. initPopupContent writes any stored non-empty text after binding.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.utils.StringUtil;

/**
 * 规则弹窗
 */
public class FeeRulePopup extends CenterPopupView {

    public FeeRulePopup(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    String rule;

    /**
     * Returns this so the call can be chained after construction. tvContent stays null until
     * binding, hence the check.
     */
    public FeeRulePopup setRuleContent(String rule){
        this.rule = rule;
        if (tvContent!=null){
            tvContent.setText(rule);
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_dingzhiguize;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        // When StringUtil.isEmpty reports the rule as empty, the text from the layout is kept.
        if (!StringUtil.isEmpty(rule)){
            tvContent.setText(rule);
        }

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
