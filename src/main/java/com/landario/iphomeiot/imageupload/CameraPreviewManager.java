/*
 * Runs a live camera preview on a given surface and keeps the most recent preview frame so other
 * code can read it. The constructor registers this object with the SurfaceHolder, so surface
 * creation drives the lifecycle. Each new surface closes any open camera, opens the back-facing
 * one, sets focus and rotation, and starts preview with this object as the frame callback. Callers
 * can then read the last frame or the preview size, or trigger autofocus, and must call stop to
 * release the camera. A destroyed surface only pauses the preview.
 */
package com.landario.iphomeiot.imageupload;

import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.landario.common.Log;

import java.io.IOException;

public class CameraPreviewManager implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private final String tag = "CameraPreviewManager";
    /**
     * Null whenever no camera is open; stop, getCameraSize, autoFocus and surfaceDestroyed check
     * for null before using it.
     */
    private Camera camera = null;
    private SurfaceHolder holder = null;
    /**
     * Holds the array from the last onPreviewFrame call, replaced on every frame; null until the
     * first frame arrives.
     */
    private byte[] previewBytes = null;

    public CameraPreviewManager(SurfaceHolder holder) {
        this.holder = holder;
        holder.addCallback(this);
    }

    /**
     * Returns the index of the first back-facing camera, or 0 when no camera faces back or none
     * exists, leaving startCamera to open index 0.
     */
    private int findBackCameraId() {
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraID = 0;

        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraID = i;
                break;
            }
        }
        return cameraID;
    }

    /**
     * Returns false instead of throwing when the camera cannot be opened or configured or the
     * surface cannot be attached; the exception is only logged.
     */
    public boolean startCamera() {
        try {
            int cameraID = findBackCameraId();
            this.camera = Camera.open(cameraID);

            // Camera.Parameter설정
            Camera.Parameters params = this.camera.getParameters();
            if(params.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // The same angle goes to the on-screen preview and to the rotation recorded for
            // captured pictures.
            this.camera.setDisplayOrientation(setCameraDisplayOrientation(cameraID));
            params.setRotation(setCameraDisplayOrientation(cameraID));
            this.camera.setParameters(params);

            // Surface 설정
            this.camera.setPreviewDisplay(this.holder);
            this.camera.setPreviewCallback(this);
            this.camera.startPreview();

            return true;
        } catch (RuntimeException |IOException e) {
            Log.e(e);
            return false;
        }
    }
    /**
     * Stops the preview, clears the callback, releases the camera and then clears the field, so a
     * second call does nothing.
     */
    public void stop() {
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }
    public Point getCameraSize() {
        try {
            if (this.camera != null) {
                Camera.Parameters params = this.camera.getParameters();
                return new Point(params.getPreviewSize().width, params.getPreviewSize().height);
            }
            return null;
        } catch (RuntimeException e) {
            Log.e(e);
            return null;
        }
    }
    /**
     * Computes the angle from the sensor mount alone, because orientation stays 0. For example, a
     * back camera mounted at 90 gives 90, and a front camera at 270 gives (360 - 270) % 360 = 90,
     * mirroring its angle.
     */
    public int setCameraDisplayOrientation(int cameraId) {
        int rotation                         = 0;
        int orientation                      = 0;
        Camera.CameraInfo info               = new Camera.CameraInfo();

        android.hardware.Camera.getCameraInfo(cameraId, info);
        // orientation = rotation값

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation + orientation) % 360;
            rotation = (360 - rotation) % 360;
        } else {
            rotation = (info.orientation + orientation + 360) % 360;
        }
        return rotation;
    }
    public byte[] getScreenBytes(){
        return previewBytes;
    }
    public void autoFocus(){
        if (this.camera != null) {
            this.camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    Log.d(tag, "auto focus " + success);
                }
            });
        }
    }

    // SurfaceHolder.Callback
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Closing first keeps a camera held from an earlier surface from blocking the new open.
        stop();
        startCamera();
    }
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // nop
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (this.camera != null) {
            this.camera.stopPreview();
        }
    }

    // Camera.PreviewCallback
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        previewBytes = bytes;
    }
}
