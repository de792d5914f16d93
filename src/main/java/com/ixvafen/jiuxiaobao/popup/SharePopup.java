package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.WxShareUtils;

/**
 * Bottom share sheet: sends the item's image link to a WeChat friend or to Moments.
 */
public class SharePopup extends BottomPopupView {
    String image;

    public SharePopup(Context context) {
        super(context);
    }

    /**
     * The item's list image (server path); the shared link points at it.
     */
    public void setImage(String image) {
        this.image = image;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // shareWeb types: 1 friend, 2 Moments. No thumbnail is sent.
        switch (view.getId()) {
            case R.id.tv_weixin:
                WxShareUtils.shareWeb(getContext(), getContext().getString(R.string.app_name), "",
                        null, TextUtil.getImagePath(image), 1);
                break;
            case R.id.tv_pengyouquan:
                WxShareUtils.shareWeb(getContext(), getContext().getString(R.string.app_name), "",
                        null, TextUtil.getImagePath(image), 2);
                break;
        }
    }
}
