/*
 * Checks and requests a fixed set of seven runtime permissions: storage read and write, camera,
 * phone state, audio recording, and coarse and fine location. Generic checks also take a
 * caller-given list. When Utils.isMarshMallowLater is false, every check returns true without
 * asking, since runtime grants apply only from that level on. Requests use REQUEST_PERMISSION, and
 * the user's answer arrives later in the activity's onRequestPermissionsResult with that code.
 */
package com.landario.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheck {

    /**
     * Passed to every request made here. The activity matches it in onRequestPermissionsResult to
     * recognise these answers.
     */
    public static final int REQUEST_PERMISSION = 1000;

    /**
     * Only checks and never requests. It returns false at the first missing permission, so the
     * order of checks does not change the result.
     */
    public static boolean isGrantedPermission(Context context) {
        if (Utils.isMarshMallowLater()) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }


            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Collects every missing permission and requests them all in one dialog. Example: if only
     * CAMERA and RECORD_AUDIO are denied, both are requested and the method returns false.
     */
    public static boolean checkAllPermission(Activity context) {
        if (Utils.isMarshMallowLater()) {

            List<String> permission = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.CAMERA);
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.RECORD_AUDIO);
            }


            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }


            // Check for Rationale Option
            if (permission.size() > 0) {
                // Only READ_EXTERNAL_STORAGE is tested for rationale. Both branches make the same
                // request, so the result does not change what happens.
                if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(context,
                            permission.toArray(new String[permission.size()]),
                            REQUEST_PERMISSION);
                } else {
                    ActivityCompat.requestPermissions(context,
                            permission.toArray(new String[permission.size()]),
                            REQUEST_PERMISSION);
                }
                // False here means a request is pending, not that permission was refused. The
                // outcome comes back asynchronously.
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true for an empty list or before Marshmallow, and otherwise stops at the first
     * permission not granted.
     */
    public static boolean checkPermissions(Activity context, List<String> permissions) {
        if (Utils.isMarshMallowLater() && permissions.size() > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Single-permission form of checkPermissions with the same version rule.
     */
    public static boolean checkPermission(Activity context, String permission) {
        if (Utils.isMarshMallowLater()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the checks, this makes no version test and does not filter out permissions already
     * granted. The list is requested exactly as given.
     */
    public static void requestPermissions(Activity context, List<String> permissions){
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(context,
                    permissions.toArray(new String[permissions.size()]),
                    REQUEST_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(context,
                    permissions.toArray(new String[permissions.size()]),
                    REQUEST_PERMISSION);
        }
    }

}
