/*
 * Runs a legacy `Camera` preview into a `SurfaceHolder` and keeps the most recent preview frame.
 * The constructor registers this object as the surface callback, so surface creation opens the
 * back camera and starts the preview, and surface destruction stops it. Each frame delivered to
 * `onPreviewFrame` overwrites `screenBytes`, which `getScreenBytes` hands out; it is null until
 * the first frame arrives. `getCameraSize` reports the preview dimensions, or null while no camera
 * is open.
 */
package com.landario.ipiot.imageupload;

import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.landario.common.Log;

import java.util.List;

public class CameraPreviewManager implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private final String TAG = CameraPreviewManager.class.getSimpleName();

    private Camera camera = null;
    private SurfaceHolder holder = null;
    private byte[] screenBytes = null;

    public CameraPreviewManager(SurfaceHolder holder) {
        this.holder = holder;
        this.holder.addCallback(this);
    }

    /**
     * Returns the index of the first back-facing camera, or 0 when none is found, including when
     * the device reports no cameras.
     */
    private int findBackCameraId() {
        int res = 0;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                res = i;
                break;
            }
        }
        return res;
    }

    public boolean startCamera() {
        try {
            int backCameraId = findBackCameraId();
            camera = Camera.open(backCameraId);
            Camera.Parameters parameters = camera.getParameters();
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            // Auto focus is set only when the device lists it, which `autoFocus` depends on.
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // The same computed angle sets both the on-screen preview rotation and the rotation
            // parameter for captured pictures.
            camera.setDisplayOrientation(setCameraDisplayOrientation(backCameraId));
            parameters.setRotation(setCameraDisplayOrientation(backCameraId));
            camera.setParameters(parameters);

            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            return true;
        } catch (Exception e) {
            Log.e(e);
            return false;
        }
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            // Clearing the callback before `release` stops further frames from reaching
            // `onPreviewFrame`.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public Point getCameraSize() {
        Point p = null;
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                p = new Point(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
            }
        } catch (Exception e) {
            Log.e(e);
        }
        return p;
    }

    /**
     * `degrees` is fixed at 0, so the result depends only on the sensor orientation. A back sensor
     * at 90 gives (90 - 0 + 360) % 360 = 90. A front sensor at 270 gives 270, then (360 - 270) %
     * 360 = 90, which mirrors the front camera.
     */
    public int setCameraDisplayOrientation(int cameraId) {
        int degrees = 0;
        int result = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    public byte[] getScreenBytes() {
        return screenBytes;
    }

    public void autoFocus() {
        if(camera != null) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // The focus result is only logged; callers do not wait for it.
                    android.util.Log.d(TAG, "auto focus " + success);
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stopping first releases any camera still held, so a recreated surface does not open the
        // camera twice.
        stop();
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Only the preview stops here; the camera stays open until `stop` runs, which happens
            // at the next `surfaceCreated` or on an explicit call.
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame array is stored by reference, so readers of `getScreenBytes` see whatever the
        // camera delivered last.
        screenBytes = data;
    }

}
