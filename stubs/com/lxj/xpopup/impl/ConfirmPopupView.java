// Stand-in for XPopup (not served by any registry here): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, content and 取消/确定. With layout id 0 the content is built in code; any other id is
 * inflated as is. A button with a listener only calls it (the caller dismisses); without one it
 * dismisses.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int layoutId;
    private CharSequence title;
    private CharSequence content;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private TextView tvTitle;
    private TextView tvContent;

    public ConfirmPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    /** The hint is for input popups and is not shown here. */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvContent.setText(content);
        }
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void initPopupContent() {
        if (layoutId != 0) {
            return;
        }
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        box.setPadding(dp(20), dp(20), dp(20), dp(8));

        tvTitle = text(title, 17, 0xFF333333);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvContent = text(content, 15, 0xFF666666);
        tvContent.setPadding(0, dp(12), 0, dp(12));
        box.addView(tvTitle);
        box.addView(tvContent);

        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = text("取消", 15, 0xFF999999);
        TextView confirm = text("确定", 15, 0xFF4886FF);
        // When a listener is set, both buttons here only call it and leave the popup open.
        // XPopup's ConfirmPopupView by default also dismisses the popup after calling the
        // listener.
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            } else {
                dismiss();
            }
        });
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            } else {
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(44), 1));
        box.addView(buttons);
        addView(box, new FrameLayout.LayoutParams(dp(280), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
