/*
 * Centered confirm/cancel dialog whose title, body, button texts and cancel visibility are set
 * through chainable setters. Each setter stores its value and, if the views are already bound,
 * updates them at once. initPopupContent applies whatever was stored before the dialog was first
 * shown. Three specific titles switch the dialog to a call style with larger bold body text and a
 * confirm label of "立即拨打". Either button dismisses the dialog and then calls the matching
 * MyClickListener method.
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
import com.ixvafen.jiuxiaobao.utils.StringUtil;

/**
 * Description: 确定-取消弹窗
 */
public class ConfirmPopup extends CenterPopupView {
    /**
     * Called without a null check from onViewClicked, so it must be set before either button can
     * be tapped.
     */
    MyClickListener myClickListener;
    String title;
    String content;
    String confirmTxt;
    String cancelTxt;
    boolean isHiddenCancel = false;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_confirm;
    }

    public ConfirmPopup(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        // Button texts are applied first. A non-empty title below then overwrites the confirm text
        // with "立即拨打" or "确定", so a custom confirm text survives only when title is empty.
        if (!StringUtil.isEmpty(confirmTxt)) {
            tvConfirm.setText(confirmTxt);
        }
        if (!StringUtil.isEmpty(cancelTxt)) {
            tvCancel.setText(cancelTxt);
        }


        if (!StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
            if ("联系买家".equals(title) || "联系卖家".equals(title) || "咨询卖家".equals(title)) {
                tvContent.setTextSize(18);
                tvContent.getPaint().setFakeBoldText(true);
                tvTitle.setTextSize(18);
                tvConfirm.setText("立即拨打");
            } else {
                tvContent.setTextSize(14);
                tvContent.getPaint().setFakeBoldText(false);
                tvTitle.setTextSize(18);
                tvConfirm.setText("确定");
            }
        }

        // An empty body and the literal string "null" both show as blank.
        if (StringUtil.isEmpty(content) || content.equals("null")) {
            tvContent.setText("");
        } else {
            tvContent.setText(StringUtil.isEmpty(content) ? "" : content);
        }

        if (isHiddenCancel) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Before binding, only the fields are stored. After binding it writes the views directly and,
     * unlike initPopupContent, also sets the title and the confirm label when title is empty.
     */
    public ConfirmPopup setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        if (tvTitle != null) {
            tvTitle.setText(title);

            if (StringUtil.isEmpty(content) || content.equals("null")) {
                tvContent.setText("");
            } else {
                tvContent.setText(StringUtil.isEmpty(content) ? "" : content);
            }

            if ("联系买家".equals(title) || "联系卖家".equals(title) || "咨询卖家".equals(title)) {
                tvContent.setTextSize(18);
                tvContent.getPaint().setFakeBoldText(true);
                tvTitle.setTextSize(18);
                tvConfirm.setText("立即拨打");
            } else {
                tvContent.setTextSize(14);
                tvContent.getPaint().setFakeBoldText(false);
                tvTitle.setTextSize(18);
                tvConfirm.setText("确定");
            }


        }
        return this;
    }

    /**
     * After binding the view is written at once, so calling this after setTitleContent keeps the
     * custom label. Before binding, the title rule in initPopupContent can still replace it.
     */
    public ConfirmPopup setConfirmText(String confirmTxt) {
        this.confirmTxt = confirmTxt;
        if (tvConfirm != null) {
            tvConfirm.setText(confirmTxt);
        }
        return this;
    }

    public ConfirmPopup setCancelText(String cancelTxt) {
        this.cancelTxt = cancelTxt;
        if (tvCancel != null) {
            tvCancel.setText(cancelTxt);
        }
        return this;
    }


    public ConfirmPopup isHiddenCancel(boolean b) {
        isHiddenCancel = b;
        if (tvCancel != null) {
            if (b) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In both branches the dialog is dismissed before the callback runs.
            case R.id.tv_cancel:
                dismiss();
                myClickListener.cancel();
                break;
            case R.id.tv_confirm:
                dismiss();
                myClickListener.confirm();
                break;
        }
    }

    public interface MyClickListener {
        void cancel();

        void confirm();
    }

}
