// Stand-in for XPopup (not served by any registry here): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    /** Collects the options and hands them to the popup in asCustom. */
    public static class Builder {
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean hasShadowBg = true;
        private boolean moveUpToKeyboard = true;
        private boolean animated = true;

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            animated = animation != PopupAnimation.NoAnimation;
            return this;
        }

        public Builder hasShadowBg(Boolean value) {
            hasShadowBg = value;
            return this;
        }

        /** No blur here. */
        public Builder hasBlurBg(Boolean value) {
            return this;
        }

        public Builder moveUpToKeyboard(Boolean value) {
            moveUpToKeyboard = value;
            return this;
        }

        /** Popups here are not draggable. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.applyOptions(dismissOnTouchOutside, dismissOnBackPressed, hasShadowBg,
                    moveUpToKeyboard, animated);
            return popup;
        }
    }
}
