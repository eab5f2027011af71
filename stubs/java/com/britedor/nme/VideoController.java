package com.britedor.nme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the NableMediaEngine SDK's video controller: the camera and the video renderer are
 * a device and a native renderer that cannot be had here, so the views are plain black views and
 * the camera only keeps its paused state.
 */
public class VideoController {
    private static VideoController singleton;
    private static boolean cameraPaused;

    public static synchronized VideoController getSingleton() {
        if (singleton == null) {
            singleton = new VideoController();
        }
        return singleton;
    }

    public View createLocalView(Context context) {
        return createView(context);
    }

    public View createRemoteView(Context context) {
        return createView(context);
    }

    private View createView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    public static boolean pauseCamera() {
        cameraPaused = true;
        return true;
    }

    public static boolean resumeCamera() {
        cameraPaused = false;
        return true;
    }
}
