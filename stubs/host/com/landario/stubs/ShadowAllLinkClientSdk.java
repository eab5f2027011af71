/*
 * Keeps all SDK state in static fields that reset() restores between tests, so one counter hands
 * out call ids to both ring() and nCreateCall(). The native methods return at once and post their
 * effects to a Handler on the main looper. As a result, callbacks such as cbOnRegisterState and
 * cbOnCallState reach AllLinkClientSdk only when that looper runs its queue. nDialUp and nAccept
 * lead to connect(), which reports CONNECTED and then MEDIA_START. nHangup and the ring timeout
 * lead to end(), which reports MEDIA_STOP only if media had started, and then DISCONNECTED.
 * Registration needs nStart first, plus a private URI, password and outbound proxy that are
 * neither empty nor "null", and a proxy that does not start with "sips:null".
 */
package com.landario.stubs;

import android.os.Handler;
import android.os.Looper;

import com.britedor.alllink.AllLinkClientSdk;
import com.britedor.alllink.AllLinkConfiguration;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AllLink SIP/video SDK's native library (nxAllLinkClientSDK, a device library
 * that cannot be had), as a Robolectric shadow of AllLinkClientSdk's native methods. It opens no
 * connection to any address it is given: it keeps the configuration and the calls in memory and
 * answers through the SDK's own cbOn... callbacks on the main looper, as the library calls them
 * from native code. It also plays the far end: a door station or lobby that calls in (ring()),
 * gives up when nobody answers within ringTimeoutMillis, answers calls and CCTV requests, and
 * answers an openDoor message (openDoorMonitoring from the CCTV screen) with openDoorReturn (OK for
 * doorPin, FAIL otherwise).
 */
@Implements(AllLinkClientSdk.class)
public class ShadowAllLinkClientSdk {
    private static final int CONNECTED = 32;
    private static final int DISCONNECTED = 64;
    private static final int MEDIA_START = 256;
    private static final int MEDIA_STOP = 512;

    /** How long the far end lets an incoming call ring before it hangs up. */
    public static long ringTimeoutMillis = 30000;
    /** The stand-in door station's PIN and its number of door relays (more than 1: doorCount). */
    public static String doorPin = "1234";
    public static int doorRelays = 1;

    private static final Map<String, String> config = new HashMap<>();
    private static final Map<Integer, Call> calls = new HashMap<>();
    private static boolean started;
    private static boolean registered;
    private static int nextCallId = 1;
    private static Handler handler;

    private static class Call {
        String peer;
        boolean connected;
        boolean media;
        Runnable giveUp;
    }

    @Resetter
    public static void reset() {
        config.clear();
        calls.clear();
        started = false;
        registered = false;
        nextCallId = 1;
        handler = null;
        ringTimeoutMillis = 30000;
        doorPin = "1234";
        doorRelays = 1;
    }

    public static boolean isRegistered() {
        return registered;
    }

    /** The IMS configuration the app last set (AllLinkConfiguration keys). */
    public static String config(String key) {
        return config.get(key);
    }

    /** The far end calls in (audio and video); returns the call id, or -1 when not registered. */
    public static int ring(String caller) {
        if (!registered) {
            return -1;
        }
        Call call = new Call();
        call.peer = caller;
        int callId = nextCallId++;
        calls.put(callId, call);
        post(() -> callback("cbOnCallIncoming",
                ClassParameter.from(String.class, caller), ClassParameter.from(int.class, callId),
                ClassParameter.from(int.class, AllLinkClientSdk.CallType.AudioVideo.getValue()),
                ClassParameter.from(int[].class, new int[] {AllLinkClientSdk.AudioCodec.G711U.getValue()}),
                ClassParameter.from(int[].class, new int[] {AllLinkClientSdk.VideoCodecResolution.H264Vga.getValue()})));
        call.giveUp = () -> end(callId);
        handler().postDelayed(call.giveUp, ringTimeoutMillis);
        return callId;
    }

    @Implementation
    protected static boolean nSetLogger(int level, String logPath) {
        return true;
    }

    @Implementation
    protected static boolean nSetIMSConfiguration(String[] keyArr, String[] valArr) {
        for (int i = 0; i < keyArr.length; i++) {
            config.put(keyArr[i], valArr[i]);
        }
        return true;
    }

    @Implementation
    protected static boolean nSetStunServerAddr(String publicIp, int portNum) {
        return true;
    }

    @Implementation
    protected static boolean nSetTurnServerAddr(String publicIp, int portNum) {
        return true;
    }

    @Implementation
    protected static boolean nSetCallConfig(int keyString, int value) {
        return true;
    }

    @Implementation
    protected static boolean nStart(String userId) {
        started = true;
        return true;
    }

    @Implementation
    protected static void nStop() {
        started = false;
        registered = false;
        calls.clear();
    }

    /** Registers when started with a user, password and outbound proxy (Registered), else DeregisteredAuthFail. */
    @Implementation
    protected static boolean nRegister(boolean ipChanged) {
        if (!started) {
            return false;
        }
        boolean ok = filled(AllLinkConfiguration.KeySipPrivateUri) && filled(AllLinkConfiguration.KeySipPassword)
                && filled(AllLinkConfiguration.KeySipOutboundProxy) && !config(AllLinkConfiguration.KeySipOutboundProxy).startsWith("sips:null");
        post(() -> {
            registered = ok;
            callback("cbOnRegisterState", ClassParameter.from(int.class, ok ? 0 : 2));
        });
        return true;
    }

    @Implementation
    protected static boolean nDeregister() {
        registered = false;
        return true;
    }

    @Implementation
    protected static boolean nSetCallStateListener(int callId) {
        return true;
    }

