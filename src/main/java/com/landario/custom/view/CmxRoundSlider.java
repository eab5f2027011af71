package com.landario.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round seek slider: a 270 degree arc open at the bottom, running clockwise from min at the lower
 * left to max at the lower right. The done part is drawn as a gradient from the arc start colour
 * to the arc end colour, with a round thumb at the current progress.
 */
public class CmxRoundSlider extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int min = 0;
    private int max = 100;
    private int progress = 0;
    private int arcStartColor = Color.parseColor("#4ec3e5");
    private int arcEndColor = Color.parseColor("#433fa3");
    private int alpha = 255;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float arcWidth;
    private float thumbRadius;

    private OnSeekArcChangeListener listener;

    public interface OnSeekArcChangeListener {
        /**
         * fromUser is true for changes made by touch, false for setProgress.
         */
        void onProgressChanged(CmxRoundSlider roundSlider, int progress, boolean fromUser);

        void onStartTrackingTouch(CmxRoundSlider roundSlider);

        void onStopTrackingTouch(CmxRoundSlider roundSlider);
    }

    public CmxRoundSlider(Context context) {
        super(context);
        init();
    }

    public CmxRoundSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CmxRoundSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        arcWidth = 10 * density;
        thumbRadius = 13 * density;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(arcWidth);
        trackPaint.setColor(Color.parseColor("#dcdde1"));

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(arcWidth);

        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(2 * density);
        thumbStrokePaint.setColor(Color.parseColor("#999ca5"));
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Clamped to min..max; the listener hears it with fromUser false.
     */
    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    /**
     * A progress below the new min is raised to it without notifying the listener.
     */
    public void setMin(int min) {
        this.min = min;
        if (max < min) {
            max = min;
        }
        progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    /**
     * A progress above the new max is lowered to it without notifying the listener.
     */
    public void setMax(int max) {
        this.max = max;
        if (min > max) {
            min = max;
        }
        progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public void setArcStartColor(int color) {
        arcStartColor = color;
        updateShader();
        invalidate();
    }

    public void setArcEndColor(int color) {
        arcEndColor = color;
        updateShader();
        invalidate();
    }

    /**
     * Opacity of the drawing from 0 (invisible) to 255 (full). This is not View.setAlpha(float).
     */
    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        invalidate();
    }

    private void updateProgress(int value, boolean fromUser) {
        progress = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        float radius = Math.max(0, Math.min(width, height) / 2 - thumbRadius);
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        updateShader();
    }

    // The gradient turns with the arc, so the start colour sits at min and the end colour at max.
    private void updateShader() {
        SweepGradient shader = new SweepGradient(arcRect.centerX(), arcRect.centerY(),
                new int[]{arcStartColor, arcEndColor, arcEndColor}, new float[]{0f, SWEEP_ANGLE / 360f, 1f});
        Matrix matrix = new Matrix();
        matrix.setRotate(START_ANGLE, arcRect.centerX(), arcRect.centerY());
        shader.setLocalMatrix(matrix);
        arcPaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackPaint.setAlpha(alpha);
        arcPaint.setAlpha(alpha);
        thumbPaint.setAlpha(alpha);
        thumbStrokePaint.setAlpha(alpha);

        float sweep = max > min ? SWEEP_ANGLE * (progress - min) / (max - min) : 0f;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, arcPaint);

        double angle = Math.toRadians(START_ANGLE + sweep);
        float x = (float) (arcRect.centerX() + arcRect.width() / 2 * Math.cos(angle));
        float y = (float) (arcRect.centerY() + arcRect.height() / 2 * Math.sin(angle));
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        canvas.drawCircle(x, y, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                updateOnTouch(event);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    /**
     * Maps the touch angle on the arc to a progress. A touch in the bottom gap goes to the nearer
     * end. A touch on the centre point is ignored.
     */
    private void updateOnTouch(MotionEvent event) {
        float dx = event.getX() - arcRect.centerX();
        float dy = event.getY() - arcRect.centerY();
        if (dx == 0 && dy == 0) {
            return;
        }
        double degrees = Math.toDegrees(Math.atan2(dy, dx));
        double fromStart = (degrees - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            fromStart = fromStart < SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        int value = min + (int) Math.round(fromStart / SWEEP_ANGLE * (max - min));
        updateProgress(value, true);
    }
}
