package com.britedor.alllink;

import com.britedor.nme.NableMediaEngine;

import java.util.Map;

public class AllLinkClientSdk {
    private static final String kTag = "AllLinkSDK";

    public static final int NxWouldBlock = -8;
    public static final int NxInvalid = -2;

    /**
     * One listener per kind, shared by every call: setting a new one replaces the old, so
     * callbacks for all callIds reach whichever listener was set last. The static callbacks read
     * these fields without taking the class locks the setters use.
     */
    private static AllLinkRegisterStateListener mRegisterStateListener = null;
    private static AllLinkSendMessageResultListener mSendMessageResultListener = null;
    private static AllLinkRecvMessageListener mRecvMessageListener = null;
    private static AllLinkCallStateListener mCallStateListener = null;
    private static AllLinkCallIncomingListener mCallIncomingListener = null;
    private static AllLinkDataListener mDataListener = null;
    private static AllLinkMediaDataListener mMediaDataListener = null;

    // Called from native code.
    private static void cbOnRegisterState(int registerState){
        // A registration state that arrives before doRegister has stored a listener is discarded,
        // not queued.
        if(mRegisterStateListener != null) {
            // The native int is converted through RegisterState.get before delivery.
            mRegisterStateListener.onRegisterState(AllLinkRegisterStateListener.RegisterState.get(registerState));
        }
    }

    // Called from native code.
    private static void cbOnSendMessageResult(String destination, String message, int errorCode){
        if(mSendMessageResultListener != null) {
            // ErrorCode.get maps any unlisted code to UnKnown, so for example 404 arrives as
            // UnKnown, not as a distinct value.
            mSendMessageResultListener.onSendMessageResult(destination, message, ErrorCode.get(errorCode));
        }
    }

    // Called from native code.
    private static void cbOnRecvMessage(String sender, String message){
        if(mRecvMessageListener != null) {
            mRecvMessageListener.onRecvMessage(sender, message);
        }
    }

    // Called from native code.
    private static void cbOnCallState(String remoteUri, int callId, int callState, int errorCode){
        if(mCallStateListener != null) {
            mCallStateListener.onCallState(remoteUri, callId,
                    AllLinkCallStateListener.CallState.get(callState), ErrorCode.get(errorCode));
        }
    }

    // Called from native code.
    private static void cbOnCallIncoming(String remoteUri, int callId, int callType, int[] offersAudioCodec, int[] offersVideoCodecResolution){
        // Both offer arrays are read without null checks, so native code must pass arrays,
        // possibly empty; empty arrays give empty enum arrays.
        if(mCallIncomingListener != null){
            AudioCodec[] audioCodecs = new AudioCodec[offersAudioCodec.length];
            for(int i=0; i<offersAudioCodec.length; i++){
                audioCodecs[i] = AudioCodec.get(offersAudioCodec[i]);
            }

            // Only single listed codes map: 2 becomes H264Vga, but a combined value such as 3
            // becomes None.
            VideoCodecResolution[] codecResolutions = new VideoCodecResolution[offersVideoCodecResolution.length];
            for(int i=0; i<offersVideoCodecResolution.length; i++){
                codecResolutions[i] = VideoCodecResolution.get(offersVideoCodecResolution[i]);
            }

            // CallType.get turns any unlisted type into Default.
            mCallIncomingListener.onCallIncoming (
                    remoteUri,
                    callId,
                    CallType.get(callType),
                    audioCodecs,
                    codecResolutions);
        }
    }

    // Called from native code.
    private static void cbOnData(int callId, int mediaDirection, int mediaChannel, byte[] data, int length){
        if(mDataListener != null){
            // length is forwarded as given, not recomputed from data.length; MediaDirection.get
            // turns any value other than 1 into Tx.
            mDataListener.onData(callId, MediaDirection.get(mediaDirection), MediaChannel.get(mediaChannel), data,
                    length);
        }
    }

