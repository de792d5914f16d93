/*
 * Draws a filled circle centred in the view with a blurred shadow around it. Shadow colour, fill
 * colour and blur radius come from the CircleShadow XML attributes. They are read once at
 * construction into a Paint that every draw reuses. onDraw then shrinks the circle by the blur
 * radius so the shadow stays inside the view bounds.
 */
package com.ixvafen.jiuxiaobao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvafen.jiuxiaobao.R;

public class CircleShadow extends View {
    private Context context;
    /**
     * Blur radius in pixels. It stays 10 only when the view is built without XML attributes;
     * otherwise it takes the attribute value, or 0 if that attribute is absent.
     */
    private float shadowRadius = 10f;
    private Paint paint = new Paint();
    private static final String TAG = "JPush";

    public CircleShadow(Context context) {
        this(context, null);
    }

    public CircleShadow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleShadow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Inset by the blur so the shadow fits. For a 100x80 view with shadowRadius 10, this gives
        // min(50, 40) - 10 = 30.
        float radius = Math.min(getWidth() / 2f, getHeight() / 2f) - shadowRadius;

        if (radius < 0) {// 阴影太大，超出view

            // Clamped so drawCircle never gets a negative radius.
            radius = 0f;
        }

        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    /**
     * Runs once from the constructor. Without attributes it returns early, so the Paint keeps its
     * defaults and gets no shadow layer.
     */
    private void initView(AttributeSet attrs) {
        if (context == null || attrs == null) {// xml跟代码都未配置阴影

            Log.i(TAG, "initView: context or attrs is null");
            return;
        }
        TypedArray a = getTypedArray(context, attrs, R.styleable.CircleShadow);
        int shadowColor;
        int shadowBackColor;
        try {
            shadowColor = a.getColor(R.styleable.CircleShadow_cs_shadowColor, Color.BLACK);
            shadowBackColor = a.getColor(R.styleable.CircleShadow_cs_backColor, Color.WHITE);

            shadowRadius = a.getDimension(R.styleable.CircleShadow_cs_shadowRadius, 0f);
        } finally {
            // recycle hands the TypedArray back to the framework and must come after every read,
            // hence the finally block.
            a.recycle();
        }

        paint.setColor(shadowBackColor);
        // Zero x and y offsets spread the shadow evenly on all sides, which is why onDraw insets
        // the circle by the same radius everywhere.
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        // Hardware canvases draw shadow layers on shapes only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);

    }

}
