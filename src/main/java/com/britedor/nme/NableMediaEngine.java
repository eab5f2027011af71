/*
 * Loads the NableMediaEngine native library once through a lazily built singleton and exposes it
 * to Java. Synchronized instance wrappers cover logging, engine-wide properties and engine create
 * and destroy, while protected static natives cover per-channel audio and video and group media.
 * Private static dispatchers each look up a listener, either in a public static table of
 * MAX_CHANNELID slots indexed by channel id or in a single group slot, and drop the event when
 * that slot is null. Callers register by storing a listener in their channel's slot. Nested
 * classes hold the integer codes for log levels, protocols, statistics, data types, channel state
 * bits and SRTP suites.
 */
package com.britedor.nme;

import android.os.Build;
import android.util.Log;

public class NableMediaEngine
{
    /**
     * Tag for every android.util.Log call in this class, so one logcat filter shows API calls and
     * caught exceptions together.
     */
    static private String _tag = "NME";
    /**
     * Set lazily by getSingleton under the class lock and never reset, so once created the
     * instance lasts for the process.
     */
    static private NableMediaEngine _singleton;

	/**
	 * Read when the static listener tables below are allocated, which fixes each table at 20 slots
	 * and valid channel ids at 0 to 19; the field is not final, and assigning it later resizes no
	 * table.
	 */
	public static int MAX_CHANNELID = 20;
    
    /**
     * Static synchronized, so the null check and the construction run under the class monitor and
     * two first callers cannot both build an instance and load the library twice. The wrapper
     * methods lock the instance monitor, which is a different one.
     */
    static public synchronized NableMediaEngine getSingleton()
    {
        if (null == _singleton)
        {
            _singleton = new NableMediaEngine();
        }
        
        return _singleton;
    }
    
    /**
     * Private, so getSingleton is the only way to get an instance; building it loads the library
     * that the native methods bind to, and a native call made before that load throws
     * UnsatisfiedLinkError.
     */
    private NableMediaEngine ()
    {
        try
        {
            // System.loadLibrary takes the bare name; on Android it looks for
            // libNableMediaEngine.so in the app's native library paths.
            System.loadLibrary("NableMediaEngine");
        }
        catch (Exception e)
        {
        	Log.e(_tag, e.toString());
        }
    }

	/**
	 * Private, static and not called from Java here, so it is reachable only by name, as through
	 * JNI or reflection; renaming it or changing its signature breaks that lookup.
	 */
	private static String fnGetAndroidModel()
	{
		return Build.MODEL;
	}

	/**
	 * Same reachability as fnGetAndroidModel; the brand is lowercased with the default locale, so
	 * "ABC" comes back as "abc".
	 */
	private static String fnGetAndroidBrand()
	{
		return Build.BRAND.toLowerCase();
	}

	/**
	 * Logs the request before the native call, so the call appears in logcat even if the native
	 * side then throws; a caught Exception is logged and swallowed.
	 */
	public synchronized void setLog (int level, String path)
	{
        try
        {
        	Log.d(_tag, "[API Call] setLog, level = " + level + ", file = " + path);
        	nMediaSetLog(level, path);
        }
        catch (Exception e)
        {
        	Log.e(_tag, e.toString());
        }
	}

	/**
	 * Returns the native result, or false when an Exception is caught, so false covers both cases.
	 */
	public synchronized boolean compressLog(String srcFilePath, String dstFilePath)
	{
        boolean result = false;
        try
        {
        	result = nMediaCompressLog(srcFilePath, dstFilePath);
        }
        catch (Exception e)
        {
        	Log.e(_tag, e.toString());
        }
        return result;
	}

	/**
	 * Engine-wide setting, separate from the per-channel nMediaSetAudioProperty and
	 * nMediaSetVideoProperty; false comes from the native result or a caught Exception.
	 */
	public synchronized boolean setProperty (int property, long value)
	{
        boolean result = false;
        try
        {
        	result = nMediaSetProperty(property, value);
        }
        catch (Exception e)
        {
        	Log.e(_tag, e.toString());
        }
        return result;
	}

