/*
 * ImageView that clips its drawn content to a rectangle whose chosen corners are rounded. The
 * radius attribute is read as dp and converted to pixels, and each corner flag defaults to
 * rounded. onLayout records the current width and height. onDraw then builds a closed path from
 * these values and clips the canvas to it before the image is drawn. When either side is not
 * larger than the radius, the clip is skipped and the image draws as a plain rectangle.
 */
package com.ixvafen.jiuxiaobao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixvafen.jiuxiaobao.R;

/**
 * 自定义控件   带圆角的ImageView
 * use：布局中加入如下代码即可，注意这里的路径
 * <com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView
 * android:id="@+id/myImageView2"
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content" />
 * 可修改  你可以这样完成相应的圆角设置  int ：dp
 * <p>
 * radius属性    图片角上的半径
 * radiusTopLeft属性    图片左上角是否需要圆角
 * radiusTopRight属性    图片右上角是否需要圆角
 * radiusBottomLeft属性    图片左下角是否需要圆角
 * radiusBottomRight属性    图片右下角是否需要圆角
 * <p>
 * <com.ixvafen.jiuxiaobao.widget.CustomRoundAngleImageView
 * android:id="@+id/myImageVi1ew"
 * android:layout_width="382dp"
 * android:layout_height="181dp"
 * app:radius="40"
 * app:radiusBottomLeft="true"
 * app:radiusBottomRight="true"
 * app:radiusTopLeft="true"
 * app:radiusTopRight="true" />
 */
public class CustomRoundAngleImageView extends androidx.appcompat.widget.AppCompatImageView {

    //倒角大小
    private int mRoundRadius;
    //图片宽度
    float width;
    //图片高度
    float height;
    //四个角各那一个角度为圆角，默认都为圆角
    private boolean radiusTopLeft;
    private boolean radiusTopRight;
    private boolean radiusBottomLeft;
    private boolean radiusBottomRight;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    /**
     * Takes the radius in dp and stores it in pixels. The new value takes effect at the next
     * onDraw, because this method does not request a redraw itself.
     */
    public void setmRoundRadius(Integer mRoundRadius) {
        this.mRoundRadius = SizeUtils.dp2px(mRoundRadius);

    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // radius defaults to 5 dp and every corner to rounded.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyImageView, defStyleAttr, 0);
        // The attribute is an integer in dp. dp2px scales it by screen density, so the default of
        // 5 dp at density 2 gives 10 px.
        mRoundRadius = SizeUtils.dp2px(a.getInt(R.styleable.MyImageView_radius, 5));

        radiusTopLeft = a.getBoolean(R.styleable.MyImageView_radiusTopLeft, true);
        radiusTopRight = a.getBoolean(R.styleable.MyImageView_radiusTopRight, true);
        radiusBottomLeft = a.getBoolean(R.styleable.MyImageView_radiusBottomLeft, true);
        radiusBottomRight = a.getBoolean(R.styleable.MyImageView_radiusBottomRight, true);
        a.recycle();
//        初始化
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Hardware-accelerated canvases support clipPath only from API 18, so older devices draw
        // this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw. Before the first layout both are 0, which fails the size check there
        // and leaves the image unclipped.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping happens only when both sides exceed the radius; otherwise the path step is
        // skipped entirely.
        if (width > mRoundRadius && height > mRoundRadius) {
            //首先绘制带圆角的矩形
            Path path = new Path();
            //左上角圆角
            path.moveTo(mRoundRadius, 0);
            //正上方到右上角
            if (radiusTopRight) {
                // A rounded corner is a straight edge stopping one radius short, then a quadratic
                // curve using the square corner as its control point. For width 200 and radius 20,
                // the edge runs from (20,0) to (180,0), then curves with control (200,0) to
                // (200,20).
                path.lineTo(width - mRoundRadius, 0);
                path.quadTo(width, 0, width, mRoundRadius);
            } else {
                // A square corner runs the edge straight to the view corner. The quadTo there
                // starts and ends at that same point, so it adds no visible curve.
                path.lineTo(width, 0);
                path.quadTo(width, 0, width, 0);

            }
            //正右方到右下角
            if (radiusBottomRight) {
                path.lineTo(width, height - mRoundRadius);
                path.quadTo(width, height, width - mRoundRadius, height);
            } else {
                path.lineTo(width, height);
                path.quadTo(width, height, width, height);

            }
            //正下方到左下角
            if (radiusBottomLeft) {
                path.lineTo(mRoundRadius, height);
                path.quadTo(0, height, 0, height - mRoundRadius);
            } else {
                path.lineTo(0, height);
                path.quadTo(0, height, 0, height);

            }
            if (radiusTopLeft) {
                // The path started at (mRoundRadius, 0), so this curve ends exactly at the start
                // point. When this corner is square, the path ends at (0,0) instead, and the fill
                // closes back to the start along the top edge.
                path.lineTo(0, mRoundRadius);
                path.quadTo(0, 0, mRoundRadius, 0);
            } else {
                path.lineTo(0, 0);
                path.quadTo(0, 0, 0, 0);

            }
            // The clip is set before super.onDraw, so the image itself is painted only inside the
            // rounded path.
            canvas.clipPath(path);

        }
        super.onDraw(canvas);
    }

}
