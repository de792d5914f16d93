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
 * Each show() runs beforeShow() and puts it in a full-screen transparent Dialog over the activity;
 * onDismiss() follows when that dialog goes.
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

    /** Runs on every show(), after onCreate() on the first one. */
    protected void beforeShow() {
    }

    /** Runs once the popup's dialog has gone, however it was closed. */
    protected void onDismiss() {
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
        beforeShow();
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
                onDismiss();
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