	/**
	 * Starts at -1, so a caught Exception yields -1, and the caller cannot tell that apart from a
	 * native result of -1.
	 */
	public synchronized long getProperty (int property)
	{
        long result = -1;
        try
        {
        	result = nMediaGetProperty(property);
        }
        catch (Exception e)
        {
        	Log.e(_tag, e.toString());
        }
        return result;
	}

	/**
	 * Runs under the singleton's monitor like the other wrappers, so it cannot overlap
	 * destroyEngine or setProperty called on the same instance; the protected natives below take
	 * no such lock.
	 */
	public synchronized boolean createEngine()
	{
		boolean result = false;
        try
        {
        	result = nMediaCreateEngine();
        }
        catch (Exception e)
        {
        	Log.e(_tag, e.toString());
        }
        return result;
	}

	/**
	 * Returns the native result, or false on a caught Exception; the static listener tables are
	 * not touched here, so registrations outlive a destroy.
	 */
	public synchronized boolean destroyEngine()
	{
		boolean result = false;
        try
        {
        	result = nMediaDestroyEngine();
        }
        catch (Exception e)
        {
        	Log.e(_tag, e.toString());
        }
        return result;
	}

    /**
     * These six private natives are reached only through the synchronized wrappers above; the
     * protected natives that follow are open to this package and to subclasses and carry no lock.
     */
    private static native void nMediaSetLog (int level, String path);
    private static native boolean nMediaCompressLog (String file, String zip);
    private static native boolean nMediaSetProperty (int property, long value);
    private static native long nMediaGetProperty (int property);
    private static native boolean nMediaCreateEngine ();
    private static native boolean nMediaDestroyEngine ();
    /**
     * Per-channel audio calls; all except nMediaCreateAudio, nMediaGetAudioCodecCnt and
     * nMediaGetAudioCodecName take a channel_id, which is the same index the listener tables use,
     * so an id outside 0 to 19 cannot have a listener.
     */
    protected static native int nMediaCreateAudio ();
    protected static native boolean nMediaDestroyAudio (int channel_id);
    protected static native void nMediaSetAudioNegoInfo (int channel_id, int ip_version, int payload_type, int codec_id, int sample_rate, int usec, String lip, String rip, int lport, int rport, boolean useRtcpMux, boolean sRTPEnable);
    protected static native boolean nMediaStartAudio (int channel_id);
    protected static native boolean nMediaStopAudio (int channel_id);
    protected static native boolean nMediaSendDTMF (int channel_id, int digit);
    protected static native boolean nMediaSetDTMFListener (int channel_id);
    protected static native boolean nMediaSetMute (int channel_id, boolean mute);
    protected static native boolean nMediaSetVADMode (int channel_id, int mode, int param);
    protected static native boolean nMediaPutAudioData (int channel_id, int dataType, byte[] data, int length);
    protected static native boolean nMediaStartAudioSendUserCallback (int channel_id);
    protected static native boolean nMediaStopAudioSendUserCallback (int channel_id);
    protected static native boolean nMediaStartAudioPlayUserCallback (int channel_id);
    protected static native boolean nMediaStopAudioPlayUserCallback (int channel_id);
    protected static native boolean nMediaStartAudioSendUserFile (int channel_id, String FileName_s16k_pcm, int nLoops, boolean loopToBeEndless);
    protected static native boolean nMediaStopAudioSendUserFile (int channel_id);
    protected static native boolean nMediaStartAudioPlayUserFile (int channel_id, String FileName_s16k_pcm, int nLoops, boolean loopToBeEndless);
    protected static native boolean nMediaStopAudioPlayUserFile (int channel_id);
    protected static native boolean nMediastartAudioRecord (int channel_id, String FileName_or_UrlName, int FileFormat);
    protected static native boolean nMediastopAudioRecord (int channel_id);
    protected static native boolean nMediaDumpAudio (int channel_id, String PathName);
    protected static native boolean nMediaTuneAudio (int channel_id, int payload_type, int[] data, int length);
    protected static native boolean nMediaSetAudioExtTransportListener (int channel_id);
    protected static native boolean nMediaSetAudioSocketOption (int channel_id, int isRTCP_or_RTP, int operationType, byte[] data, int length);
    protected static native boolean nMediaSetAudioSecurity (int channel_id,int mode, boolean forcePlainRTPDisabled, boolean newKeyEnabled, String oldKey, String newKey);
    protected static native boolean nMediaSetAudioKeepAlive (int channel_id, boolean isRTP_or_RTCP, int second);
    protected static native boolean nMediaSetAudioPath (int channel_id);
    protected static native boolean nMediaSetAudioRTCPSend (int channel_id, boolean isRTCPSend);
    protected static native boolean nMediaSetAudioProperty (int channel_id, int property, long value);
    protected static native long nMediaGetAudioProperty (int channel_id, int property);
    /**
     * Count plus lookup by index; the name call takes a codec index, not a channel id.
     */
    protected static native int nMediaGetAudioCodecCnt ();
    protected static native String nMediaGetAudioCodecName (int codec_index);
    protected static native int nMediaGetAudioChannelState (int channel_id);
    protected static native int nMediaGetAudioRTPStatistics (int channel_id, int property);
    protected static native int nMediaGetAudioRTCPStatistics (int channel_id, int property);
    protected static native boolean nMediaStartAudioTx (int channel_id);
    protected static native boolean nMediaPauseAudioTx (int channel_id);
    protected static native boolean nMediaResumeAudioTx (int channel_id);
    protected static native boolean nMediaStopAudioTx (int channel_id);
    protected static native boolean nMediaStartAudioRx (int channel_id);
    protected static native boolean nMediaPauseAudioRx (int channel_id);
    protected static native boolean nMediaResumeAudioRx (int channel_id);
    protected static native boolean nMediaStopAudioRx (int channel_id);
    protected static native boolean nMediaStartAudioRxDataCallback(int channel_id, int dataType);
    protected static native boolean nMediaStopAudioRxDataCallback(int channel_id);

