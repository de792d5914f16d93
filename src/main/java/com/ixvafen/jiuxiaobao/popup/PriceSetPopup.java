/*
 * Bottom sheet that reads a price-like string and reports it with a type code, 1, 2 or 3, that
 * picks the title. setType may run before or after the views are bound: before, it only stores the
 * type and initPopupContent later applies the title; after, it sets the title at once. Confirming
 * with an empty field does nothing and leaves the sheet open; otherwise the sheet closes, the
 * field is cleared and the listener gets the text and type.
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
import com.ixvafen.jiuxiaobao.utils.StringUtil;

public class PriceSetPopup extends BottomPopupView {
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tv_set_title)
    public TextView tvSetTitle;
    @BindView(R.id.et_price)
    public EditText etPrice;

    MyClickListener myClickListener;

    public PriceSetPopup setType(int type) {
        this.type = type;
        // A null tvSetTitle means ButterKnife has not bound yet, so only the stored type is
        // updated.
        if (tvSetTitle != null) {
            KeyboardUtils.showSoftInput(etPrice);
            // A type other than 1, 2 or 3 leaves the title as the layout defines it.
            if (type == 1) {
                tvSetTitle.setText("设置价格");
            } else if (type == 2) {
                tvSetTitle.setText("设置原价");
            } else if (type == 3) {
                tvSetTitle.setText("设置运费");
            }
        }
        return this;
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * 1 价格
     * 2 原价
     * 3 运费
     */
    int type;

    public PriceSetPopup(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        // The keyboard is opened for etPrice as soon as the content is bound, so typing can start
        // at once.
        KeyboardUtils.showSoftInput(etPrice);
        if (type == 1) {
            tvSetTitle.setText("设置价格");
        } else if (type == 2) {
            tvSetTitle.setText("设置原价");
        } else if (type == 3) {
            tvSetTitle.setText("设置运费");
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onBindClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                KeyboardUtils.hideSoftInput(etPrice);
                break;
            case R.id.tv_ok:
                //获取数字
                String s = etPrice.getText().toString();
                // The text is not checked to be numeric here; any non-empty string, such as "12.5"
                // or "abc", reaches the listener.
                if (!StringUtil.isEmpty(s)) {
                    dismiss();
                    // s was read before this clear, so the listener still gets the typed value
                    // while the next opening starts empty.
                    etPrice.setText(null);
                    myClickListener.click(s, type);
                    KeyboardUtils.hideSoftInput(etPrice);
                }
                break;
            default:
                break;

        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_setprice;
    }

    public interface MyClickListener {
        void click(String number, int type);
    }
}
