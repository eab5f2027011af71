package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Replacement for BubbleLayout (com.daasuu.bl), not served: a FrameLayout on a white speech-bubble
 * background with a thin gray outline and an 8dp arrow on the left, 12dp from the top (the
 * library's default arrow; no bl_ attributes are read). Its left padding leaves room for the arrow.
 */
public class BubbleLayout extends FrameLayout {

    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowPosition;
    private final float cornersRadius;
    private final float strokeWidth;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's BubbleLayout also has setters for arrow direction, size and position and for
     * colours; none exist here, so the arrow side and colours stay fixed.
     */
    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 8 * density;
        arrowHeight = 8 * density;
        arrowPosition = 12 * density;
        cornersRadius = 4 * density;
        strokeWidth = 1 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.GRAY);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + (int) arrowWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = strokeWidth / 2;
        float l = arrowWidth + half, t = half, r = w - half, b = h - half;
        float c = Math.max(0, Math.min(cornersRadius, Math.min(r - l, b - t) / 2));
        float arrowTop = Math.max(t + c, Math.min(t + arrowPosition, b - c - arrowHeight));
        path.reset();
        path.moveTo(l + c, t);
        path.lineTo(r - c, t);
        path.arcTo(new RectF(r - 2 * c, t, r, t + 2 * c), 270, 90);
        path.lineTo(r, b - c);
        path.arcTo(new RectF(r - 2 * c, b - 2 * c, r, b), 0, 90);
        path.lineTo(l + c, b);
        path.arcTo(new RectF(l, b - 2 * c, l + 2 * c, b), 90, 90);
        path.lineTo(l, arrowTop + arrowHeight);
        path.lineTo(half, arrowTop + arrowHeight / 2);
        path.lineTo(l, arrowTop);
        path.lineTo(l, t + c);
        path.arcTo(new RectF(l, t, l + 2 * c, t + 2 * c), 180, 90);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        super.onDraw(canvas);
    }
}