    /**
     * Video counterpart of the audio block; nMediaCreateVideo, nMediaSetCamera, nMediaGetCameraCnt
     * and nMediaGetCamera take no channel_id.
     */
    protected static native int nMediaCreateVideo ();
    protected static native boolean nMediaDestroyVideo (int channel_id);
    protected static native void nMediaSetVideoNegoInfo (int channel_id, int ip_version, int payload_type, int codec_id, int max_frame_width, int max_frame_height, int max_framerate, int max_bitrate_Kbps, String lip, String rip, int lport, int rport, boolean useRtcpMux, boolean sRTPEnable);
    protected static native boolean nMediaStartVideo (int channel_id);
    protected static native boolean nMediaStopVideo (int channel_id);
    protected static native boolean nMediaPutVideoData (int channel_id, int dataType, byte[] data, int length);
    protected static native boolean nMediaSetVideoExtTransportListener (int channel_id);
    protected static native boolean nMediaSetCamera (int cameraID);
    protected static native int nMediaGetCameraCnt ();
    protected static native boolean nMediaSetVideoSocketOption (int channel_id, int isRTCP_or_RTP, int operationType, byte[] data, int length);
    protected static native boolean nMediaSetVideoSecurity (int channel_id,int mode, boolean forcePlainRTPDisabled, boolean newKeyEnabled, String oldKey, String newKey);
    protected static native boolean nMediaSetVideoKeepAlive (int channel_id, boolean isRTP_or_RTCP, int second);
    protected static native boolean nMediaSetVideoRTCPSend (int channel_id, boolean isRTCPSend);
    protected static native boolean nMediaSetVideoProperty (int channel_id, int property, long value);
    protected static native long nMediaGetVideoProperty (int channel_id, int property);
    protected static native int nMediaGetVideoChannelState (int channel_id);
    protected static native int nMediaGetVideoRTPStatistics (int channel_id, int property);
    protected static native int nMediaGetVideoRTCPStatistics (int channel_id, int property);
    protected static native int nMediaGetCamera ();
    protected static native boolean nMediaStartVideoTx (int channel_id);
    protected static native boolean nMediaPauseVideoTx (int channel_id);
    protected static native boolean nMediaResumeVideoTx (int channel_id);
    protected static native boolean nMediaStopVideoTx (int channel_id);
    protected static native boolean nMediaStartVideoRx (int channel_id);
    protected static native boolean nMediaPauseVideoRx (int channel_id);
    protected static native boolean nMediaResumeVideoRx (int channel_id);
    protected static native boolean nMediaStopVideoRx (int channel_id);
    /**
     * Takes a format, frame width and height along with the buffer and its length, whereas
     * nMediaPutVideoData takes only a dataType, the buffer and the length.
     */
    protected static native boolean nMediaStartVideoSendUserData (int channel_id, int format, int width, int height, byte[] data, int length);
    protected static native boolean nMediaStopVideoSendUserData (int channel_id);
    protected static native boolean nMediaStartVideoRxDataCallback(int channel_id, int dataType);
    protected static native boolean nMediaStopVideoRxDataCallback(int channel_id);

