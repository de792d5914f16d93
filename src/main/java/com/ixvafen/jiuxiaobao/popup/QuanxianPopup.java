/*
 * Full-screen popup showing a title, body text and image given through setTitleContent, which must
 * be called before the popup is shown, since initPopupContent reads the values once when the
 * content is bound. An empty title or content, or a res of 0, leaves the layout's default for that
 * view.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.utils.StringUtil;

public class QuanxianPopup extends FullScreenPopupView {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.card_top)
    CardView cardTop;
    @BindView(R.id.tv_content)
    TextView tvContent;

    String title, content;
    int res;

    public QuanxianPopup(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtil.isEmpty(content)) {
            tvContent.setText(content);
        }
        // 0 is never a valid resource id, so it marks "no image supplied".
        if (res != 0) {
            ivImage.setImageResource(res);
        }
        //设置沉浸式到CardView
        BarUtils.addMarginTopEqualStatusBarHeight(cardTop);


    }

    /**
     * Returns this so the call can be chained before the popup is shown.
     */
    public QuanxianPopup setTitleContent(String title, String content, int res) {
        this.title = title;
        this.content = content;
        this.res = res;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_shouquan;
    }
}
