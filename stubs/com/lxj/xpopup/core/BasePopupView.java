// Stand-in for XPopup (not served by any registry here): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The popup view itself. On the first show() it inflates getImplLayoutId() into itself and runs
 * initPopupContent() and onCreate() once (subclass fields are not ready in the constructor).
 * Each show() puts it in a full-screen transparent Dialog over the activity.
 */
public abstract class BasePopupView extends FrameLayout {
    private final FrameLayout.LayoutParams boxParams;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean hasShadowBg = true;
    private boolean moveUpToKeyboard = true;
    private boolean animated = true;
    private boolean created;
    private boolean showing;
    private Dialog dialog;

    protected BasePopupView(Context context, int width, int height, int gravity) {
        super(context);
        boxParams = new FrameLayout.LayoutParams(width, height, gravity);
        setClickable(true); // taps on the popup must not reach the outside area
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    /** Called by XPopup.Builder.asCustom; a popup already on screen keeps its options. */
    public void applyOptions(boolean touchOutside, boolean backPressed, boolean shadowBg,
                             boolean moveUp, boolean animate) {
        if (showing) {
            return;
        }
        dismissOnTouchOutside = touchOutside;
        dismissOnBackPressed = backPressed;
        hasShadowBg = shadowBg;
        moveUpToKeyboard = moveUp;
        animated = animate;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            int id = getImplLayoutId();
            if (id > 0) {
                LayoutInflater.from(getContext()).inflate(id, this, true);
            }
            initPopupContent();
            onCreate();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout box = new FrameLayout(getContext());
        if (hasShadowBg) {
            box.setBackgroundColor(0x80000000);
        }
        box.setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
        box.addView(this, boxParams);

        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(box);
        dialog.setCancelable(dismissOnBackPressed);
        final Dialog shown = dialog;
        dialog.setOnDismissListener(d -> {
            if (dialog == shown) {
                showing = false;
            }
        });
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(animated ? android.R.style.Animation_Dialog : 0);
        showing = true;
        dialog.show();
        return this;
    }

    public void dismiss() {
        showing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }
}
