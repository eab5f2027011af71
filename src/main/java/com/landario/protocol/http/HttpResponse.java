/*
 * Holds the two Volley callbacks that HttpManager.send passes to each JsonObjectRequest; callers
 * set both public fields directly.
 */
package com.landario.protocol.http;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Callbacks of one HttpManager request: listener gets the JSON reply, errorListener the Volley
 * error (an HTTP 401 arrives as AuthFailureError). Both run on the main thread.
 */
public class HttpResponse {
    public Response.Listener<JSONObject> listener;
    public Response.ErrorListener errorListener;
}
