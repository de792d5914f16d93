// Stand-in for Android-PickerView WheelView (not served by any registry here): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Vertical wheel: draws the adapter's items, the centre one highlighted between two divider
 * lines, and follows drag and fling. When it settles on a new item the listener is told.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int dividerColor = 0xFFD5D5D5;
    private int textColorCenter = 0xFF2A2A2A;
    private int visibleCount = 7;
    private float lineSpacing = 2f;
    private float textSizePx;
    private int textXOffset;
    private String label;
    private int current;
    private float pos; // scroll position in items; round(pos) is the centre item
    private float lastY;
    private boolean snapPending;
    private VelocityTracker velocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        if (current >= count()) {
            current = 0;
        }
        pos = current;
        invalidate();
    }

    public int getCurrentItem() {
        return Math.max(0, Math.min(current, count() - 1));
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        snapPending = false;
        current = Math.max(0, Math.min(index, count() - 1));
        pos = current;
        invalidate();
    }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; invalidate(); }
    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }
    public void setDividerColor(int color) { dividerColor = color; invalidate(); }
    public void setTextColorCenter(int color) { textColorCenter = color; invalidate(); }
    public void setItemsVisibleCount(int n) { visibleCount = Math.max(1, n); requestLayout(); }
    public void setLineSpacingMultiplier(float m) { lineSpacing = Math.max(1f, m); requestLayout(); }
    public void setTextXOffset(int x) { textXOffset = x; invalidate(); }
    public void setTypeface(Typeface tf) { paint.setTypeface(tf); invalidate(); }
    public void setLabel(String label) { this.label = label; invalidate(); }

    /** Size in sp. */
    public void setTextSize(float size) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        paint.setTextSize(textSizePx);
        requestLayout();
    }

    /** Offset in pixels from the current item; 0 puts the current item in the centre. */
    public void setTotalScrollY(float y) {
        pos = current + y / itemHeight();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return getHeight() > 0 ? (float) getHeight() / visibleCount : textSizePx * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(textSizePx * 6) : MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(w, resolveSize(Math.round(textSizePx * lineSpacing * visibleCount), heightSpec));
    }

    /**
     * Items are drawn flat and evenly spaced, and only the centre one changes colour. The
     * library's WheelView draws them on a curved, 3D-looking wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight();
        float cy = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        if (n == 0) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int centre = Math.round(pos);
        int half = visibleCount / 2 + 1;
        for (int k = centre - half; k <= centre + half; k++) {
            if (!cyclic && (k < 0 || k >= n)) {
                continue;
            }
            Object item = adapter.getItem(Math.floorMod(k, n));
            String s = item == null ? "" : item.toString();
            if (k == centre && label != null) {
                s += label;
            }
            // Items off the centre always use this fixed grey, and the stub has no setter for it.
            // The library's WheelView lets this colour be set with setTextColorOut.
            paint.setColor(k == centre ? textColorCenter : 0xFFA8A8A8);
            float y = cy + (k - pos) * h - (fm.ascent + fm.descent) / 2;
            canvas.drawText(s, getWidth() / 2f + textXOffset, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapPending = false;
                lastY = e.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                pos = clamp(pos - (e.getY() - lastY) / itemHeight());
                lastY = e.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float vy = velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                float h = itemHeight();
                if (Math.abs(vy) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round(Math.max(0, count() - 1) * h);
                    scroller.fling(0, Math.round(pos * h), 0, Math.round(-vy), 0, 0, min, max);
                    snapPending = true;
                    invalidate();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            pos = clamp(scroller.getCurrY() / itemHeight());
            invalidate();
        } else if (snapPending) {
            snapPending = false;
            snap();
        }
    }

    private float clamp(float p) {
        return cyclic ? p : Math.max(0, Math.min(p, Math.max(0, count() - 1)));
    }

    /** Scrolls to the nearest item, then selects it. */
    private void snap() {
        int target = Math.round(pos);
        float h = itemHeight();
        int dy = Math.round((target - pos) * h);
        if (Math.abs(dy) > 1) {
            scroller.startScroll(0, Math.round(pos * h), 0, dy, 200);
            snapPending = true;
            invalidate();
            return;
        }
        int n = count();
        int index = n == 0 ? 0 : Math.floorMod(target, n);
        pos = index;
        if (n > 0 && index != current) {
            current = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
        invalidate();
    }
}
