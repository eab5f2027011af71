package com.landario.stubs;

import com.britedor.nme.NableMediaEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the NableMediaEngine SDK's native library (libNableMediaEngine, a device library
 * that cannot be had), as a Robolectric shadow: the engine loads no library, and its native calls
 * do nothing and return their defaults (Robolectric's instrumented natives).
 */
@Implements(NableMediaEngine.class)
public class ShadowNableMediaEngine {

    @Implementation
    protected void __constructor__() {
        // no native library to load
    }
}