    @Implementation
    protected static int nCreateCall() {
        int callId = nextCallId++;
        calls.put(callId, new Call());
        return callId;
    }

    @Implementation
    protected static void nDestroyCall(int callId) {
        Call call = calls.remove(callId);
        if (call != null && call.giveUp != null) {
            handler().removeCallbacks(call.giveUp);
        }
    }

    @Implementation
    protected static boolean nSetDataListener(int callId) {
        return true;
    }

    /** A call or CCTV request: the far end answers it. */
    @Implementation
    protected static boolean nDialUp(int callId, String destinationUri, int callType, String offersVideoCodecResolution, boolean offerSRTP) {
        Call call = calls.get(callId);
        if (!registered || call == null) {
            return false;
        }
        call.peer = user(destinationUri);
        post(() -> connect(callId));
        return true;
    }

    @Implementation
    protected static boolean nAlerting(int callId, int alertingCode, int selectedAudioCodec, int selectedVideoCodecResolution) {
        return calls.containsKey(callId);
    }

    @Implementation
    protected static boolean nAccept(int callId, int selectedAudioCodec, int selectedVideoCodecResolution) {
        Call call = calls.get(callId);
        if (call == null || call.connected) {
            return false;
        }
        handler().removeCallbacks(call.giveUp);
        post(() -> connect(callId));
        return true;
    }

    @Implementation
    protected static boolean nMediaStart(int callId, boolean audioRxEnable, boolean videoRxEnable) {
        return calls.containsKey(callId);
    }

    @Implementation
    protected static boolean nMediaHandling(int callId, int mediaDirection, int mediaAction) {
        return calls.containsKey(callId);
    }

    @Implementation
    protected static boolean nSetMediaDataListener(int callId) {
        return calls.containsKey(callId);
    }

    /** The far end's first video frame follows. */
    @Implementation
    protected static boolean nStartMediaDataListen(int callId, int mediaDataType) {
        if (!calls.containsKey(callId)) {
            return false;
        }
        byte[] frame = new byte[16];
        post(() -> callback("cbOnMediaData", ClassParameter.from(int.class, callId),
                ClassParameter.from(int.class, AllLinkClientSdk.MediaDirection.Rx.getValue()),
                ClassParameter.from(int.class, mediaDataType), ClassParameter.from(byte[].class, frame),
                ClassParameter.from(int.class, frame.length)));
        return true;
    }

    @Implementation
    protected static boolean nStopMediaDataListen(int callId, int mediaDataType) {
        return true;
    }

    @Implementation
    protected static boolean nMediaStop(int callId) {
        return true;
    }

    @Implementation
    protected static boolean nHangup(int callId) {
        Call call = calls.get(callId);
        if (call == null) {
            return false;
        }
        handler().removeCallbacks(call.giveUp);
        post(() -> end(callId));
        return true;
    }

    /** The result goes back to the app; the door station answers an openDoor message. */
    @Implementation
    protected static boolean nSendMessage(String destination, String message, int messageId) {
        if (!registered) {
            return false;
        }
        post(() -> callback("cbOnSendMessageResult", ClassParameter.from(String.class, destination),
                ClassParameter.from(String.class, message),
                ClassParameter.from(int.class, AllLinkClientSdk.ErrorCode.None.getValue())));
        try {
            JSONObject json = new JSONObject(message);
            if (json.optString("operationType").equals("openDoor") || json.optString("operationType").equals("openDoorMonitoring")) {
                String pin = json.getJSONObject("parameter").optString("password");
                String result = pin.equals(doorPin) ? "OK" : "FAIL";
                post(() -> message(user(destination), "{\"operationType\":\"openDoorReturn\",\"parameter\":{\"result\":\"" + result + "\"}}"));
            }
        } catch (JSONException e) {
            // not a request the door station knows
        }
        return true;
    }

    private static void connect(int callId) {
        Call call = calls.get(callId);
        if (call == null) {
            return;
        }
        call.connected = true;
        call.media = true;
        state(call.peer, callId, CONNECTED);
        state(call.peer, callId, MEDIA_START);
        if (doorRelays > 1) {
            message(call.peer, "{\"operationType\":\"doorCount\",\"parameter\":{\"relay\":\"" + doorRelays + "\"}}");
        }
    }

    private static void end(int callId) {
        Call call = calls.get(callId);
        if (call == null) {
            return;
        }
        if (call.media) {
            call.media = false;
            state(call.peer, callId, MEDIA_STOP);
        }
        state(call.peer, callId, DISCONNECTED);
    }

    private static void state(String peer, int callId, int state) {
        callback("cbOnCallState", ClassParameter.from(String.class, peer), ClassParameter.from(int.class, callId),
                ClassParameter.from(int.class, state), ClassParameter.from(int.class, AllLinkClientSdk.ErrorCode.None.getValue()));
    }

    private static void message(String sender, String message) {
        callback("cbOnRecvMessage", ClassParameter.from(String.class, sender), ClassParameter.from(String.class, message));
    }

    private static void callback(String name, ClassParameter<?>... args) {
        ReflectionHelpers.callStaticMethod(AllLinkClientSdk.class, name, args);
    }

    private static boolean filled(String key) {
        String value = config.get(key);
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    /** "sips:Door@sip-home.example" -> "Door". */
    private static String user(String uri) {
        String user = uri.startsWith("sips:") ? uri.substring(5) : uri.startsWith("sip:") ? uri.substring(4) : uri;
        return user.contains("@") ? user.substring(0, user.indexOf('@')) : user;
    }

    private static void post(Runnable r) {
        handler().post(r);
    }

    private static Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
