package com.landario.stubs;

import com.britedor.nme.NableMediaEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the NableMediaEngine SDK's native library (libNableMediaEngine, a device library
 * that cannot be had), as a Robolectric shadow: there is no library to load, and its native media
 * methods, which none of the app's screens reach (the video views come from VideoController),
 * give their type's default (false, 0, null).
 */
@Implements(NableMediaEngine.class)
public class ShadowNableMediaEngine {

    @Implementation
    protected void __constructor__() {
        // no native library to load
    }
}
