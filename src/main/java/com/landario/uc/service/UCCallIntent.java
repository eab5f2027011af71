/*
 * Holds the broadcast action names and extra keys for call control and call events, plus static
 * helpers that turn one request into one broadcast through the caller's Context. The helpers keep
 * no state and do not depend on each other, so they can be called in any order. getRemoteView is
 * the only member that does not broadcast; it hands view creation to the video engine singleton.
 */
package com.landario.uc.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.landario.uc.database.UcCallDBManager;
import com.britedor.nme.NableMediaEngine_Video;

/**
 * Broadcast action names and extra keys shared by the call service and its clients. Every send
 * method builds a new Intent with only an action and extras, so any receiver registered for that
 * action gets it, except sendMessage, which is limited to this app's own package.
 */
public class UCCallIntent {
    //////////////////////////////////////////////////////
    // SEND
    ///////////////////////////////
    // Send
    public static final String SEND_ACTION_CALL = "com.landario.uc.call.SEND_CALL";
    /**
     * The action strings below are matched exactly by receivers, so their spelling, typos
     * included, must stay the same on both sides.
     */
    public static final String SEND_ACTION_CCTV = "com.landario.uc.call.SEND_CCTV";
    public static final String SEND_ACTION_MESSAGE = "com.landario.uc.call.SEND_MESSAGE";
    public static final String SEND_ACTION_MISSED_CALL = "com.landario.uc.call.MISSED_CALL";
    public static final String SEND_ACTION_CAPTURE_THUMNAIL = "com.landario.uc.call.CAPTURE_THUMNAIL";
    // Toss
    public static final String ACTION_CALL_HANGUP = "com.landario.uc.call.ACTION_CALL_HANGUP";
    /**
     * Stop-sound carries no extras, so a receiver can only act on the action name.
     */
    public static final String ACTION_CALL_STOP_SOUND = "com.landario.uc.call.ACTION_CALL_STOP_SOUND";
    ///////////////////////////////
    // Request
    public static final String ACTION_CALL_REQUEST_REGISTER = "com.landario.uc.call.state.REQUEST_REGISTER"; // Intent-Tossed

    //////////////////////////////////////////////////////
    // RECEIVE
    // Notify
    public static final String ACTION_CALL_REGISTER_NOTI = "com.landario.uc.call.REGISTER_NOTI"; // [+]
    /**
     * Register and deregister notifications travel from the service to clients, the reverse of the
     * send actions above.
     */
    public static final String ACTION_CALL_DEREGISTER_NOTI = "com.landario.uc.call.DEREGISTER_NOTI"; //[-]

    // Notify
    public static final String ACTION_CALL_INCOMMING = "com.landario.uc.call.INCOMMING"; // [+] Incoming call
    public static final String ACTION_CALL_INCALL = "com.landario.uc.call.INCALL";  // [+] Call is connected
    public static final String ACTION_CALL_DISCONNECT = "com.landario.uc.call.DISCONNECT"; // [+] disconnect client
    public static final String ACTION_CALL_MEDIA_START = "com.landario.uc.call.MEDIA_START"; // [+]
    public static final String ACTION_CALL_MEDIA_STOP = "com.landario.uc.call.MEDIA_STOP"; // [+]
    public static final String ACTION_CALL_START_REGISTER = "com.landario.uc.call.START_REGISTER"; //[+]
    public static final String ACTION_CALL_RECEIVED_MESSAGE = "com.landario.uc.call.RECEIVED_MESSAGE"; //[+]
    /**
     * The constant name and its string share the same spelling, and receivers filter on the
     * string.
     */
    public static final String ACTION_CALL_FIRST_MEDIA_DATA_REVEICE = "com.landario.uc.call.FIRST_DATA_REVEICED"; // [+]

    public static final String ACTION_CALL_LOG_UPDATE = "com.landario.uc.call.log.UPDATE"; //[+]

