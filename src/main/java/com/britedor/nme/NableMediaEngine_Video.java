/*
 * Exposes video channel, camera and view control as one shared object, passing each call to static
 * methods on NableMediaEngine, or to VideoController for views and camera pause and resume. Every
 * public wrapper is synchronized on the single instance, so calls from different threads run one
 * at a time. Each wrapper catches Exception, logs it under the class tag and returns a fallback of
 * false, -1, 0, null or an empty string, so callers only see failure through that value. The ID
 * from createChannel keys the channel calls. The listener and callback slots filled by
 * setExtTransportListener and startRxDataCallback live in static arrays on NableMediaEngine and
 * are cleared by destroyChannel.
 */
package com.britedor.nme;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class NableMediaEngine_Video {
	/**
	 * Log tag shared by every error log in this class.
	 */
	private static String _tag = "NME_VIDEO";
	/**
	 * Created lazily by getSingleton and never reset, so one instance lives for the rest of the
	 * process.
	 */
	private static NableMediaEngine_Video _singleton = null;
	
	/**
	 * Plain non-final ints with no range check; setNegoInfo passes whatever int it gets to the
	 * engine unchanged.
	 */
	public static class Codec
	{
		public static int H263 		= 0;	
		public static int H263P 	= 1;
		public static int H264		= 2;
		public static int VP8		= 3;
		public static int Mpeg4		= 4;
	}
	
	public static class Camera
	{
		/**
		 * getCamera returns 0 when its call throws, and 0 is also REAR, so a failure reads as the
		 * rear camera.
		 */
		public static int REAR 		= 0;
		public static int FRONT		= 1;
	}
	
	/**
	 * Property IDs of the kind setProperty and getProperty take as propertyID.
	 */
	public static class VideoProperty
	{
		public static int CAMERA_ROTATE 		= 1003;
		public static int CAMERA_FLIP 		    = 1004;
	}

	/**
	 * Static synchronized, so it locks the class rather than the instance; two threads racing the
	 * first call still get the same object.
	 */
	public synchronized static NableMediaEngine_Video getSingleton()
	{
		if( _singleton == null ) {
			_singleton = new NableMediaEngine_Video();
		}
		
		return _singleton;
	}
	
	private NableMediaEngine_Video()
	{
		// Called only for its side effect before any video call can be made; the returned engine
		// is not kept.
		NableMediaEngine.getSingleton();
	}
	
	/**
	 * Returns -1 if the engine call throws, otherwise whatever ID the engine returns.
	 */
	public synchronized int createChannel()
	{
		int nResult = -1;
		
		try{
			nResult = NableMediaEngine.nMediaCreateVideo();	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return nResult;
	}
	
	public synchronized boolean destroyChannel(int nChannelID) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaDestroyVideo(nChannelID);
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
			
		// Runs even when the destroy call failed or threw. Slots are cleared only for 0 < ID <
		// MAX_CHANNELID, so an ID of 0 keeps any listeners and callback stored for it.
		if( nChannelID > 0 && nChannelID < NableMediaEngine.MAX_CHANNELID ) {
			NableMediaEngine.m_videoRTPListener[nChannelID] = null;
			NableMediaEngine.m_videoRTCPListener[nChannelID] = null;
			NableMediaEngine.m_videoRxDataCallback[nChannelID] = null;
		}
		
		return bResult;
	}
	
	public synchronized void setNegoInfo(int channelID, int codec, int width, int height, int fps, int maxBitrate,
			int payloadType, int keepAliveInterval, int localIP, int remoteIP, 
			int localPort, int remotePort, boolean bEnableTx, boolean bEnableRx) 
	{
		// Both addresses are turned into strings here so the int and String overloads reach the
		// same engine call.
		String localIPStr = Utility.intIpToStringIp(localIP);
		String remoteIPStr = Utility.intIpToStringIp(remoteIP);
		
		try{
			NableMediaEngine.nMediaSetVideoNegoInfo(channelID, codec, width, height, fps, maxBitrate, 
				payloadType, keepAliveInterval, localIPStr, remoteIPStr, localPort, remotePort, bEnableTx, bEnableRx);
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
	}
	
	/**
	 * Addresses go to the engine exactly as given, with no format check here.
	 */
	public synchronized void setNegoInfo(int channelID, int codec, int width, int height, int fps, int maxBitrate,
			int payloadType, int keepAliveInterval, String localIP, String remoteIP, 
			int localPort, int remotePort, boolean bEnableTx, boolean bEnableRx)
	{
		try{
			NableMediaEngine.nMediaSetVideoNegoInfo(channelID, codec, width, height, fps, maxBitrate, 
				payloadType, keepAliveInterval, localIP, remoteIP, localPort, remotePort, bEnableTx, bEnableRx);
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
	}
	
	/**
	 * Keys are handed over as strings; returns false if the engine call throws.
	 */
	public synchronized boolean setSecurity(int channelID, int protectType, boolean bEncrypt, boolean bAuth, String encryptKey, String authKey) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaSetVideoSecurity(channelID, protectType, bEncrypt, bAuth, encryptKey, authKey);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	/**
	 * The start, stop, pause and resume wrappers below share one shape: one engine call keyed by
	 * channel ID, with false if it throws.
	 */
	public synchronized boolean startChannel(int channelID) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaStartVideo(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean startChannelTx(int channelID) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaStartVideoTx(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean startChannelRx(int channelID) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaStartVideoRx(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean stopChannel(int channelID) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaStopVideo(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean stopChannelTx(int channelID) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaStopVideoTx(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean stopChannelRx(int channelID) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaStopVideoRx(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean pauseChannelTx(int channelID) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaPauseVideoTx(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean pauseChannelRx(int channelID) {
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaPauseVideoRx(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean resumeChannelTx(int channelID) {
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaResumeVideoTx(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized boolean resumeChannelRx(int channelID) {
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaResumeVideoRx(channelID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	/**
	 * Takes no channel ID, so the choice is global to the engine rather than per channel.
	 */
	public synchronized boolean setCamera(int cameraID) {
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaSetCamera(cameraID);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	public synchronized int getCamera() {
		int nResult = 0;
		
		try{
			nResult = NableMediaEngine.nMediaGetCamera();	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return nResult;
	}
		
	/**
	 * Returns 0 on failure, which reads the same as a device with no cameras.
	 */
	public synchronized int getCameraCnt() {
		int nResult = 0;
		
		try{
			nResult = NableMediaEngine.nMediaGetCameraCnt();	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return nResult;
	}
		
	/**
	 * Returns -1 on failure, unlike the 0 of getCameraCnt; a loop such as i < getCodecCount() then
	 * runs zero times.
	 */
	public synchronized int getCodecCount()
	{
		int nResult = -1;
		
		try{
			nResult = NableMediaEngine.nGetVideoCodecCount();	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return nResult;
	}
		
	/**
	 * Returns an empty string on failure, so an index out of range and a failed call look alike.
	 */
	public synchronized String getCodecName(int nIndex)
	{
		String sResult = "";
		
		try{
			sResult = NableMediaEngine.nGetVideoCodecName(nIndex);	
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return sResult;
	}
		
	/**
	 * Returns null if the controller throws; callers must check before adding the view to a
	 * layout.
	 */
	public synchronized View createLocalView(Context context) 
	{
		View view = null;
		
		try{
			view = VideoController.getSingleton().createLocalView(context);
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return view;
	}
		
	/**
	 * Same null-on-failure rule as createLocalView.
	 */
	public synchronized View createRemoteView(Context context) {
		View view = null;
		
		try{
			view = VideoController.getSingleton().createRemoteView(context);
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return view;
	}
		
	/**
	 * Separate from the keepAliveInterval given to setNegoInfo; both reach the engine for the same
	 * channel.
	 */
	public synchronized boolean setKeepAlive(int channelID, boolean bUse, int nInterval) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaSetVideoKeepAlive(channelID, bUse, nInterval);
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	/**
	 * Value is a long, so it holds any int property value unchanged.
	 */
	public synchronized boolean setProperty(int channelID, int propertyID, long value) 
	{
		boolean bResult = false;
		
		try{
			bResult = NableMediaEngine.nMediaSetVideoProperty(channelID, propertyID, value);
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return bResult;
	}
	
	/**
	 * Returns -1 on failure, which a caller cannot tell from a stored value of -1.
	 */
	public synchronized long getProperty(int channelID, int propertyID) 
	{
		long nResult = -1;
		
		try{
			nResult = NableMediaEngine.nMediaGetVideoProperty(channelID, propertyID);
		}catch(Exception e){
			Log.e(_tag,e.toString());
		}
		
		return nResult;
	}
	
	/**
	 * Returns 0 when the engine call throws.
	 */
	public synchronized int getChannelState(int channelID)
	{
		int result = 0;
		
		try{
			result = NableMediaEngine.nMediaGetVideoChannelState(channelID);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}
	
	/**
	 * Returns 0 on failure, which cannot be told from a real zero count.
	 */
	public synchronized int getRTCPStatistics(int channelID, int statisticsType)
	{
		int result = 0;
		
		try{
			result = NableMediaEngine.nMediaGetVideoRTCPStatistics(channelID, statisticsType);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}
	
	public synchronized int getRTPStatistics(int channelID, int statisticsType)
	{
		int result = 0;
		
		try{
			result = NableMediaEngine.nMediaGetVideoRTPStatistics(channelID, statisticsType);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}
	
	public synchronized boolean setRTCPSend(int channelID, boolean value)
	{
		boolean result = false;
		
		try{
			result = NableMediaEngine.nMediaSetVideoRTCPSend(channelID, value);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}
	
	public synchronized boolean setSocketOption(int channelID, int level, int name, byte[] value)
	{
		boolean result = false;
		
		try{
			// Length comes from the array itself; a null value throws inside the try, is logged
			// and gives false.
			result = NableMediaEngine.nMediaSetVideoSocketOption(channelID, level, name, value, value.length);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}

	public synchronized boolean putData(int channelID, int dataType, byte[] buffer, int bufferLen)
	{
		boolean result = false;
		
		try{
			// bufferLen is passed as given and is not checked against buffer.length here.
			result = NableMediaEngine.nMediaPutVideoData(channelID, dataType, buffer, bufferLen);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}

	public synchronized boolean setExtTransportListener(final int channelID, NableMediaEngine.IExtTransportListener rtpListener, NableMediaEngine.IExtTransportListener rtcpListener)
	{
		boolean result = false;
		
		// The bounds checks come before any array write; for example, an ID of -1 returns false
		// without calling the engine.
		if( channelID < 0 ) return false;
		if( channelID >= NableMediaEngine.MAX_CHANNELID ) return false;
		
		try{
			result = NableMediaEngine.nMediaSetVideoExtTransportListener(channelID);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		// Listeners are stored even if the engine call returned false or threw, so a failed
		// registration still holds them until destroyChannel clears the slot.
		NableMediaEngine.m_videoRTPListener[channelID] = rtpListener;
		NableMediaEngine.m_videoRTCPListener[channelID] = rtcpListener;

		return result;
	}

	public synchronized boolean startRxDataCallback(final int channelID, final int secureMode, NableMediaEngine.IMediaRxDataCallback callback)
	{
		boolean result = false;
		
		// Same range rule as setExtTransportListener, checked before the engine is called.
		if( channelID < 0 || channelID >= NableMediaEngine.MAX_CHANNELID ) return false;
		
		try{
			result = NableMediaEngine.nMediaStartVideoRxDataCallback(channelID, secureMode);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		// Stored whatever the engine returned, so the slot is filled even after a failed start.
		NableMediaEngine.m_videoRxDataCallback[channelID] = callback;

		return result;
	}
	
	/**
	 * Does not clear the callback slot; only destroyChannel nulls it.
	 */
	public synchronized boolean stopRxDataCallback(int channelID)
	{
		boolean result = false;
		
		try{
			result = NableMediaEngine.nMediaStopVideoRxDataCallback(channelID);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}

	public synchronized boolean startVideoSendUserData(int channelID, int protocolType, int trackID, int options, byte[] buffer, int buffer_len)
	{
		boolean result = false;
		
		try{
			// buffer_len is passed as given, with no check against the array length.
			result = NableMediaEngine.nMediaStartVideoSendUserData(channelID, protocolType, trackID, options, buffer, buffer_len);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}

	public synchronized boolean stopVideoSendUserData(int channelID)
	{
		boolean result = false;
		
		try{
			result = NableMediaEngine.nMediaStopVideoSendUserData(channelID);
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}
	
	public synchronized boolean pauseCamera()
	{
		boolean result = false;
		
		try{
			// The getSingleton result is discarded; the static pauseCamera call comes after it.
			VideoController.getSingleton();
			result = VideoController.pauseCamera();
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}
	
	public synchronized boolean resumeCamera()
	{
		boolean result = false;
		
		try{
			// As in pauseCamera, getSingleton runs first and its result is unused.
			VideoController.getSingleton();
			result = VideoController.resumeCamera();
		}catch(Exception e){
			Log.e(_tag, e.toString());
		}
		
		return result;
	}
}
