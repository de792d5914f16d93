/*
 * Bottom sheet with two choice rows and a cancel row. A click on tv_paizhao or tv_xiangce
 * dismisses the sheet and then passes type 1 or 2 to the listener from setMyOnClickListener;
 * tv_cancel only dismisses. The listener must be set before either choice is clicked, since the
 * handler calls it without a null check.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;

public class PicPopup extends BottomPopupView {
    @BindView(R.id.tv_paizhao)
    TextView tvPaizhao;
    @BindView(R.id.tv_xiangce)
    TextView tvXiangce;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    MyOnClickListener myOnClickListener;

    public interface MyOnClickListener {
        void click(int type);
    }

    public PicPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The @BindView fields and the onViewClicked wiring stay unset until this bind runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_paizhao, R.id.tv_xiangce, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paizhao:
                // dismiss comes first, so the listener runs while the sheet is already closing.
                dismiss();
                myOnClickListener.click(1);
                break;
            case R.id.tv_xiangce:
                dismiss();
                myOnClickListener.click(2);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pic2;
    }
}