    //////////////////////////////////////////////////////
    // Extra
    public static final String INTENT_KEY_TARGET_ID = "intent_participant_url";
    public static final String INTENT_KEY_CALL_MESSAGE = "intent_call_messsage";
    public static final String INTENT_KEY_SCREEN_MODE = "intent_screen_mode";
    /**
     * The caller-id key holds an int id in sendHangup and sendMessage, so receivers read it as an
     * int.
     */
    public static final String INTENT_KEY_CALLER_ID = "intent_caller_id";
    public static final String INTENT_KEY_CALLER_NAME = "intent_caller_name";
    public static final String INTENT_KEY_CALL_TYPE = "intent_call_type";
    public static final String INTENT_KEY_AUDIO_CODEC = "intent_audio_codec";
    public static final String INTENT_KEY_VIDEO_CODEC = "intent_video_codec";
    public static final String INTENT_KEY_FILE_NAME = "intent_call_file_name";
    public static final String INTENT_KEY_MISSED_CALL_TIME = "intent_missed_call_time";
    public static final String INTENT_KEY_MISSED_CALL_NAME = "intent_missed_call_name";

    /**
     * Carries only the action, so any receiver registered for it reacts the same way.
     */
    public static void requestUcRegister(final Context context) {
        Intent intent = new Intent(ACTION_CALL_REQUEST_REGISTER);
        context.sendBroadcast(intent);
    }

    ///////////////////////////////////////////////////////////////////
    // Send Intent
    public static void sendCall(final Context context, final String participantUrl) {
        // The participant URL goes under the target-id key, the same key sendCctv and sendMessage
        // use.
        Intent intent = new Intent(SEND_ACTION_CALL);
        intent.putExtra(INTENT_KEY_TARGET_ID, participantUrl);

        context.sendBroadcast(intent);
    }

    public static void sendCctv(final Context context, final String participantUrl, final String participantName) {
        Intent intent = new Intent(SEND_ACTION_CCTV);
        intent.putExtra(INTENT_KEY_TARGET_ID, participantUrl);
        // The participant name is stored under the caller-name key, so CCTV receivers read the
        // name from there.
        intent.putExtra(INTENT_KEY_CALLER_NAME, participantName);

        context.sendBroadcast(intent);
    }

    /**
     * The id is put as an int, so a receiver calling getIntExtra gets its own default back when
     * the extra is absent.
     */
    public static void sendHangup(final Context context, final int id) {
        Intent intent = new Intent(ACTION_CALL_HANGUP);
        intent.putExtra(INTENT_KEY_CALLER_ID, id);
        context.sendBroadcast(intent);
    }

    public static void sendMessage(final Context context, final int id, final String participantUrl, final String message) {
        Intent intent = new Intent(SEND_ACTION_MESSAGE);
        intent.putExtra(INTENT_KEY_CALLER_ID, id);
        intent.putExtra(INTENT_KEY_TARGET_ID, participantUrl);
        intent.putExtra(INTENT_KEY_CALL_MESSAGE, message);
        // With a package set, the broadcast reaches only receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Reads log.time and log.name, so log must not be null; the extras take whatever types CallLog
     * declares for those fields.
     */
    public static void sendMissedCallNotify(final Context context, final UcCallDBManager.CallLog log) {
        Intent intent = new Intent(SEND_ACTION_MISSED_CALL);
        intent.putExtra(INTENT_KEY_MISSED_CALL_TIME, log.time);
        intent.putExtra(INTENT_KEY_MISSED_CALL_NAME, log.name);
        context.sendBroadcast(intent);
    }

    public static void sendCaptureThumbNail(final Context context, final String fileName) {
        Intent intent = new Intent(SEND_ACTION_CAPTURE_THUMNAIL);
        intent.putExtra(INTENT_KEY_FILE_NAME, fileName);
        context.sendBroadcast(intent);
    }

    public static void sendStopSound(final Context context) {
        Intent intent = new Intent(ACTION_CALL_STOP_SOUND);
        context.sendBroadcast(intent);
    }

    public static View getRemoteView(final Context context) {
        // Each call asks the engine singleton for a remote view bound to the given context.
        return NableMediaEngine_Video.getSingleton().createRemoteView(context);
    }
}
