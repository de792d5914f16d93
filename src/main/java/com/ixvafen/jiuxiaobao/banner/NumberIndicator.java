/*
 * Draws a banner page indicator as a circle with "current/total" text on the canvas. An off-screen
 * TextView serves only as a string store: onMeasure resets it to "1/count", onPageSelected
 * rewrites it, and onDraw paints it. The circle's centre comes from the screen's x and y dpi, read
 * at construction. With one page or none, onDraw adds nothing.
 */
package com.ixvafen.jiuxiaobao.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;

//数字指示器
public class NumberIndicator extends BaseIndicator {

    TextView textView;
    /**
     * The page count cached by onMeasure for onPageSelected; it stays 0 until the first measure.
     */
    int count;
    /**
     * These 200 defaults are overwritten in the constructor by the display's dpi values.
     */
    private float cx = 200;
    private float cy = 200;

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;             //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int densityDPI = dm.densityDpi;         //屏幕密度（每寸像素：120/160/240/320）
        cx = dm.xdpi;             //X方向每英寸像素数
        cy = dm.ydpi;             //Y方向每英寸像素数
        Log.e(" DisplayMetrics", "xdpi=" + cx + "; ydpi=" + cy);
        Log.e(" DisplayMetrics", "density=" + density + "; densityDPI=" + densityDPI);
        float screenWidth = dm.widthPixels;         //屏幕宽度（像素）
        float screenHeight = dm.heightPixels;       //屏幕高度（像素）
        Log.e(" DisplayMetrics(111)", "screenWidth=" + screenWidth + "; screenHeight=" + screenHeight);
        textView = new TextView(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        textView.setText("1" + "/" + count);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // position is zero-based, so position 2 of 5 pages shows "3/5".
        textView.setText(position + 1 + "/" + count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //需要获取indicator的个数
        int count = this.config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        //靠右
        this.config.setGravity(IndicatorConfig.Direction.RIGHT);
        // The circle, of radius 50 px, and the text share one centre and both use mPaint; drawText
        // treats cy as the baseline, so the text sits above the centre line.
        canvas.drawCircle(cx, cy, 50, mPaint);
        canvas.drawText(textView.getText().toString(), cx, cy, mPaint);
    }
}