    // Called from native code.
    private static void cbOnMediaData(int callId, int mediaDirection, int dataType,
                                      byte[] data, int length){
        if(mMediaDataListener != null){
            // An unlisted data type reaches the listener as MediaDataType.None.
            mMediaDataListener.onMediaData(callId, MediaDirection.get(mediaDirection), MediaDataType.get(dataType),
                    data, length);
        }
    }


    /**
     * The int passed to the native logger; Off is -1 and the levels run upward from Verbose at 0
     * to Error at 4.
     */
    public enum LogLevel {
        Off(-1),
        Verbose(0),
        Debug(1),
        Info(2),
        Warn(3),
        Error(4);

        private int value;
        LogLevel(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * A null level throws inside the try, so it returns false just as a native failure does.
     */
    public boolean setLogger(LogLevel level, String logPath){
        boolean returnValue = false;
        try {
            returnValue = nSetLogger(level.getValue(), logPath);
        }
        catch(Exception e) {
        }

        return returnValue;
    }

    /**
     * Rejects a null map or one with more than 15 entries before any native call; an empty map
     * still goes through to native code.
     */
    public boolean setIMSConfiguration(Map<String,String> configMap){
        boolean returnValue = false;
        if(configMap == null) {
            return returnValue;
        }else{
            if(configMap.size() > 15){
                return returnValue;
            }
        }

        // Keys and values are paired by index, which relies on keySet() and values() of the same
        // unchanged map iterating in the same order, as standard Map implementations do; changing
        // the map while this runs would break the pairing.
        String keyArray[] = new String[configMap.size()];
        keyArray = configMap.keySet().toArray(keyArray);

        String valArray[] = new String[configMap.size()];
        valArray = configMap.values().toArray(valArray);

        try{
            returnValue = nSetIMSConfiguration(keyArray, valArray);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns the native result, or false if the call throws.
     */
    public boolean setStunServerAddr(String ip, int port){
        boolean returnValue = false;

        try{
            returnValue = nSetStunServerAddr(ip, port);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns the native result, or false if the call throws.
     */
    public boolean setTurnServerAddr(String ip, int port){
        boolean returnValue = false;

        try{
            returnValue = nSetTurnServerAddr(ip, port);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * value is passed as a raw int with no check here; a null config throws inside the try and
     * yields false.
     */
    public boolean setCallConfig(CallConfig config, int value){
        boolean returnValue = false;

        try{
            returnValue = nSetCallConfig(config.getValue(), value);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns the native result, or false if it throws.
     */
    public boolean start(String user){
        boolean returnValue = false;

        try{
            returnValue = nStart(user);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Errors from the native stop are ignored; the stored listeners are left in place.
     */
    public void stop(){
        try{
            nStop();
        }
        catch(Exception e){
        }
    }


    /**
     * A null listener returns false before any native call. The class lock serializes concurrent
     * doRegister calls, and the listener is stored only when nRegister returns true, so a failed
     * attempt leaves the previous listener in place.
     */
    public boolean doRegister(AllLinkRegisterStateListener registerStateListener, boolean ipChanged){
        boolean returnValue = false;

        if(registerStateListener == null) {
            return returnValue;
        }

        synchronized (AllLinkRegisterStateListener.class) {
            try{
                returnValue = nRegister(ipChanged);
                if(returnValue == true) mRegisterStateListener = registerStateListener;
            }
            catch(Exception e){
            }
        }

        return returnValue;
    }

    /**
     * Stores the listener with no native call and no lock; returns true for any non-null listener.
     */
    public boolean setCallIncomingListener(AllLinkCallIncomingListener callIncomingListener){
        boolean returnValue = false;
        if(callIncomingListener == null) {
            return returnValue;
        }

        mCallIncomingListener = callIncomingListener;

        return true;
    }

    /**
     * The listener is stored whenever nSetCallStateListener returns without throwing, even if it
     * returns false, unlike doRegister. Although a callId is passed to native code, the single
     * static field receives states for all calls.
     */
    public boolean setCallStateListener(int callId, AllLinkCallStateListener callStateListener){
        boolean returnValue = false;

        if(callStateListener == null) {
            return returnValue;
        }

        synchronized (AllLinkCallStateListener.class) {
            try{
                returnValue = nSetCallStateListener(callId);
                mCallStateListener = callStateListener;
            }
            catch(Exception e){
            }
        }

        return returnValue;
    }

    /**
     * Stores the listener with no native call; returns true for any non-null listener.
     */
    public boolean setRecvMessageListener(AllLinkRecvMessageListener recvMessageListener){
        boolean returnValue = false;

        if(recvMessageListener == null) {
            return returnValue;
        }

        mRecvMessageListener = recvMessageListener;

        return true;
    }

    /**
     * Leaves mRegisterStateListener set, so later registration states still reach it.
     */
    public boolean deRegister(){
        boolean returnValue = false;

        try{
            returnValue = nDeregister();
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns the id that the other per-call methods take as callId, or -1 if the native call
     * throws.
     */
    public int createCall(){
        int returnValue = -1;

        try{
            returnValue = nCreateCall();
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Native errors are ignored.
     */
    public void destroyCall(int callId){
        try{
            nDestroyCall(callId);
        }
        catch(Exception e){
        }
    }

    /**
     * The listener is stored whenever the native call returns, even when it returns false; one
     * field serves every callId.
     */
    public boolean setDataListener(int callId, AllLinkDataListener dataListener){
        boolean returnValue = false;

        if(dataListener == null) {
            return returnValue;
        }

        synchronized (AllLinkDataListener.class) {
            try{
                returnValue = nSetDataListener(callId);
                mDataListener = dataListener;
            }
            catch(Exception e){
            }
        }

        return returnValue;
    }

    /**
     * A null callType throws inside the try and yields false; the video offer is a String here,
     * while incoming offers arrive as int codes.
     */
    public boolean dialUp(int callId, String destinationUri, CallType callType, String offersVideoCodecResolution, boolean offerSRTP){
        boolean returnValue = false;

        try{
            returnValue = nDialUp(callId, destinationUri, callType.getValue(), offersVideoCodecResolution, offerSRTP);
        }
        catch(Exception e){
        }

        return returnValue;
    }


    /**
     * All three enum arguments must be non-null, since each getValue runs inside the try and a
     * null yields false.
     */
    public boolean alerting(int callId, AlertingCode alertingCode, AudioCodec selectedAudioCodec, VideoCodecResolution selectedVideoCodecResolution){
        boolean returnValue = false;

        try{
            returnValue = nAlerting(callId, alertingCode.getValue(), selectedAudioCodec.getValue(), selectedVideoCodecResolution.getValue());
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Both codec arguments must be non-null, or the result is false.
     */
    public boolean accept(int callId, AudioCodec selectedAudioCodec, VideoCodecResolution selectedVideoCodecResolution){
        boolean returnValue = false;

        try{
            returnValue = nAccept(callId, selectedAudioCodec.getValue(), selectedVideoCodecResolution.getValue());
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * A throwing native call leaves 0, which maps to None, as does any unlisted code; None
     * therefore cannot distinguish failure from no negotiated codec.
     */
    public AudioCodec getNegoAudioCodec(int callId){
        int returnValue = 0;

        try{
            returnValue = nGetNegoAudioCodec(callId);
        }
        catch(Exception e){
        }

        return AudioCodec.get(returnValue);
    }

    /**
     * Falls back to 0 and so to None on failure or on an unlisted code.
     */
    public VideoCodecResolution getNegoVideoCodecResolution(int callId){
        int returnValue = 0;

        try{
            returnValue = nGetNegoVideoCodecResolution(callId);
        }
        catch(Exception e){
        }

        return VideoCodecResolution.get(returnValue);
    }

    /**
     * Returns the native result, or false if it throws.
     */
    public boolean mediaStart(int callId, boolean audioRxEnable, boolean videoRxEnable){
        boolean returnValue = false;

        try{
            returnValue = nMediaStart(callId, audioRxEnable, videoRxEnable);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Takes raw ints rather than enums, so no conversion or null check happens here.
     */
    public boolean mediaHandling(int callId, int mediaDirection, int mediaAction){
        boolean returnValue = false;

        try{
            returnValue = nMediaHandling(callId, mediaDirection, mediaAction);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * The listener is stored only when the native call returns true; the class lock serializes
     * concurrent calls to this method.
     */
    public boolean setMediaDataListener(int callId, AllLinkMediaDataListener mediaDataListener){
        boolean returnValue = false;

        if(mediaDataListener == null) {
            return returnValue;
        }

        synchronized (AllLinkMediaDataListener.class) {
            try{
                returnValue = nSetMediaDataListener(callId);
                if(returnValue == true) mMediaDataListener = mediaDataListener;
            }
            catch(Exception e){
            }
        }

        return returnValue;
    }

    /**
     * A null dataType yields false; MediaDataType.None passes -1 to native code.
     */
    public boolean startMediaDataListen(int callId, MediaDataType dataType){
        boolean returnValue = false;

        try{
            returnValue = nStartMediaDataListen(callId, dataType.getValue());
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * The native boolean result is discarded; a null dataType is silently ignored.
     */
    public void stopMediaDataListen(int callId, MediaDataType dataType){
        try{
            nStopMediaDataListen(callId, dataType.getValue());
        }
        catch(Exception e){
        }
    }

    /**
     * Returns the native result, or false if it throws.
     */
    public boolean mediaStop(int callId){
        boolean returnValue = false;

        try{
            returnValue = nMediaStop(callId);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns the native result, or false if it throws.
     */
    public boolean hangUp(int callId){
        boolean returnValue = false;

        try{
            returnValue = nHangup(callId);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns "" when the native call throws; otherwise whatever the native call returns is passed
     * through.
     */
    public String getDataTransferPath(int callId){
        String returnValue = "";

        try{
            returnValue = nGetDataTransferPath(callId);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * The length sent is always data.length; a null data or mediaChannel throws inside the try and
     * returns 0, which matches a native result of 0.
     */
    public int putData(int callId, MediaChannel mediaChannel, byte[] data){
        int returnValue = 0;

        try{
            returnValue = nPutData(callId, mediaChannel.getValue(), data, data.length);
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns 0 when the native call throws, indistinguishable from a statistic of 0.
     */
    public int getAudioStatistics(int callId, CallStatisticsKey callStatisticsKey){
        int returnValue = 0;

        try{
            returnValue = nGetAudioStatistics(callId, callStatisticsKey.getValue());
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns 0 when the native call throws, indistinguishable from a statistic of 0.
     */
    public int getVideoStatistics(int callId, CallStatisticsKey callStatisticsKey){
        int returnValue = 0;

        try{
            returnValue = nGetVideoStatistics(callId, callStatisticsKey.getValue());
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * The result listener is stored only when nSendMessage returns true, and without a lock.
     * Because one field serves all messages, a result for an earlier message reaches the listener
     * of the latest accepted send; messageId is forwarded to native code.
     */
    public boolean sendMessage(String destinationUserAsUri, String message, AllLinkSendMessageResultListener sendMessageResultListener, int messageId){
        boolean returnValue = false;
        if(sendMessageResultListener == null) {
            return returnValue;
        }

        try{
            returnValue = nSendMessage(destinationUserAsUri,
                    message,
                    messageId);

            if(returnValue == true) {
                mSendMessageResultListener = sendMessageResultListener;
            }
        }
        catch(Exception e){
        }

        return returnValue;
    }

    /**
     * Returns false both when the native call says no and when it throws.
     */
    public boolean isDataWritable(int callId){
        boolean returnValue = false;

        try{
            returnValue = nIsDataWritable(callId);
        }
        catch(Exception e){
        }

        return returnValue;
    }


    /**
     * These static natives bind to the library loaded in the constructor. A missing binding raises
     * UnsatisfiedLinkError, an Error, which the catch (Exception) blocks above do not intercept.
     */
    private static native boolean nSetLogger(int level, String logPath);
    private static native boolean nSetIMSConfiguration(String[] keyArr, String[] valArr);

    private static native boolean nSetStunServerAddr(String publicIp, int portNum);
    private static native boolean nSetTurnServerAddr(String publicIp, int portNum);
    private static native boolean nSetCallConfig(int keyString, int value);

    private static native boolean nStart(String userId);
    private static native void nStop();

    private static native boolean nRegister(boolean ipChanged);
    private static native boolean nSetCallStateListener(int callId);

    private static native boolean nDeregister();

    private static native int nCreateCall();
    private static native void nDestroyCall(int callId);
    private static native boolean nSetDataListener(int callId);

    private static native boolean nDialUp(int callId, String destinationUri, int callType, String offersVideoCodecResolution, boolean offerSRTP);
    private static native boolean nAlerting(int callId, int alertingCode, int selectedAudioCodec, int selectedVideoCodecResolution);
    private static native boolean nAccept(int callId, int selectedAudioCodec, int selectedVideoCodecResolution);

    private static native int nGetNegoAudioCodec(int callId);
    private static native int nGetNegoVideoCodecResolution(int callId);

    private static native boolean nMediaStart(int callId, boolean audioRxEnable, boolean videoRxEnable);
    private static native boolean nMediaHandling(int callId, int mediaDirection, int mediaAction);

    private static native boolean nSetMediaDataListener(int callId);
    private static native boolean nStartMediaDataListen(int callId, int mediaDataType);
    private static native boolean nStopMediaDataListen(int callId, int mediaDataType);

    private static native boolean nMediaStop(int callId);
    private static native boolean nHangup(int callId);

    private static native String nGetDataTransferPath(int callId);
    private static native int nPutData(int callId, int mediaChannel, byte[] buffer, int length);

    private static native int nGetAudioStatistics(int callId, int callStatisticsKey);
    private static native int nGetVideoStatistics(int callId, int callStatisticsKey);

    private static native boolean nSendMessage(String destination, String message, int messageId);
    private static native boolean nIsDataWritable(int callId);


    /**
     * Most values match SIP response status codes; get maps -1 to None and any unlisted code to
     * UnKnown.
     */
    public enum ErrorCode{
        None(-1),
        UnKnown(-2),
        DeviceError(400),
        Forbidden(403),
        NotAcceptable(406),
        Timeout(408),
        NotAvailable(480),
        Busy(486),
        ServerError(500),
        KeepAliveError(600),
        RefreshRegiFail(700);

        private int value;
        ErrorCode(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static ErrorCode get(int v){
            switch(v){
                case -1 : return None;
                case -2 : return UnKnown;
                case 400: return DeviceError;
                case 403: return Forbidden;
                case 406: return NotAcceptable;
                case 408: return Timeout;
                case 480: return NotAvailable;
                case 486: return Busy;
                case 500: return ServerError;
                case 600: return KeepAliveError;
                case 700: return RefreshRegiFail;
                default   : return UnKnown;
            }
        }
    }


    /**
     * get maps 0 to 3 to their constants and anything else to Default.
     */
    public enum CallType {
        Default(0),
        AudioOnly(1),
        VideoOnly(2),
        AudioVideo(3);
        private int value;
        CallType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static CallType get(int v){
            switch(v){
                case 0 : return Default;
                case 1 : return AudioOnly;
                case 2: return VideoOnly;
                case 3: return AudioVideo;
                default   : return Default;
            }
        }
    }

    /**
     * get matches only 180 and 183; every other input, including -1, gives None.
     */
    public enum AlertingCode {
        None(-1),
        LocalRingtone(180),
        RemoteRingtone(183);
        private int value;
        AlertingCode(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static AlertingCode get(int v){
            switch(v){
                case 180 : return LocalRingtone;
                case 183 : return RemoteRingtone;
                default   : return None;
            }
        }
    }

    /**
     * get maps 603 and 480 to their constants and anything else, including -1, to None.
     */
    public enum RejectCode {
        None(-1),
        AllReject(603),
        OneReject(480);
        private int value;
        RejectCode(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static RejectCode get(int v){
            switch(v){
                case 603 : return AllReject;
                case 480 : return OneReject;
                default   : return None;
            }
        }
    }

    /**
     * Each non-None value is a distinct power of two. get matches only those single values, so 0,
     * a sum such as 3, or an unlisted value such as 16 give None.
     */
    public enum AudioCodec {
        None(0),
        G711U(1),
        G711A(2),
        OPUSNB(4),
        OPUSWB(8),
        AAC(256);
        private int value;
        AudioCodec(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static AudioCodec get(int v){
            switch(v){
                case 1 : return G711U;
                case 2 : return G711A;
                case 4 : return OPUSNB;
                case 8 : return OPUSWB;
                case 256 : return AAC;
                default   : return None;
            }
        }
    }

    /**
     * Values are distinct powers of two with gaps (128 and above 2048 unused); get matches single
     * values only, so 128 or 3 give None.
     */
    public enum VideoCodecResolution {
        None(0),
        H264Hd(1),
        H264Vga(2),
        H264Qvga(4),
        H264Cif(8),
        H264FHd(16),
        H264NhD(32),
        H264480X360(64),
        MpegHd(256),
        MpegVga(512),
        MpegQvga(1024),
        MpegFHd(2048);
        private int value;
        VideoCodecResolution(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static VideoCodecResolution get(int v){
            switch(v){
                case 1 : return H264Hd;
                case 2 : return H264Vga;
                case 4 : return H264Qvga;
                case 8 : return H264Cif;
                case 16 : return H264FHd;
                case 32 : return H264NhD;
                case 64 : return H264480X360;
                case 256 : return MpegHd;
                case 512 : return MpegVga;
                case 1024 : return MpegQvga;
                case 2048 : return MpegFHd;
                default   : return None;
            }
        }
    }

    /**
     * get treats any value other than 1 as Tx, including invalid ones.
     */
    public enum MediaDirection {
        Tx(0),
        Rx(1);
        private int value;
        MediaDirection(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static MediaDirection get(int v){
            switch(v){
                case 0 : return Tx;
                case 1 : return Rx;
                default   : return Tx;
            }
        }
    }

    /**
     * Audio codes start at 0 and video codes at 10; any unlisted value, e.g. 2, gives None.
     */
    public enum MediaDataType {
        None(-1),
        AudioRaw(0),
        AudioEncoded(1),
        VideoRaw(10),
        VideoEncoded(11);
        private int value;
        MediaDataType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static MediaDataType get(int v){
            switch(v){
                case 0 : return AudioRaw;
                case 1 : return AudioEncoded;
                case 10 : return VideoRaw;
                case 11 : return VideoEncoded;
                default   : return None;
            }
        }
    }

    /**
     * Pause and resume actions are separate powers of two; get matches only single values, so
     * 16|256 = 272 gives None.
     */
    public enum MediaAction {
        None(0),
        TxPause(16),
        RxPause(32),
        TxResume(256),
        RxResume(512);
        private int value;
        MediaAction(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static MediaAction get(int v){
            switch(v){
                case 16 : return TxPause;
                case 32 : return RxPause;
                case 256 : return TxResume;
                case 512 : return RxResume;
                default  : return None;
            }
        }
    }

    /**
     * get maps 1 to 4 and treats 0 and anything else as None.
     */
    public enum MediaChannel {
        None(0),
        AudioRtp(1),
        AudioRtcp(2),
        VideoRtp(3),
        VideoRtcp(4);
        private int value;
        MediaChannel(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static MediaChannel get(int v){
            switch(v){
                case 1 : return AudioRtp;
                case 2 : return AudioRtcp;
                case 3 : return VideoRtp;
                case 4 : return VideoRtcp;
                default   : return None;
            }
        }
    }

    /**
     * get maps 1 and 2; anything else, including 0, gives None.
     */
    public enum CallStatisticsKey {
        None(0),
        CumulativeLost(1),
        FractionLost(2);
        private int value;
        CallStatisticsKey(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static CallStatisticsKey get(int v){
            switch(v){
                case 1 : return CumulativeLost;
                case 2 : return FractionLost;
                default   : return None;
            }
        }
    }

    /**
     * Codes are the keys given to nSetCallConfig through setCallConfig; they are not contiguous
     * (3, 18 to 25, 29), and get maps any other value to None.
     */
    public enum CallConfig{
        None(0),
        RelayCheckDelay(3),
        RudpSendBufferCount(18),
        RudpRecvBufferCount(19),
        OfferAudioCodec(20),
        CameraRotation(21),
        OfferVideoCodecResolution(22),
        CameraDirection(23),
        GroupCallRejectCode(24),
        TransferProtocol(25),
        UseVad(29);

        private int value;

        CallConfig(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CallConfig get(int v){
            switch(v){
                case 3  : return RelayCheckDelay;
                case 18 : return RudpSendBufferCount;
                case 19 : return RudpRecvBufferCount;
                case 20 : return OfferAudioCodec;
                case 21 : return CameraRotation;
                case 22 : return OfferVideoCodecResolution;
                case 23 : return CameraDirection;
                case 24 : return GroupCallRejectCode;
                case 25 : return TransferProtocol;
                case 29 : return UseVad;
                default   : return None;
            }
        }
    }

    /**
     * get maps 0 to Rear and every other value, not just 1, to Front.
     */
    public enum CameraDirection{
        Rear(0),
        Front(1);
        private int value;

        CameraDirection(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }

        public static CameraDirection get(int v){
            switch(v){
                case 0  : return Rear;
                case 1  : return Front;
                default   : return Front;
            }
        }
    }

    /**
     * Values are degrees; get maps any angle other than 0, 90, 180 or 270, such as 45, to Left0.
     */
    public enum CameraRotateAngle{
        Left0(0),
        Left90(90),
        Left180(180),
        Left270(270);

        private int value;

        CameraRotateAngle(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }

        public static CameraRotateAngle get(int v){
            switch(v){
                case 0  : return Left0;
                case 90  : return Left90;
                case 180  : return Left180;
                case 270  : return Left270;
                default   : return Left0;
            }
        }
    }

    /**
     * get maps 1 and 2 to their protocols and anything else to NONE.
     */
    public enum TransferProtocol{
        NONE(0),
        UDP(1),
        RUDP(2);

        private int value;
        TransferProtocol(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }

        public static TransferProtocol get(int v){
            switch(v){
                case 0  : return NONE;
                case 1  : return UDP;
                case 2  : return RUDP;
                default   : return NONE;
            }
        }
    }


    /**
     * The first call builds the instance under the class lock, rechecking inside the lock so two
     * racing callers construct only once; later calls return the same instance.
     */
    public static AllLinkClientSdk getSingleton() { /* singleton */
        if (_singleton == null) {
            synchronized (AllLinkClientSdk.class) {
                if (_singleton == null)
                    _singleton = new AllLinkClientSdk();
            }
        }
        return _singleton;
    }
    private static AllLinkClientSdk _singleton = null;

    /**
     * NableMediaEngine's singleton is obtained before loading nxAllLinkClientSDK. Only Exceptions
     * are caught; a load failure is an UnsatisfiedLinkError, which is an Error and so propagates
     * out of getSingleton.
     */
    private AllLinkClientSdk() {
        try {
            NableMediaEngine.getSingleton();
            System.loadLibrary("nxAllLinkClientSDK");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
