package com.britedor.nme;

import android.util.Log;

/**
 * This is the audio-channel front end over NableMediaEngine's native calls. Every public method is
 * synchronized on the single instance, so calls from different threads run one at a time. An
 * exception from native code is caught and logged. The method then returns its default: -1, false,
 * 0 or an empty string.
 */
public class NableMediaEngine_Audio {
	private static String _tag = "NME_AUDIO";
	private static NableMediaEngine_Audio _singleton = null;

	/**
	 * The instance is created lazily. The method is synchronized on the class, so two threads
	 * cannot each build an instance.
	 */
	public static synchronized NableMediaEngine_Audio getSingleton() {
		if (_singleton == null)
			_singleton = new NableMediaEngine_Audio();
		return _singleton;
	}

	private NableMediaEngine_Audio() {
		NableMediaEngine.getSingleton(); // to ensure that native layer is
													// initialized.
	}

	/**
	 * create an audio media channel.
	 * 
	 * @return audio channel id, return -1 if failed.
	 */
	public synchronized int createChannel() {
		// A channel id is returned exactly as native code gives it. -1 means the native call
		// threw, or native code itself reported -1.
		int em_channelID = -1;
		try {
			em_channelID = NableMediaEngine.nMediaCreateAudio();
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return em_channelID;
	}

	/**
	 * destroy a audio media channel.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean destroyChannel(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaDestroyAudio(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}

		// Only ids from 1 up to MAX_CHANNELID - 1 have their slots cleared. For id 0 or an
		// out-of-range id, the arrays are left untouched, so nothing is written past their ends.
		if (channelID > 0 && channelID < NableMediaEngine.MAX_CHANNELID) {
			// All eight slots are cleared after the native destroy, even if that call returned
			// false or threw. After this, Java holds no callback for the id. A later channel that
			// gets the same id starts with empty slots.
			NableMediaEngine.m_dtmfListener[channelID] = null;
			NableMediaEngine.m_audioRTPListener[channelID] = null;
			NableMediaEngine.m_audioRTCPListener[channelID] = null;
			NableMediaEngine.m_audioSendUserCallback[channelID] = null;
			NableMediaEngine.m_audioPlayUserCallback[channelID] = null;
			NableMediaEngine.m_audioSendUserEOFCallback[channelID] = null;
			NableMediaEngine.m_audioPlayUserEOFCallback[channelID] = null;
			NableMediaEngine.m_audioRxDataCallback[channelID] = null;
		}

		return isSuccess;
	}

	/**
	 * Initialize audio negotiation information before start transmission.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param codecType
	 *            codec type by Codec class, such as Codec.G711U
	 * @param payloadType
	 *            payload type for RTP packet
	 * @param samplingRate
	 *            audio sampling rate, such as 8000, 16000.
	 * @param ptime
	 *            audio ptime.
	 * @param option
	 *            additional negotiation value passed to the native layer.
	 * @param localIP
	 *            audio RTP local IP in int.
	 * @param remoteIP
	 *            audio remote IP in int.
	 * @param localPort
	 *            audio RTP local port.
	 * @param remotePort
	 *            audio remote port.
	 * @param enableRTCP
	 *            enable RTCP or not.
	 * @param enableMux
	 *            enable RTP/RTCP mux or not.
	 */
	public synchronized void setNegoInfo(int channelID, int codecType, int payloadType, int samplingRate,
			int ptime, int option, int localIP, int remoteIP, int localPort, int remotePort, boolean enableRTCP,
			boolean enableMux) {
		// Both addresses are converted with Utility.intIpToStringIp, so this overload reaches the
		// same native call as the String overload. A native failure is only logged; with no return
		// value, the caller cannot detect it.
		String strIP = Utility.intIpToStringIp(remoteIP);
		String strLocalIP = Utility.intIpToStringIp(localIP);

		try {
			 NableMediaEngine.nMediaSetAudioNegoInfo(channelID, codecType, payloadType, samplingRate, ptime, option,
				strLocalIP, strIP, localPort, remotePort, enableRTCP, enableMux);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
	}

	/**
	 * Initialize audio negotiation information before start transmission.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param codecType
	 *            codec type by Codec class, such as Codec.G711U
	 * @param payloadType
	 *            payload type for RTP packet
	 * @param samplingRate
	 *            audio sampling rate, such as 8000, 16000.
	 * @param ptime
	 *            audio ptime.
	 * @param option
	 *            additional negotiation value passed to the native layer.
	 * @param localIP
	 *            audio RTP local IP.
	 * @param remoteIP
	 *            audio remote IP.
	 * @param localPort
	 *            audio RTP local port.
	 * @param remotePort
	 *            audio remote port.
	 * @param enableRTCP
	 *            enable RTCP or not.
	 * @param enableMux
	 *            enable RTP/RTCP mux or not.
	 */

	public synchronized void setNegoInfo(int channelID, int codecType, int payloadType, int samplingRate,
			int ptime, int option, String localIP, String remoteIP, int localPort, int remotePort, boolean enableRTCP,
			boolean enableMux) {

		try {
			// Strings are passed through unchanged. As in the int overload, a failure is logged
			// and not reported back to the caller.
			NableMediaEngine.nMediaSetAudioNegoInfo(channelID, codecType, payloadType, samplingRate, ptime, option,
					localIP, remoteIP, localPort, remotePort, enableRTCP, enableMux);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
	}

	/**
	 * set security information, could be called before or after setNegoInfo.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param cryptoMode
	 *            crypto mode by Crypto.SRTP_AES_CM_128_HMAC_SHA1_80
	 * @param enableEncryption
	 *            enable encryption or not.
	 * @param enableAuthentication
	 *            enable authentication or not.
	 * @param localKey
	 *            local key.
	 * @param remoteKey
	 *            remote key from sip signaling.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean setSecurity(int channelID, int cryptoMode, boolean enableEncryption,
			boolean enableAuthentication, String localKey, String remoteKey) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaSetAudioSecurity(channelID, cryptoMode, enableEncryption,
					enableAuthentication, localKey, remoteKey);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * start media channel.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startChannel(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStartAudio(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * start media channel in transmit direction.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startChannelTx(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStartAudioTx(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * start media channel in receive direction.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startChannelRx(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStartAudioRx(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * stop media channel.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopChannel(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStopAudio(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * stop media channel in transmit direction.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopChannelTx(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStopAudioTx(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * stop media channel in receive direction.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopChannelRx(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStopAudioRx(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * pause media channel in transmit direction.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean pauseChannelTx(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaPauseAudioTx(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * pause media channel in receive direction.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean pauseChannelRx(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaPauseAudioRx(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * resume paused channel in transmit direction.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean resumeChannelTx(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaResumeAudioTx(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * resume paused channel in receive direction.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean resumeChannelRx(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaResumeAudioRx(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * dump audio to file.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param dumpPath
	 *            dump file path to store dump data.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean dumpChannel(int channelID, String dumpPath) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaDumpAudio(channelID, dumpPath);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * start to record received media data.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param recordPath
	 *            record file path to store record data.
	 * @param recordFmt
	 *            record format.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startRecord(int channelID, String recordPath, int recordFmt) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediastartAudioRecord(channelID, recordPath, recordFmt);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * stop to record received media data.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopRecord(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediastopAudioRecord(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * send DTMF signal.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param dtmfType
	 *            DTMF type (0..15).
	 * @return true if success, false if failed.
	 */
	public synchronized boolean sendDTMF(int channelID, int dtmfType) {
		// dtmfType takes the DTMF constants below. They form the contiguous range 0 to 15 stated
		// in the method comment.
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaSendDTMF(channelID, dtmfType);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * apply VAD mode to audio channel.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param mode
	 *            VAD mode.
	 * @param lossRate
	 *            loss rate for VAD parameter.
	 * @return success or not.
	 */
	public synchronized boolean setVADMode(int channelID, int mode, int lossRate) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaSetVADMode(channelID, mode, lossRate);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * mute audio recording.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param mute
	 *            enable or disable mute.
	 * @return success or not.
	 */
	public synchronized boolean setMute(int channelID, boolean mute) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaSetMute(channelID, mute);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * set DTMF detection callback.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param listener
	 *            DTMF detection callback, reference to IDTMFDetectListener.
	 * @return success or not.
	 */
	public synchronized boolean setDTMFListener(int channelID, IDTMFDetectListener listener) {
		boolean isSuccess = false;
		// The range is checked before the listener array is touched. A negative id, or one at or
		// above MAX_CHANNELID, returns false without calling native code.
		if (channelID < 0)
			return isSuccess;

		if (channelID >= NableMediaEngine.MAX_CHANNELID)
			return isSuccess;

		try {
			isSuccess = NableMediaEngine.nMediaSetDTMFListener(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		// The listener is stored even when native registration returned false or threw. Passing
		// null empties the slot for this channel.
		NableMediaEngine.m_dtmfListener[channelID] = listener;

		return isSuccess;
	}

	/**
	 * send audio media data from external source in push mode.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param flags
	 *            flag for data, i.e. MediaData.FrameInfo
	 * @param data
	 *            audio data array.
	 * @param length
	 *            audio data length.
	 * @return success or not.
	 */
	public synchronized boolean putData(int channelID, int flags, byte[] data, int length) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaPutAudioData(channelID, flags, data, length);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return isSuccess;
	}

	/**
	 * set external transport callback instead of sending through internal socket
	 * object.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param rtpListener
	 *            RTP callback, reference to IExtTransportListener.
	 * @param rtcpListener
	 *            RTCP callback, reference to IExtTransportListener.
	 * @return success or not.
	 */
	public synchronized boolean setExtTransportListener(int channelID,
			NableMediaEngine.IExtTransportListener rtpListener,
			NableMediaEngine.IExtTransportListener rtcpListener) {
		boolean isSuccess = false;
		if (channelID < 0)
			return isSuccess;

		// The same bounds apply as for setDTMFListener. Both listeners are stored only after an id
		// passes this check.
		if (channelID >= NableMediaEngine.MAX_CHANNELID)
			return isSuccess;

		try {
			isSuccess = NableMediaEngine.nMediaSetAudioExtTransportListener(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		// Both slots are overwritten together, so passing null for one listener clears that
		// direction while the other is set.
		NableMediaEngine.m_audioRTPListener[channelID] = rtpListener;
		NableMediaEngine.m_audioRTCPListener[channelID] = rtcpListener;

		return isSuccess;
	}

	/**
	 * get RTCP statistics information.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param statisticsType
	 *            statistics type, such as Statistics.PacketLoss
	 * @return depends on statisticsType.
	 */
	public synchronized int getRTCPStatistics(int channelID, int statisticsType) {
		// Both statistics getters return -1 when the native call throws. The meaning of any other
		// value depends on statisticsType.
		int result = -1;
		try {
			result = NableMediaEngine.nMediaGetAudioRTCPStatistics(channelID, statisticsType);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return result;
	}

	/**
	 * get RTP statistics information.
	 * 
	 * @param channelID
	 *            audio channel id.
	 * @param statisticsType
	 *            statistics type, such as Statistics.RxDuplicated
	 * @return depends on statisticsType.
	 */
	public synchronized int getRTPStatistics(int channelID, int statisticsType) {
		int result = -1;
		try {
			result = NableMediaEngine.nMediaGetAudioRTPStatistics(channelID, statisticsType);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return result;
	}

	/**
	 * One listener per channel, registered through setDTMFListener and held in
	 * NableMediaEngine.m_dtmfListener. It stays until replaced or cleared by destroyChannel.
	 */
	public interface IDTMFDetectListener {
		public void onReceiveDTMF(int channelID, int key);
	}

	/**
	 * Used by both startSendingUserFile and startPlayingUserFile. The same type fills the separate
	 * send and play slots.
	 */
	public interface IUserDateFileEOFListener {
		public void onUserEndoffile(int channelID);
	}

	/**
	 * set audio path, could be called before or while sending RTP packets.
	 * 
	 * @param type
	 *            enumeration of Path.Bluetooth, Path.Handset, Path.Headset,
	 *            Path.Speaker
	 * @return true if success, false if failed.
	 */
	public synchronized boolean setPath(int type) {
		// This takes no channel id, so the chosen route applies to the audio engine as a whole
		// rather than to a single channel.
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaSetAudioPath(type);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * start to send audio data into network by audio file
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param fileFullName
	 *            full name of audio file, e.g., AP Storage + "audio.wav"
	 * @param type
	 *            enumeration of UserFileFormat.Wav
	 * @param isLoop
	 *            loop play the user file
	 * @param callback
	 *            media engine will notify end-of-file using this callback
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startSendingUserFile(int channelID, String fileFullName, int type, boolean isLoop,
			IUserDateFileEOFListener callback) {
		boolean isSuccess = false;
		if (channelID < 0 || channelID >= NableMediaEngine.MAX_CHANNELID)
			return isSuccess;

		try {
			// isLoop is passed to native code along with the file. Whether end-of-file is ever
			// reported for a looped file is decided there.
			isSuccess = NableMediaEngine.nMediaStartAudioSendUserFile(channelID, fileFullName, type, isLoop);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		// The callback is stored even when the native start failed.
		NableMediaEngine.m_audioSendUserEOFCallback[channelID] = callback;
		return isSuccess;
	}

	/**
	 * stop sending audio data into network by audio file
	 * 
	 * @param channelID
	 *            audio channel id
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopSendingUserFile(int channelID) {
		boolean isSuccess = false;
		try {
			// Stopping does not clear m_audioSendUserEOFCallback for the channel. The listener
			// registered at start stays set until destroyChannel or the next startSendingUserFile
			// replaces it.
			isSuccess = NableMediaEngine.nMediaStopAudioSendUserFile(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * start to get user audio data to send out
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param callback
	 *            media engine will request audio data using this callback
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startSendingUserCallback(int channelID, NableMediaEngine.IUserDataCallback callback) {
		boolean isSuccess = false;
		if (channelID < 0 || channelID >= NableMediaEngine.MAX_CHANNELID)
			return isSuccess;

		try {
			isSuccess = NableMediaEngine.nMediaStartAudioSendUserCallback(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		// The callback is stored whatever the native result was. Only destroyChannel or a later
		// start call replaces it.
		NableMediaEngine.m_audioSendUserCallback[channelID] = callback;
		return isSuccess;
	}

	/**
	 * stop getting user audio data to send out
	 * 
	 * @param channelID
	 *            audio channel id
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopSendingUserCallback(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStopAudioSendUserCallback(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * start to play audio data from audio file
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param fileFullName
	 *            full name of audio file, e.g., App Storage + "audio.wav"
	 * @param type
	 *            enumeration of UserFileFormat.Wav
	 * @param isLoop
	 *            loop play the user file
	 * @param callback
	 *            media engine will notify end-of-file using this callback
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startPlayingUserFile(int channelID, String fileFullName, int type, boolean isLoop,
			IUserDateFileEOFListener callback) {
		boolean isSuccess = false;
		if (channelID < 0 || channelID >= NableMediaEngine.MAX_CHANNELID)
			return isSuccess;

		try {
			isSuccess = NableMediaEngine.nMediaStartAudioPlayUserFile(channelID, fileFullName, type, isLoop);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		// The play-side end-of-file callback has its own slot, separate from the send side. One
		// channel can have a send file and a play file active with different listeners.
		NableMediaEngine.m_audioPlayUserEOFCallback[channelID] = callback;
		return isSuccess;
	}

	/**
	 * stop playing audio data from audio file
	 * 
	 * @param channelID
	 *            audio channel id
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopPlayingUserFile(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStopAudioPlayUserFile(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * start to exchange played audio data with user callback
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param callback
	 *            media engine will exchange audio data using this callback
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startPlayingUserCallback(int channelID, NableMediaEngine.IUserDataCallback callback) {
		boolean isSuccess = false;
		if (channelID < 0 || channelID >= NableMediaEngine.MAX_CHANNELID)
			return isSuccess;

		try {
			isSuccess = NableMediaEngine.nMediaStartAudioPlayUserCallback(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		// The callback is stored unconditionally after the native start. stopPlayingUserCallback
		// does not clear this slot, so the object stays referenced until destroyChannel or the
		// next start.
		NableMediaEngine.m_audioPlayUserCallback[channelID] = callback;
		return isSuccess;
	}

	/**
	 * stop exchanging played audio data with user callback
	 * 
	 * @param channelID
	 *            audio channel id
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopPlayingUserCallback(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStopAudioPlayUserCallback(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * start to send received data to user callback directly.
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param dataType
	 *            data type.
	 * @param callback
	 *            media engine will pass received data using this callback
	 * @return true if success, false if failed.
	 */
	public synchronized boolean startRxDataCallback(int channelID, int dataType,
			NableMediaEngine.IMediaRxDataCallback callback) {
		boolean isSuccess = false;
		if (channelID < 0 || channelID >= NableMediaEngine.MAX_CHANNELID)
			return isSuccess;

		try {
			isSuccess = NableMediaEngine.nMediaStartAudioRxDataCallback(channelID, dataType);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}		

		// The callback is kept even if the native start failed.
		NableMediaEngine.m_audioRxDataCallback[channelID] = callback;
		return isSuccess;
	}

	/**
	 * stop to send received data to user callback.
	 * 
	 * @param channelID
	 *            audio channel id
	 * @return true if success, false if failed.
	 */
	public synchronized boolean stopRxDataCallback(int channelID) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaStopAudioRxDataCallback(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * set keepalive information, could be called after startChannel.
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param enable
	 *            enable keepalive or not.
	 * @param interval
	 *            interval between keepalive packets.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean setKeepAlive(int channelID, boolean enable, int interval) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaSetAudioKeepAlive(channelID, enable, interval);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * set RTCP send enabling or disabling, could be called after startChannel.
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param enable
	 *            enable RTCP send or not.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean setRTCPSend(int channelID, boolean enable) {
		boolean isSuccess = false;
		try {
			isSuccess = NableMediaEngine.nMediaSetAudioRTCPSend(channelID, enable);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * set socket option on RTP socket.
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param level
	 *            option level, such as IPPROTO_IP
	 * @param option_name
	 *            option name, such as IP_TOS
	 * @param option_value
	 *            option value, such as 0x04
	 * @return true if success, false if failed.
	 */
	public synchronized boolean setSocketOption(int channelID, int level, int option_name, byte[] option_value) {
		boolean isSuccess = false;
		try {
			// option_value.length is read inside the try. A null array is therefore logged and
			// reported as false, not thrown to the caller. The length always matches the array
			// passed.
			isSuccess = NableMediaEngine.nMediaSetAudioSocketOption(channelID, level, option_name, option_value,
					option_value.length);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * set property on audio channel.
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param ptyID
	 *            property id, such as Property.Voice_Quality
	 * @param ptyValue
	 *            property value.
	 * @return true if success, false if failed.
	 */
	public synchronized boolean setProperty(int channelID, int ptyID, long ptyValue) {
		boolean isSuccess = false;

		try {
			isSuccess = NableMediaEngine.nMediaSetAudioProperty(channelID, ptyID, ptyValue);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return isSuccess;
	}

	/**
	 * get property on audio channel.
	 * 
	 * @param channelID
	 *            audio channel id
	 * @param ptyID
	 *            property id, such as Property.Voice_Quality
	 * @return property value, -1 if failed.
	 */
	public synchronized long getProperty(int channelID, int ptyID) {
		// -1 is returned when the native call throws. A property whose real value is -1 returns
		// the same number.
		long ptyValue = -1;
		try {
			ptyValue = NableMediaEngine.nMediaGetAudioProperty(channelID, ptyID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		
		return ptyValue;
	}

	/**
	 * get channel RTP state.
	 * 
	 * @param channelID
	 *            channel ID.
	 * @return RTP state, 0 if failed.
	 */
	public synchronized int getChannelState(int channelID) {
		// The state is 0 when the native call throws.
		int stateFlag = 0;
		try {
			stateFlag = NableMediaEngine.nMediaGetAudioChannelState(channelID);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return stateFlag;
	}

	// get codec count.
	// @return codec count.
	public synchronized int getCodecCount() {
		// -1 when the native call throws, so a loop such as i < getCodecCount() runs zero times.
		int cnt = -1;
		try {
			cnt = NableMediaEngine.nMediaGetAudioCodecCnt();
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return cnt;
	}

	// Get codec name.
	// @param index [in]: codec index.
	// @return codec name.
	public synchronized String getCodecName(int index) {
		// An empty string is returned when the native call throws. A non-throwing native result is
		// returned as is, including null.
		String name = "";
		try {
			name = NableMediaEngine.nMediaGetAudioCodecName(index);
		} catch (Exception ex) {
			Log.e(_tag, ex.toString());
		}
		return name;
	}	

	/**
	 * Values for setPath. They are sent to native code unchanged, so changing a number changes the
	 * route native code receives.
	 */
	public static class Path {
		public static int Handset = 0;
		public static int Speaker = 1;
		public static int Headset = 2;
		public static int Bluetooth = 3;
	}

	/**
	 * The digits map to their own value (Key7 = 7). Star is 10, pound is 11, and A to D are 12 to
	 * 15, giving 16 consecutive codes.
	 */
	public static class DTMF {
		public static int Key0 = 0;
		public static int Key1 = 1;
		public static int Key2 = 2;
		public static int Key3 = 3;
		public static int Key4 = 4;
		public static int Key5 = 5;
		public static int Key6 = 6;
		public static int Key7 = 7;
		public static int Key8 = 8;
		public static int Key9 = 9;
		public static int KeyStar = 10;
		public static int KeyPound = 11;
		public static int KeyA = 12;
		public static int KeyB = 13;
		public static int KeyC = 14;
		public static int KeyD = 15;
	}

	/**
	 * Ids for setProperty and getProperty. The numbers are not contiguous: BitRate 0, DTMFDuration
	 * 1, Voice_Quality 30001.
	 */
	public static class Property {
		public static int DTMFDuration = 1;
		public static int BitRate = 0;
		public static int Voice_Quality = 30001;
	}

	/**
	 * Values for the type argument of the user-file start methods.
	 */
	public static class UserFileFormat {
		public static int Wav = 0;
	}

	/**
	 * Values for setNegoInfo's codecType. They are passed to native code unchanged, so renumbering
	 * one changes which codec native code is asked for.
	 */
	public static class Codec {
		public static int G711U = 0;
		public static int G711A = 1;
		public static int G729 = 2;
		public static int ILBC = 3;
		public static int AMRNB_OA = 4;
		public static int AMRWB_OA = 5;
		public static int AMRNB_BE = 6;
		public static int AMRWB_BE = 7;
		public static int SPEEXNB = 8;
		public static int SPEEXWB = 9;
		public static int SPEEXSWB = 10;
		public static int OPUSNB = 11;
		public static int OPUSWB = 12;
		public static int EVSNB = 13;
		public static int EVSWB = 14;
		public static int G711AAC = 15;
	}
}
