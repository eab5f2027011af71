/*
 * setImageUriAsync decodes on a new thread and posts the bitmap back to the main thread. There, a
 * loadId check drops any load that a later call has overtaken. setBitmap resets cropRect to the
 * middle 80% of the bitmap and rebuilds the matrix that fits the image inside the padded view.
 * Touch points are mapped through the inverse matrix, so cropRect always stays in bitmap pixels.
 * getCroppedImage rounds that rectangle and clips it to the bitmap before cutting. Until the view
 * has a size, the matrices stay unset.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Replacement for android-image-cropper's CropImageView (com.theartofdev.edmodo.cropper), not
 * served. Shows the image whole (centre-inside) with a free crop rectangle that starts centred at
 * 80% of the image (the library's 10% padding), moved or resized (by its corners) by touch;
 * getCroppedImage() cuts that rectangle out of the loaded bitmap. Images are decoded off the main
 * thread, at most 2048 px on a side.
 */
public class CropImageView extends View {

    private static final String TAG = "CropImageView";
    private static final int MAX_SIDE = 2048;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] lastTouch = new float[2];

    private Bitmap bitmap;
    private RectF cropRect;
    private int loadId;
    private boolean dragLeft, dragRight, dragTop, dragBottom;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    /**
     * Loads the image in the background; a later call wins over one still loading.
     */
    public void setImageUriAsync(Uri uri) {
        final int id = ++loadId;
        final Context context = getContext();
        new Thread(() -> {
            Bitmap loaded = decode(context, uri);
            mainHandler.post(() -> {
                if (id == loadId) {
                    setBitmap(loaded);
                }
            });
        }, TAG).start();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /**
     * The cropped part of the image at the loaded bitmap's resolution (a new bitmap), or null when
     * none is loaded.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        cropRect.round(r);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || r.isEmpty()) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        // A whole-image crop returns the shown bitmap itself; callers may recycle what they get.
        return cropped != bitmap ? cropped : bitmap.copy(bitmap.getConfig(), false);
    }

    /**
     * Calls the listener on the main thread when an image is loaded (nothing happens otherwise).
     */
    public void getCroppedImageAsync() {
        if (bitmap == null) {
            return;
        }
        mainHandler.post(() -> {
            if (onCropImageCompleteListener != null) {
                onCropImageCompleteListener.onCropImageComplete(this, new CropResult());
            }
        });
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot load " + uri, e);
            return null;
        }
    }

    private void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        if (bitmap != null) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            cropRect = new RectF(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        }
        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
                Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF crop = new RectF(cropRect);
        matrix.mapRect(image);
        matrix.mapRect(crop);
        canvas.drawRect(image.left, image.top, image.right, crop.top, dimPaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    /**
     * Dragging a corner of the crop rectangle resizes it; dragging elsewhere moves it. It stays
     * within the image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float reach = inverse.mapRadius(24 * getResources().getDisplayMetrics().density);
                dragLeft = Math.abs(point[0] - cropRect.left) < reach;
                dragRight = !dragLeft && Math.abs(point[0] - cropRect.right) < reach;
                dragTop = Math.abs(point[1] - cropRect.top) < reach;
                dragBottom = !dragTop && Math.abs(point[1] - cropRect.bottom) < reach;
                if (!(dragLeft || dragRight) || !(dragTop || dragBottom)) {
                    dragLeft = dragRight = dragTop = dragBottom = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float min = Math.min(w, h) / 10;
                float x = Math.max(0, Math.min(point[0], w));
                float y = Math.max(0, Math.min(point[1], h));
                if (dragLeft || dragRight || dragTop || dragBottom) {
                    if (dragLeft) cropRect.left = Math.min(x, cropRect.right - min);
                    if (dragRight) cropRect.right = Math.max(x, cropRect.left + min);
                    if (dragTop) cropRect.top = Math.min(y, cropRect.bottom - min);
                    if (dragBottom) cropRect.bottom = Math.max(y, cropRect.top + min);
                } else {
                    float dx = Math.max(-cropRect.left, Math.min(point[0] - lastTouch[0], w - cropRect.right));
                    float dy = Math.max(-cropRect.top, Math.min(point[1] - lastTouch[1], h - cropRect.bottom));
                    cropRect.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastTouch[0] = point[0];
        lastTouch[1] = point[1];
        return true;
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The result handed to the listener; callers take the image from getCroppedImage().
     */
    public static class CropResult {
        /**
         * Carries nothing here, unlike the library's CropResult, which holds the cropped bitmap or
         * its URI and any error.
         */
        CropResult() {
        }
    }
}
