package com.landario.stubs;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * Stand-in for the device's native encoder behind YuvImage.compressToJpeg (NV21), which Robolectric
 * leaves unimplemented: converts the rectangle of the camera frame to RGB and hands it to
 * Bitmap.compress, so a frame the camera shows can be decoded as on a device.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {

    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        // YuvImage also compresses YUY2; here any format but NV21 gives false.
        if (real.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        // Unlike YuvImage, which throws IllegalArgumentException for a rectangle outside the
        // image, nothing checks it here.
        byte[] yuv = real.getYuvData();
        int stride = real.getStrides()[0];
        int chroma = stride * real.getHeight();
        int[] argb = new int[rectangle.width() * rectangle.height()];
        for (int y = rectangle.top, i = 0; y < rectangle.bottom; y++) {
            for (int x = rectangle.left; x < rectangle.right; x++, i++) {
                int uv = chroma + (y / 2) * stride + (x & ~1);
                float l = yuv[y * stride + x] & 0xff;
                float v = (yuv[uv] & 0xff) - 128;
                float u = (yuv[uv + 1] & 0xff) - 128;
                argb[i] = 0xff000000 | clamp(l + 1.402f * v) << 16 | clamp(l - 0.344f * u - 0.714f * v) << 8 | clamp(l + 1.772f * u);
            }
        }
        return Bitmap.createBitmap(argb, rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