    /**
     * Group media calls. The create, destroy, NegoInfo, Tx, mute, intra-frame and transport or VAD
     * listener calls take no channel_id. The put-data, display-listener, property, state,
     * statistics and Rx start, stop, pause, resume and destroy calls take one.
     */
    protected static native boolean nMediaCreateGroupAudio ();
    protected static native boolean nMediaDestroyGroupAudio ();
    protected static native void nMediaSetGroupAudioNegoInfo (int ip_version, int payload_type, int usec);
    protected static native boolean nMediaStartGroupAudioTx ();
    protected static native boolean nMediaStopGroupAudioTx ();
    protected static native boolean nMediaSetGroupAudioExtTransportListener ();
    protected static native boolean nMediaPutGroupAudioData(int channel_id, byte[] data, int length);
    protected static native boolean nMediaSetGroupAudioVADListener(int socket_timeout);
    protected static native long nMediaGetGroupAudioProperty (int channel_id, int property);
    protected static native boolean nMediaSetGroupAudioProperty (int channel_id, int property, long value);
    protected static native int nMediaGetGroupAudioChannelState (int channel_id);
    protected static native int nMediaGetGroupAudioRTCPStatistics (int channel_id, int property);
    protected static native boolean nMediaPauseGroupAudioTx ();
    protected static native boolean nMediaResumeGroupAudioTx ();
    protected static native boolean nMediaSetGroupAudioMute (boolean mute);
    protected static native int nMediaCreateGroupAudioRx ();
    protected static native boolean nMediaStartGroupAudioRx (int channel_id);
    protected static native boolean nMediaStopGroupAudioRx (int channel_id);
    protected static native boolean nMediaDestroyGroupAudioRx (int channel_id);
    protected static native boolean nMediaPauseGroupAudioRx (int channel_id);
    protected static native boolean nMediaResumeGroupAudioRx (int channel_id);
    protected static native boolean nMediaCreateGroupVideo ();
    protected static native boolean nMediaDestroyGroupVideo ();
    protected static native void nMediaSetGroupVideoNegoInfo (int ip_version, int payload_type, int max_video_width, int max_video_height, int max_video_framerate, int max_video_bitrate_Kbps);
    protected static native boolean nMediaStartGroupVideoTx ();
    protected static native boolean nMediaStopGroupVideoTx ();
    protected static native boolean nMediaSetGroupVideoExtTransportListener ();
    protected static native boolean nMediaPutGroupVideoData (int channel_id, byte[] data, int length);
    protected static native boolean nMediaSetGroupVideoDisplayListener (int channel_id);
    protected static native long nMediaGetGroupVideoProperty (int channel_id, int property);
    protected static native boolean nMediaSetGroupVideoProperty (int channel_id, int property, long value);
    protected static native int nMediaGetGroupVideoChannelState (int channel_id);
    protected static native int nMediaGetGroupVideoRTCPStatistics (int channel_id, int property);
    protected static native boolean nMediaPauseGroupVideoTx ();
    protected static native boolean nMediaResumeGroupVideoTx ();
    protected static native boolean nMediaGroupVideoSendIntraFrame ();
    protected static native int nMediaCreateGroupVideoRx ();
    protected static native boolean nMediaStartGroupVideoRx (int channel_id);
    protected static native boolean nMediaStopGroupVideoRx (int channel_id);
    protected static native boolean nMediaDestroyGroupVideoRx (int channel_id);
    protected static native boolean nMediaPauseGroupVideoRx (int channel_id);
    protected static native boolean nMediaResumeGroupVideoRx (int channel_id);
    protected static native int nGetVideoCodecCount();
    protected static native String nGetVideoCodecName(int index);

