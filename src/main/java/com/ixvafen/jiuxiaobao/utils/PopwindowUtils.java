/*
 * Shows a full-screen dimmed call-confirmation popup, fills in its title and phone number, and
 * sets its call, cancel and settings controls so each click dismisses it. The instance field keeps
 * the shown window so the anonymous listeners can reach it. The static showAsDropDown helper
 * either centers a popup over the anchor's window (type 0) or drops it below the anchor, sizing it
 * to the space left below on newer Android versions.
 */
package com.ixvafen.jiuxiaobao.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.jiuxiaobao.R;

public class PopwindowUtils {

    /**
     * Replaced on every showPopwindowCall, so the listeners always dismiss the most recently built
     * popup.
     */
    PopupWindow window;

    /**
     * 打电话
     * @param context
     * @param view
     * @param title 标题
     * @param content 电话号码
     */
    private void showPopwindowCall(Context context, View view, String title, final String content) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.ui_pop_call, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window, so the
        // translucent background reads as a dim overlay behind the dialog content.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);//设置弹出窗体的动画效果；
        // Type 0 takes the centered branch, so the anchor only supplies the window token; filling
        // the text views afterwards still works because they belong to the same contentView now on
        // screen.
        showAsDropDown(window, view, 0, 0, 0);
        TextView tvCallTitle=contentView.findViewById(R.id.tv_call_title);
        TextUtil.setText(tvCallTitle,title);
        TextView tvTel=contentView.findViewById(R.id.tv_tel);
        TextUtil.setText(tvTel,content);
        TextView tvCall=contentView.findViewById(R.id.tv_call);
        //拨打
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        TextView tvNo=contentView.findViewById(R.id.tv_no);
        //取消
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        LinearLayout llSetting=contentView.findViewById(R.id.ll_setting);
        //设置
        llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * With a nonzero type on Android 7.0 and up, the height is set to the space between the
     * anchor's visible bottom and the screen bottom, e.g. 1920 px tall screen and rect.bottom 300
     * gives a height of 1620.
     */
    public static void showAsDropDown(final PopupWindow pw, final View anchor, final
    int xoff, final int yoff, int type) {
        if (type==0){
            pw.showAtLocation(anchor, Gravity.CENTER,xoff,yoff);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build
                .VERSION_CODES.N) {       //7.0以上
            Rect rect = new Rect();
            // Fills rect with the anchor's visible bounds in screen coordinates, which is what
            // makes rect.bottom comparable with the display height.
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            pw.setHeight(h);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