    /**
     * Shared by the per-channel transport tables and the group transport slots. The argument order
     * is (length, buffer, port); the per-channel callbacks give their channel id as the port.
     */
    public interface IExtTransportListener
    {
        public void onExtTransportListener (int length, byte[] buffer, int port);
    }

    /**
     * Per-channel listener tables, each with MAX_CHANNELID (20) slots indexed by channel_id; a
     * null slot makes the matching dispatcher drop the event. Setting or clearing a slot is a
     * plain array write outside any lock.
     */
    public static NableMediaEngine_Audio.IDTMFDetectListener [] m_dtmfListener = new NableMediaEngine_Audio.IDTMFDetectListener[MAX_CHANNELID];
    public static IExtTransportListener [] m_audioRTPListener = new IExtTransportListener[MAX_CHANNELID];
    public static IExtTransportListener [] m_audioRTCPListener = new IExtTransportListener[MAX_CHANNELID];
    public static IExtTransportListener [] m_videoRTPListener = new IExtTransportListener[MAX_CHANNELID];
    public static IExtTransportListener [] m_videoRTCPListener = new IExtTransportListener[MAX_CHANNELID];

    /**
     * The per-channel user-data dispatchers fill the first int with the channel id, followed by
     * the buffer and the format.
     */
    public interface IUserDataCallback
    {
        public void onUserDataCallback (int length, byte[] buffer, int format);
    }

    /**
     * Send and play user-data listeners per channel for audio and video, read by the four
     * cbon...UserDataCallback dispatchers.
     */
    public static IUserDataCallback [] m_audioSendUserCallback = new IUserDataCallback[MAX_CHANNELID];
    public static IUserDataCallback [] m_audioPlayUserCallback = new IUserDataCallback[MAX_CHANNELID];
    public static IUserDataCallback [] m_videoSendUserCallback = new IUserDataCallback[MAX_CHANNELID];
    public static IUserDataCallback [] m_videoPlayUserCallback = new IUserDataCallback[MAX_CHANNELID];

    /**
     * End-of-file listeners for sending and playing a user file, read by cbonSendUserEndoffile and
     * cbonPlayUserEndoffile.
     */
    public static NableMediaEngine_Audio.IUserDateFileEOFListener [] m_audioSendUserEOFCallback = new NableMediaEngine_Audio.IUserDateFileEOFListener[MAX_CHANNELID];
    public static NableMediaEngine_Audio.IUserDateFileEOFListener [] m_audioPlayUserEOFCallback = new NableMediaEngine_Audio.IUserDateFileEOFListener[MAX_CHANNELID];

    /**
     * A single slot, not a table; its dispatcher forwards length, buffer and port unchanged.
     */
    public static IExtTransportListener m_groupaudioRTPListener;

    /**
     * Single slot read by cbonGroupAudioVADCallback; when it is null, VAD events are dropped.
     */
    public static IGroupAudioVADListener m_groupaudioVADListener;

    public interface IGroupAudioVADListener
    {
        public void onGroupAudioVADListener (boolean vadStarted);
    }

    public static IExtTransportListener m_groupvideoRTPListener;

    /**
     * cbonGroupVideoDataCallback fills the three parameters with channel_id, buffer and format, in
     * that order.
     */
    public interface IGroupVideoDisplayListener
    {
        public void onGroupVideoDisplayListener(int frameFormat, byte[] frameBuffer, int frameData);
    }

    /**
     * Indexed by channel_id like the per-channel tables, even though it holds group video display
     * listeners.
     */
    public static IGroupVideoDisplayListener[] m_videoRxDisplayListener = new IGroupVideoDisplayListener[MAX_CHANNELID];

	/**
	 * Receives the channel id, the dataType, the bytes and a separate length, which the Rx
	 * dispatchers pass through unchanged.
	 */
	public interface IMediaRxDataCallback
	{
		public void onRxDataCallback (int channel_id, int dataType, byte [] data, int len);
	}

	/**
	 * Rx data listeners per channel, with one table for audio and one for video.
	 */
	public static  IMediaRxDataCallback[]   m_audioRxDataCallback = new IMediaRxDataCallback[MAX_CHANNELID];
	public static  IMediaRxDataCallback[]   m_videoRxDataCallback = new IMediaRxDataCallback[MAX_CHANNELID];

    /**
     * Private, static and not called from Java here, so it is reached only by name and signature,
     * as is each cbon dispatcher below; a channel_id outside 0 to 19 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void cbonReceiveDTMF (int channel_id, int digit)
    {
    	// The result is discarded; the call only makes sure the instance exists, and with it the
    	// loaded library, because the tables themselves are static.
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_dtmfListener[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_dtmfListener[channel_id].onReceiveDTMF(channel_id, digit);
    	}
    }

	/**
	 * The same lookup pattern is used for each per-channel callback: index the table by
	 * channel_id, skip a null slot, otherwise hand the listener the data length and the buffer,
	 * with the channel id in the port's place, as these callbacks carry no port.
	 */
	private static void cbonAudioRTPExtTransportCallback(int channel_id, byte[] sendBuffer, int dataLength)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_audioRTPListener[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		// Worked: channel 2 passing 172 bytes reaches the listener as
    		// onExtTransportListener(172, sendBuffer, 2).
    		NableMediaEngine.m_audioRTPListener[channel_id].onExtTransportListener(dataLength, sendBuffer, channel_id);
    	}
    }

	/**
	 * Same as the RTP dispatcher but reads m_audioRTCPListener, so RTP and RTCP for one channel
	 * can go to different listeners.
	 */
	private static void cbonAudioRTCPExtTransportCallback(int channel_id, byte[] sendBuffer, int dataLength)
	{
		NableMediaEngine.getSingleton();
		if (NableMediaEngine.m_audioRTCPListener[channel_id] != null)
		{
			NableMediaEngine.getSingleton();
			NableMediaEngine.m_audioRTCPListener[channel_id].onExtTransportListener(dataLength, sendBuffer, channel_id);
		}
	}

	/**
	 * Video RTP counterpart, reading m_videoRTPListener at the channel's index.
	 */
	private static void cbonVideoRTPExtTransportCallback(int channel_id, byte[] sendBuffer, int dataLength)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_videoRTPListener[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_videoRTPListener[channel_id].onExtTransportListener(dataLength, sendBuffer, channel_id);
    	}
    }

	/**
	 * Video RTCP counterpart; the four transport tables are independent, so clearing one leaves
	 * the other three in place.
	 */
	private static void cbonVideoRTCPExtTransportCallback(int channel_id, byte[] sendBuffer, int dataLength)
	{
		NableMediaEngine.getSingleton();
		if (NableMediaEngine.m_videoRTCPListener[channel_id] != null)
		{
			NableMediaEngine.getSingleton();
			NableMediaEngine.m_videoRTCPListener[channel_id].onExtTransportListener(dataLength, sendBuffer, channel_id);
		}
	}

    /**
     * Passes no explicit length, so the listener can learn the size only from buffer.length.
     */
    private static void cbonAudioSendUserDataCallback (int channel_id, byte[] buffer, int format)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_audioSendUserCallback[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		// Worked: channel 3 with format 1 calls onUserDataCallback(3, buffer, 1), and the 3
    		// lands in the parameter named length.
    		NableMediaEngine.m_audioSendUserCallback[channel_id].onUserDataCallback(channel_id, buffer, format);
    	}
    }

    /**
     * Play-side twin of the send dispatcher, reading m_audioPlayUserCallback.
     */
    private static void cbonAudioPlayUserDataCallback (int channel_id, byte[] buffer, int format)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_audioPlayUserCallback[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_audioPlayUserCallback[channel_id].onUserDataCallback(channel_id, buffer, format);
    	}
    }

    /**
     * Video send user data, with the same argument order as the audio dispatchers.
     */
    private static void cbonVideoSendUserDataCallback (int channel_id, byte[] buffer, int format)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_videoSendUserCallback[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_videoSendUserCallback[channel_id].onUserDataCallback(channel_id, buffer, format);
    	}
    }

    /**
     * Video play user data, read from m_videoPlayUserCallback.
     */
    private static void cbonVideoPlayUserDataCallback (int channel_id, byte[] buffer, int format)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_videoPlayUserCallback[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_videoPlayUserCallback[channel_id].onUserDataCallback(channel_id, buffer, format);
    	}
    }

    /**
     * Carries only the channel id, which serves both as the table index and as the listener's only
     * argument.
     */
    private static void cbonSendUserEndoffile (int channel_id)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_audioSendUserEOFCallback[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_audioSendUserEOFCallback[channel_id].onUserEndoffile(channel_id);
    	}
    }

    /**
     * Play-side end of file, reading m_audioPlayUserEOFCallback.
     */
    private static void cbonPlayUserEndoffile (int channel_id)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_audioPlayUserEOFCallback[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_audioPlayUserEOFCallback[channel_id].onUserEndoffile(channel_id);
    	}
    }

    /**
     * Unlike the per-channel dispatchers, it forwards length, buffer and port unchanged to one
     * listener, with no table index and therefore no channel range to respect.
     */
    private static void cbonGroupAudioRTPExtTransportCallback(int length, byte[] buffer, int port)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_groupaudioRTPListener != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_groupaudioRTPListener.onExtTransportListener(length, buffer, port);
    	}
    }

    /**
     * Video twin of the group audio transport dispatcher, reading m_groupvideoRTPListener.
     */
    private static void cbonGroupVideoRTPExtTransportCallback(int length, byte[] buffer, int port)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_groupvideoRTPListener != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_groupvideoRTPListener.onExtTransportListener(length, buffer, port);
    	}
    }

    /**
     * Indexed by channel_id like the per-channel tables, so the id must be between 0 and 19.
     */
    private static void cbonGroupVideoDataCallback (int channel_id, byte[] buffer, int format)
    {
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_videoRxDisplayListener[channel_id] != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_videoRxDisplayListener[channel_id].onGroupVideoDisplayListener(channel_id, buffer, format);
    	}
    }

    private static void cbonGroupAudioVADCallback(int vad)
    {
    	// 0 maps to false and any other value, such as 1 or -2, maps to true; the conversion runs
    	// even when no listener is set.
    	boolean vadValue = vad != 0 ? true : false;
    	NableMediaEngine.getSingleton();
    	if (NableMediaEngine.m_groupaudioVADListener != null)
    	{
    		NableMediaEngine.getSingleton();
    		NableMediaEngine.m_groupaudioVADListener.onGroupAudioVADListener(vadValue);
    	}
    }

	/**
	 * Forwards channel_id, dataType, buffer and length unchanged, so the listener gets the
	 * supplied length rather than having to rely on buffer.length.
	 */
	private static void cbonAudioRxDataCallback (int channel_id, int dataType, byte[] buffer, int length)
	{
		NableMediaEngine.getSingleton();
		if (NableMediaEngine.m_audioRxDataCallback[channel_id] != null)
		{
			NableMediaEngine.getSingleton();
			NableMediaEngine.m_audioRxDataCallback[channel_id].onRxDataCallback(channel_id, dataType, buffer, length);
		}
	}

	/**
	 * Video twin, reading m_videoRxDataCallback; audio and video Rx data for the same channel id
	 * go to separate tables.
	 */
	private static void cbonVideoRxDataCallback (int channel_id, int dataType, byte[] buffer, int length)
	{
		NableMediaEngine.getSingleton();
		if (NableMediaEngine.m_videoRxDataCallback[channel_id] != null)
		{
			NableMediaEngine.getSingleton();
			NableMediaEngine.m_videoRxDataCallback[channel_id].onRxDataCallback(channel_id, dataType, buffer, length);
		}
	}

	/**
	 * Levels 0 to 3 in rising severity. Like every constant group below, the fields are public
	 * static but not final, so they are not compile-time constants: they cannot serve as switch
	 * case labels, and any code may reassign them.
	 */
	static public class LogLevel
    {
        public static int None        = 0;
        public static int Information = 1;
        public static int Warning     = 2;
        public static int Error       = 3;
    }

    static public class Protocol
    {
        public static int RTP     = 0;
        public static int RTCP    = 1;
    }

    /**
     * The values are the version numbers themselves, 4 and 6, rather than 0-based codes as in the
     * other groups.
     */
    static public class IPVersion
    {
        public static int IPv4 = 4;
        public static int IPv6 = 6;
    }

    static public class SocketOption
    {
        public static int ToS         = 0;
        public static int SndBuffer   = 1;
        public static int RcvBuffer   = 2;
    }

    /**
     * Receive-side codes 0 to 2; RecvCumulativeLost 1 and RecvFractionLost 2 have the same names
     * and numbers in RTCPStatistics.
     */
    static public class RTPStatistics
    {
        public static int RecvLastSeq       = 0;
        public static int RecvCumulativeLost= 1;
        public static int RecvFractionLost  = 2;
    }

    /**
     * RoundTrip is 0, the receive fields take 1 to 4 and the send fields take 5 to 8 in the same
     * order, so each send code is its receive code plus 4; for example, RecvJitter is 4 and
     * SendJitter is 8.
     */
    static public class RTCPStatistics
    {
        public static int RoundTrip			= 0;
        public static int RecvCumulativeLost = 1;
        public static int RecvFractionLost  = 2;
        public static int RecvExtendedMaxSeq= 3;
        public static int RecvJitter		= 4;
        public static int SendCumulativeLost = 5;
        public static int SendFractionLost  = 6;
        public static int SendExtendedMaxSeq= 7;
        public static int SendJitter		= 8;
    }

    /**
     * The tens digit picks the medium and the ones digit picks raw or encoded: 0 and 1 are audio
     * raw and encoded, 10 and 11 are video, so 11 is Video_Encoded.
     */
    static public class MediaDataType
    {
        public static int Audio_Raw         = 0;
        public static int Audio_Encoded     = 1;
        public static int Video_Raw         = 10;
        public static int Video_Encoded     = 11;
    }

    /**
     * Each flag is a single distinct bit in its own hex digit, so flags can be combined with | and
     * tested with &: for a state of 0x0011, state & Rx_Start is nonzero while state & Tx_Pause is
     * 0.
     */
    static public class ChannelState
    {
        public static int Tx_Start      = 0x0001;
        public static int Tx_Pause      = 0x0100;
        public static int Rx_Start      = 0x0010;
        public static int Rx_Pause      = 0x1000;
    }

	/**
	 * Suite codes 0 to 4, each naming a cipher and then an authentication: AES_CM_128 is AES
	 * counter mode with a 128-bit key, HMAC_SHA1_80 and HMAC_SHA1_32 are HMAC-SHA1 tags cut to 80
	 * or 32 bits, and NULL switches that half off.
	 */
	static public class SRTPAlgorithm
	{
		public static int AES_CM_128_HMAC_SHA1_80   = 0;
		public static int AES_CM_128_HMAC_SHA1_32   = 1;
		public static int AES_CM_128_NULL_AUTH      = 2;
		public static int NULL_CIPHER_HMAC_SHA1_80  = 3;
		public static int NULL_CIPHER_NULL_AUTH     = 4;
	}
}
