/*
 * Runs as a sticky Android service that keeps a SIP call SDK registered and reacts to its
 * callbacks for registration, incoming calls, call state, media data and messages. Each start
 * command reloads the connection settings from private preferences and queues a WorkManager chain
 * of a stop worker followed by a start worker. registerUC is a separate public step that applies
 * servers, codecs and SIP identity, then begins registration. Incoming calls either open the call
 * screen or post a full-screen notification and ring or vibrate under audio focus, while
 * call-state sums drive media start and stop, speakerphone and broadcasts to the rest of the app.
 * Network changes restart the SDK after a delay, lost connectivity broadcasts a deregistration
 * notice, and shared fields such as callType, mediaPlayer and firstDataPending carry state between
 * the outgoing-call methods and the SDK callbacks.
 */
package com.landario.uc.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.landario.common.CmxUcAesPreferences;
import com.landario.sample.R;
import com.landario.uc.Log;
import com.landario.uc.act.UCCallActivity;
import com.landario.uc.act.UCCallLogActivity;
import com.landario.uc.adapter.UCStartWorker;
import com.landario.uc.adapter.UCStopWorker;
import com.landario.uc.adapter.UcRegisterWorker;
import com.landario.uc.database.UcCallDBManager;
import com.landario.uc.receiver.UCBroadcastReceiver;
import com.landario.uc.tools.DeviceTool;
import com.landario.common.Utils;
import com.google.common.util.concurrent.ListenableFuture;
import com.britedor.alllink.AllLinkCallIncomingListener;
import com.britedor.alllink.AllLinkCallStateListener;
import com.britedor.alllink.AllLinkClientSdk;
import com.britedor.alllink.AllLinkConfiguration;
import com.britedor.alllink.AllLinkDataListener;
import com.britedor.alllink.AllLinkMediaDataListener;
import com.britedor.alllink.AllLinkRecvMessageListener;
import com.britedor.alllink.AllLinkRegisterStateListener;
import com.britedor.alllink.AllLinkSendMessageResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.PatternSyntaxException;

/**
 * Implements every SDK listener interface, so one instance receives incoming calls, call states,
 * raw and media data, messages, registration state and message send results.
 */
public class UCService extends Service implements
		AllLinkCallIncomingListener,
        AllLinkCallStateListener,
        AllLinkDataListener,
        AllLinkMediaDataListener,
        AllLinkRecvMessageListener,
        AllLinkRegisterStateListener,
        AllLinkSendMessageResultListener
{
	/**
	 * SIP home domain; every SIP URI built in this class ends in it, including the public URI, the
	 * registrar and each dial or message target.
	 */
	public final static String DOMAIN = "sip-home.example";
	public static final boolean USE_WORK_MANAGER = true;
	public static final String WORK_TAG_UC_START = "UCStartWorker";
	public static final String WORK_TAG_UC_STOP = "UCStopWorker";
	/**
	 * The same tag is used by both branches of setRegisterNotification: the deregistered branch
	 * checks for and queues the delayed re-register work, and the registered branch cancels it.
	 */
	public static final String WORK_TAG_UC_REGISTER = "WORK_TAG_UC_REGISTER";

	/**
	 * Passed together with the TURN and STUN host names in registerUC; the host names themselves
	 * come from preferences.
	 */
	private final int turnPort = 3478;
    private final int stunPort = 3479;
	/**
	 * Sent to the SDK by its numeric value through setCallConfig in registerUC.
	 */
	private final AllLinkClientSdk.TransferProtocol transferProtocol = AllLinkClientSdk.TransferProtocol.RUDP; // RUDP || TCP

	/**
	 * Filled by loadSettingsAndRestart and read by registerUC; ucId is also passed to dialUp by
	 * sendUcCall.
	 */
	private String ucServer;
	private String ucId;
	private String ucPassword;
	private int localPort;
	private boolean usePush;

	// 알림ID
	private final int registerNotificationId		= 90001;
	/**
	 * Fixed IDs, so a later notify replaces the earlier notification with the same ID and cancel
	 * removes it; each new missed call overwrites the previous missed-call notification.
	 */
	private final int missedCallNotificationId		= 90002;
	private final int incomingCallNotificationId	= 90003;

	/**
	 * Created in onCreate and unregistered and cleared in onDestroy.
	 */
	private UCBroadcastReceiver broadcastReceiver = null;

	// sound
	private MediaPlayer mediaPlayer = null;
	/**
	 * Used to request and abandon audio focus for the ringtone; set in onCreate and cleared in
	 * onDestroy, which is why stopAlerts checks it for null.
	 */
	private AudioManager audioManager;
	/**
	 * Set by registerNetworkCallback and handed back to unregisterNetworkCallback, which must
	 * receive this same instance.
	 */
	private ConnectivityManager.NetworkCallback networkCallback;

	/**
	 * Type of the most recent call, set by onCallIncoming, sendUcCall and sendUcCctv; onCallState
	 * reads it on MediaStart to choose audio and video, so with overlapping calls the last value
	 * written wins.
	 */
	private AllLinkClientSdk.CallType callType;

	// 영상 캡쳐
	private boolean firstDataPending = false;
	/**
	 * Set by setCaptureAction and reset when a call disconnects; captureAction holds the action
	 * string given with the request.
	 */
	private boolean captureRequested = false;
	private String captureAction = "";

	private String stunServer;
	private String turnServer;

	/**
	 * Drives the ringtone from focus changes: regaining focus starts ringing again through
	 * ringOrVibrate, a full or transient loss stops sound, vibration and focus, and a duck request
	 * sets the music stream volume to 0 instead of stopping.
	 */
	private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// AUDIOFOCUS_GAIN = 1  진입
			// AUDIOFOCUS_LOSS = -1  종료
			// AUDIOFOCUS_LOSS_TRANSIENT = -2  일시중지
			// AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK = -3  볼륨 0
			Log.d("focusChange="+focusChange);
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_GAIN:
					ringOrVibrate();
					break;
				case AudioManager.AUDIOFOCUS_LOSS:
					stopAlerts();
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					stopAlerts();
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
					break;
			}
		}
	};

	/**
	 * Prepares what must exist before any start command: the call database, the receiver for the
	 * app's call actions, network change tracking, the audio manager, a media player and the log
	 * switch read from the hidden-menu preference.
	 */
	@Override
	public void onCreate(){
		super.onCreate();
		Log.v();

		UcCallDBManager.create(getApplicationContext());

        // register brocast receiver
		broadcastReceiver = new UCBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.landario.uc.call.SEND_MESSAGE");
		filter.addAction("com.landario.uc.call.SEND_CALL");
		filter.addAction("com.landario.uc.call.SEND_CCTV");
		filter.addAction("com.landario.uc.call.MISSED_CALL");
		filter.addAction("com.landario.uc.call.CAPTURE_THUMNAIL");
		filter.addAction("com.landario.uc.call.REGISTER_NOTI");
		filter.addAction("com.landario.uc.call.DEREGISTER_NOTI");
		filter.addAction("com.landario.uc.call.state.REQUEST_REGISTER");
		// Below API 21, network changes arrive as the connectivity broadcast to the same receiver;
		// from API 21 on, the network callback registered below is used instead, so only one of
		// the two paths is active.
		if (Build.VERSION.SDK_INT < 21) {
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);           // 네트워크 체인지 알림 | API21 미만
		}
		filter.addAction("com.landario.uc.call.START_REGISTER");
		filter.addAction("com.landario.uc.call.ACTION_CALL_HANGUP");
		filter.addAction("com.landario.uc.call.ACTION_CALL_STOP_SOUND");
		Utils.registerAppReceiver(this, broadcastReceiver, filter);

		// 네트워크 체인지 알림 | API21 이상
		if (Build.VERSION.SDK_INT >= 21) {
			registerNetworkCallback();
		}

		//////////////////////////////////////////////////////
		// 초기화
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// playRawSound also creates a player when this field is null, because stopAlerts releases
		// and clears it after every alert.
		mediaPlayer = new MediaPlayer();

		//////////////////////////////////////////////////////
		// 설정에서 로그 저장 여부 로드
		Log.setEnable(CmxUcAesPreferences.getBoolean(this, "HiddenMenu", "log_enable", false));
	}

	/**
	 * Every start command, including the restart the system performs for a sticky service, reloads
	 * the settings and queues a stop-then-start of the SDK; the intent, flags and startId are not
	 * read.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v();

		loadSettingsAndRestart();

		return START_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}

	/**
	 * Tears down in this order: sound, SDK deregistration and stop, the status notification, the
	 * receiver, audio focus, queued start and stop work, and finally the network callback.
	 * Cancelling the tagged work keeps a queued start from running after the service is gone.
	 */
	@Override
	public void onDestroy() {
		Log.v();

		stopAlerts();
		stopUC();
		clearRegisterNotification();

		// 서비스 종료될 때 실행
		if (broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
		}
		broadcastReceiver = null;

		if (audioManager != null) {
			audioManager.abandonAudioFocus(audioFocusListener);
			audioManager = null;
		}

		WorkManager.getInstance(this).cancelAllWorkByTag(WORK_TAG_UC_STOP);
		WorkManager.getInstance(this).cancelAllWorkByTag(WORK_TAG_UC_START);

		// 네트워크 체인지 알림 | API21 이상
		if (Build.VERSION.SDK_INT >= 21) {
			unregisterNetworkCallback();
		}

		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}



   	/// 설정 로드
	private void loadSettingsAndRestart() {
		// Missing strings stay null, the port defaults to 9999 and push defaults to off. The
		// values are only stored here and take effect when registerUC runs.
		Log.v();

		SharedPreferences preferences = getSharedPreferences("cmx_uc_info", MODE_PRIVATE);
		ucServer	= preferences.getString("uc_server", null);
		stunServer	= preferences.getString("uc_stun", null);
		turnServer	= preferences.getString("uc_turn", null);
		ucId		= preferences.getString("uc_id", null);
		ucPassword	= preferences.getString("uc_pw", null);
		localPort	= preferences.getInt("uc_local_port", 9999);
		usePush		= preferences.getBoolean("uc_use_push", false);

		Log.i("+++ UC 서비스 시작 +++");
		Log.i("1. UC 서버 IP " + ucServer);
		Log.i("2. UC STUN 서버 IP " + stunServer);
		Log.i("3. UC TURN 서버 IP " + turnServer);
		Log.i("4. UC 가입 ID " + ucId);
		Log.i("5. UC 가입 PW " + (TextUtils.isEmpty(ucPassword) ? ucPassword : "****"));
		Log.i("6. UC 로컬 포트 " + localPort);
		Log.i("7. UC 푸쉬 사용 " + usePush);

		// Uses a restart rather than a plain start, so any running registration is dropped before
		// the new settings are applied.
		stopAndStartUC();
	}

	/**
	 * Queues a single untagged start worker, so cancelAllWorkByTag in onDestroy does not reach it,
	 * then broadcasts the register-notice action; it returns true whatever the worker later does.
	 */
	public boolean startUC()
	{
		Log.v();

		OneTimeWorkRequest registerWork = new OneTimeWorkRequest.Builder(UCStartWorker.class).build();
		WorkManager.getInstance(this)
				.beginWith(registerWork)
				.enqueue();
		sendBroadcast(new Intent("com.landario.uc.call.REGISTER_NOTI"));
		return true;
	}

	/**
	 * Deregisters before stopping the SDK singleton; the results of both calls are ignored.
	 */
	public void stopUC()
	{
		Log.v();
		AllLinkClientSdk.getSingleton().deRegister();
		AllLinkClientSdk.getSingleton().stop();
	}

	/**
	 * Blocks on a WorkManager query, then enqueues a stop worker followed by a start worker only
	 * when no stop work is queued or running. Triggers that arrive close together, such as a start
	 * command and a network change, therefore collapse into one restart. In the chain, the start
	 * work runs only after the stop work has succeeded.
	 */
	public void stopAndStartUC() {
		Log.v();

		ListenableFuture<List<WorkInfo>> Future = WorkManager.getInstance(this).getWorkInfosByTag(WORK_TAG_UC_STOP);
		boolean enqueue = false;
		try {
			// get() waits on the calling thread; if the query fails, enqueue stays false and a new
			// chain is queued anyway.
			List<WorkInfo> workInfoList = Future.get();
			for (WorkInfo workInfo : workInfoList) {
				WorkInfo.State state = workInfo.getState();
				if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
					workInfo.getId();
					enqueue = true;
				}
			}
		} catch (ExecutionException e) {
			Log.e(e);
		} catch (InterruptedException e) {
			Log.e(e);
		}

		if (enqueue == false) {
			final OneTimeWorkRequest stopWork = new OneTimeWorkRequest.Builder(UCStopWorker.class)
					.addTag(WORK_TAG_UC_STOP)
					.build();
			final OneTimeWorkRequest startWork = new OneTimeWorkRequest.Builder(UCStartWorker.class)
					.addTag(WORK_TAG_UC_START)
					.build();
			WorkManager.getInstance(this)
					.beginWith(stopWork)
					.then(startWork)
					.enqueue();
		}
	}

	/**
	 * UC Stack 등록
	 * @return 등록 설정 성공 여부
	 */
	public boolean registerUC()
	{
		// Applies the settings in a fixed order and stops at the first call the SDK rejects,
		// returning false with every later setting left unapplied. The listeners and doRegister
		// come last, so registration starts only after servers, codecs and SIP identity are set.
		// SDK logging follows the app's log switch: verbose when enabled, off otherwise.
		if (Log.getEnable())
			AllLinkClientSdk.getSingleton().setLogger(AllLinkClientSdk.LogLevel.Verbose, "");
		else
			AllLinkClientSdk.getSingleton().setLogger(AllLinkClientSdk.LogLevel.Off, "");

        // TURN 서버 등록
        if (!AllLinkClientSdk.getSingleton().setTurnServerAddr(turnServer, turnPort)) {
			Log.e("Turn Server 등록 실패");
            return false;
        }

        // STUN 서버 등록
        if (!AllLinkClientSdk.getSingleton().setStunServerAddr(stunServer, stunPort)) {
            Log.e("Stun Server 등록 실패");
            return false;
        }

        // Relay 연결 지연시간 설정
        int relayCheckDelay = 2000;
        if (!AllLinkClientSdk.getSingleton().setCallConfig(AllLinkClientSdk.CallConfig.RelayCheckDelay, relayCheckDelay)) {
            Log.e("RelayCheckDelay 설정 실패");
            return false;
        }

        // TransferProtocol 설정
        if (!AllLinkClientSdk.getSingleton().setCallConfig(AllLinkClientSdk.CallConfig.TransferProtocol, transferProtocol.getValue())) {
			Log.e("TransferProtocol : " + transferProtocol + "설정 실패");
			return false;
        }
		Log.i("TransferProtocol : " + transferProtocol);

        // 비디오 Codec 설정
    	int videoCodecs = AllLinkClientSdk.VideoCodecResolution.H264Qvga.getValue() |
    			AllLinkClientSdk.VideoCodecResolution.H264Vga.getValue() |
    			AllLinkClientSdk.VideoCodecResolution.MpegQvga.getValue() |
    			AllLinkClientSdk.VideoCodecResolution.MpegVga.getValue() |
    			AllLinkClientSdk.VideoCodecResolution.H264NhD.getValue() |
    			AllLinkClientSdk.VideoCodecResolution.H264480X360.getValue() |
                AllLinkClientSdk.VideoCodecResolution.None.getValue(); // No Video Codec 설정시

        // Each resolution value is OR-ed into one bitmask, so the SDK receives the whole offer in
        // a single int; the audio codecs below are combined the same way.
        if (!AllLinkClientSdk.getSingleton().setCallConfig(AllLinkClientSdk.CallConfig.OfferVideoCodecResolution, videoCodecs)) {
			Log.e("VideoCodecResolution 설정 실패");
            return false;
        }

        // 오디오 Codec 설정
        int rAudioCodec = AllLinkClientSdk.AudioCodec.OPUSNB.getValue() |
				AllLinkClientSdk.AudioCodec.OPUSWB.getValue() |
				AllLinkClientSdk.AudioCodec.G711A.getValue() |
				AllLinkClientSdk.AudioCodec.G711U.getValue() |
				AllLinkClientSdk.AudioCodec.AAC.getValue() |
				AllLinkClientSdk.AudioCodec.None.getValue(); // No Audio Codec 설정시

        if (!AllLinkClientSdk.getSingleton().setCallConfig(AllLinkClientSdk.CallConfig.OfferAudioCodec, rAudioCodec)) {
			Log.e("rAudioCodec 설정 실패");
			return false;
        }

		// When a UUID is stored, it is replaced by the second underscore-separated field of ucId
		// if the two differ; for example, ucId "home_42" with stored "41" gives "42". When nothing
		// is stored, the device tool supplies the UUID instead.
		String deviceUuid = getSharedPreferences("com.landario.ipiot", Context.MODE_PRIVATE).getString("device_uuid", "");
		if (!TextUtils.isEmpty(deviceUuid)) {
			try {
				if (!TextUtils.isEmpty(ucId)) {
					String uuidFromUcId = ucId.split("_")[1];
					if (!uuidFromUcId.equals(deviceUuid)) {
						deviceUuid = uuidFromUcId;
					}
				}
			} catch (PatternSyntaxException|NullPointerException ignored) {
				Log.e(ignored);
			}
		} else {
			deviceUuid = DeviceTool.getDeviceUUID(getApplicationContext());
		}

        // IMS 설정
		HashMap<String, String> imsConfig = new HashMap<>();
        // SIP identity: the outbound proxy is the configured server with the loose-routing lr
        // parameter, the public URI is ucId at DOMAIN, the private URI is the bare ucId, and TLS
        // is switched on to match the sips scheme.
        imsConfig.put(AllLinkConfiguration.KeySipOutboundProxy, "sips:" + ucServer + ";lr");
        imsConfig.put(AllLinkConfiguration.KeySipPublicUri, "sips:" + ucId + "@" + DOMAIN);
        imsConfig.put(AllLinkConfiguration.KeySipPrivateUri, ucId);
        imsConfig.put(AllLinkConfiguration.KeySipPassword, ucPassword);
        imsConfig.put(AllLinkConfiguration.KeySipHomeDomain, DOMAIN);
        imsConfig.put(AllLinkConfiguration.KeySipRegistrarUri, "sips:" + DOMAIN);
        imsConfig.put(AllLinkConfiguration.KeySipMtu, "2500");
        imsConfig.put(AllLinkConfiguration.KeySipUseTls, "1");

		// 모든로그 활성화 ( 1:활성화 || 0:비활성화 )
        imsConfig.put(AllLinkConfiguration.KeyLoggerEnable, "1");

		// 디버그 창 활성화( 1:활성화 || 0:비활성화 )
        imsConfig.put(AllLinkConfiguration.KeyLoggerEnableDebugWindow, "1");

		// 단말 정보 : "타입:UUID"
		imsConfig.put(AllLinkConfiguration.KeyRegiDeviceInfo, "1:" + deviceUuid);

        // 로컬 포트 설정
		imsConfig.put(AllLinkConfiguration.KeySipLocalPort, String.valueOf(localPort));

        if (!AllLinkClientSdk.getSingleton().setIMSConfiguration(imsConfig)) {
			Log.e("IMS Configuration 설정 실패");
            return false;
        }

        // Routes incoming calls and messages to this service's onCallIncoming and onRecvMessage.
        if (!AllLinkClientSdk.getSingleton().setCallIncomingListener(this)) {
			Log.e("CallIncomingListener 설정 실패");
			return false;
        }

		if (!AllLinkClientSdk.getSingleton().setRecvMessageListener(this)) {
			Log.e("RecvMessageListener 설정 실패");
			return false;
		}

		// Starts registration with this service as the state listener, so results arrive in
		// onRegisterState; usePush is passed through from preferences.
		if (!AllLinkClientSdk.getSingleton().doRegister(this, usePush)) {
			Log.e("RegisterListener 설정 실패");
			return false;
		}

		return true;
	}

	/**
	 * Registered removes the status notification and cancels the re-register work. Every other
	 * state, the timeout included, posts the deregistered notification and, through
	 * setRegisterNotification, schedules a re-register attempt.
	 */
	@Override
	public void onRegisterState(AllLinkRegisterStateListener.RegisterState state) {
		switch(state) {
			case Registered:
				Log.w("레지스터 상태 : " + "Registered");
				setRegisterNotification(R.drawable.uc_noti_reg);
				break;
			case DeregisteredTimeout:
				Log.w("레지스터 상태 : " + "DeregisteredTimeout. retry");
				setRegisterNotification(R.drawable.uc_noti_dereg);
				break;
			default:
				Log.e("레지스터 상태 : " + state);
				setRegisterNotification(R.drawable.uc_noti_dereg);
				break;
		}
	}

	/**
	 * Adds up the values of all flags in the set and compares the total with single state values.
	 * Only a sum equal to MediaStart, MediaStop, Connected or Disconnected is acted on; any other
	 * total is just logged. errorCode is not read.
	 */
	@Override
	public void onCallState(String caller, int callerId, EnumSet<AllLinkCallStateListener.CallState> state, AllLinkClientSdk.ErrorCode errorCode) {
		// 상태 값들의 합으로 현재 상태 판별
		int stateNumber = 0;
		for (Iterator<AllLinkCallStateListener.CallState> it = state.iterator(); it.hasNext();) {
			stateNumber+=it.next().getValue();
		}
		Log.i("Call State : " + stateNumber + ", caller : " + caller + ", callType : " + callType + ", callId : " + callerId);

		// Media directions follow callType: audio and video for AudioVideo, video only for
		// VideoOnly, and audio only for anything else, including a null callType.
		if (stateNumber == AllLinkCallStateListener.CallState.MediaStart.getValue()) {

			// 미디어 Start
			if (callType == AllLinkClientSdk.CallType.AudioVideo) {
				AllLinkClientSdk.getSingleton().mediaStart(callerId, true, true);
			} else if (callType == AllLinkClientSdk.CallType.VideoOnly) {
				AllLinkClientSdk.getSingleton().mediaStart(callerId, false, true);
			} else {
				AllLinkClientSdk.getSingleton().mediaStart(callerId, true, false);
			}

			// For any call that is not audio-only, encoded video frames are delivered to
			// onMediaData, which is where firstDataPending gets cleared.
			if (callType != AllLinkClientSdk.CallType.AudioOnly) {
				AllLinkClientSdk.getSingleton().setMediaDataListener(callerId, this);
				AllLinkClientSdk.getSingleton().startMediaDataListen(callerId, AllLinkClientSdk.MediaDataType.VideoEncoded);
			}

			// 스피커폰 활성화
			if (callType != AllLinkClientSdk.CallType.VideoOnly) {
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				audioManager.setSpeakerphoneOn(true);
			}
			sendBroadcast(new Intent("com.landario.uc.call.MEDIA_START"));
		} else if (stateNumber == AllLinkCallStateListener.CallState.MediaStop.getValue()) {

			// Undoes the MediaStart setup: the audio mode, the media itself, the data listener and
			// encoded-video listening.
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(false);

			// 미디어 Stop
			AllLinkClientSdk.getSingleton().mediaStop(callerId);
			AllLinkClientSdk.getSingleton().setMediaDataListener(callerId, null);
			AllLinkClientSdk.getSingleton().stopMediaDataListen(callerId, AllLinkClientSdk.MediaDataType.VideoEncoded);
			sendBroadcast(new Intent("com.landario.uc.call.MEDIA_STOP"));
		} else if (stateNumber == AllLinkCallStateListener.CallState.Connected.getValue()) {
			// Arms the one-shot first-data broadcast sent by onMediaData; a dial tone or ringtone
			// still playing is stopped once the call connects.
			firstDataPending = true;

			Intent broadNoti = new Intent("com.landario.uc.call.INCALL");
			broadNoti.putExtra("intent_caller_id", callerId);
			sendBroadcast(broadNoti);

			stopAlerts(); // 소리중지

		} else if (stateNumber == AllLinkCallStateListener.CallState.Disconnected.getValue()) {
			// Destroys the call and detaches this listener so no further states arrive for this
			// id; capture is reset so the next call starts without a pending request.
			AllLinkClientSdk.getSingleton().destroyCall(callerId);

			sendBroadcast(new Intent("com.landario.uc.call.DISCONNECT"));

			stopAlerts();
			AllLinkClientSdk.getSingleton().setCallStateListener(callerId, null);

			// android Q, 알림제거
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
				NotificationManager notiMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if( notiMgr != null) {
					notiMgr.cancel(incomingCallNotificationId);
				}
			}

			captureRequested = false;
		}

	}

	/**
	 * Stores the call type, attaches this service as the call's state listener, and takes the
	 * first offered audio codec and video resolution, keeping None when a list is empty. These are
	 * passed to the call screen as extras with screen mode 0.
	 */
	@Override
	public void onCallIncoming(String callerName, int callerId, AllLinkClientSdk.CallType callType, AllLinkClientSdk.AudioCodec[] audioCodecs, AllLinkClientSdk.VideoCodecResolution[] videoCodecs) {
		Log.i("callerName="+callerName+", callerId="+callerId+", callType="+callType);

		this.callType = callType;
		AllLinkClientSdk.getSingleton().setCallStateListener(callerId, this);

		AllLinkClientSdk.VideoCodecResolution videoResolution = AllLinkClientSdk.VideoCodecResolution.None;
		AllLinkClientSdk.AudioCodec audioCodec = AllLinkClientSdk.AudioCodec.None;
		if (audioCodecs.length>0) {
			audioCodec = audioCodecs[0];
			Log.i("audioCodec="+audioCodec);
		}
		if (videoCodecs.length>0) {
			videoResolution = videoCodecs[0];
			Log.i("videoCodec="+videoResolution);
		}
		// UCCallActivity 호출
		Intent callIntent = new Intent(getApplicationContext(), UCCallActivity.class);
		callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		callIntent.putExtra("intent_screen_mode", 0);
		callIntent.putExtra("intent_caller_id", callerId);
		callIntent.putExtra("intent_caller_name", callerName);
		callIntent.putExtra("intent_audio_codec", audioCodec);
		callIntent.putExtra("intent_video_codec", videoResolution);
		callIntent.putExtra("intent_call_type", callType);

		// From Android Q, the screen is started directly only when this app's activity is on top.
		// Otherwise, and whenever the task lookup throws, a full-screen incoming-call notification
		// is posted instead.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
				ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
				// getRunningTasks(1) returns at most the top task; an empty list throws
				// IndexOutOfBoundsException, which the catch turns into the notification path.
				ComponentName componentInfo = taskInfo.get(0).topActivity;
				String packageName = componentInfo.getPackageName();

				if (packageName.equals(getPackageName())){
					startActivity(callIntent);
				} else {
					showIncomingNotification(callIntent, callerName);
				}
			} else {
				startActivity(callIntent);
			}
		} catch (NullPointerException | IndexOutOfBoundsException e) {
			showIncomingNotification(callIntent, callerName);
		}

		// This broadcast is sent whichever way the screen was shown.
		Intent broadInfoCall = new Intent("com.landario.uc.call.INCOMMING");
		broadInfoCall.putExtra("intent_caller_id", callerId);
		broadInfoCall.putExtra("intent_caller_name", callerName);
		sendBroadcast(broadInfoCall);

		// Ringing starts only if audio focus is granted; a later focus gain replays it through
		// audioFocusListener.
		if (audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			ringOrVibrate();
		}
	}

	/**
	 * Raw channel data is accepted and discarded.
	 */
	@Override
	public void onData(int callId, AllLinkClientSdk.MediaDirection direction, AllLinkClientSdk.MediaChannel channel, byte[] data, int size) {}

	/**
	 * Frame content is not used, and the size is only logged when it is zero or negative. The
	 * method's only effect is to send the first-data broadcast once after each Connected state.
	 */
	@Override
	public void onMediaData(int callerId, AllLinkClientSdk.MediaDirection direction, AllLinkClientSdk.MediaDataType type, byte[] data, int size) {
		// 통화 중 계속 호출되므로 비정상 크기일 때만 로그
		if (size <= 0) {
			Log.d("size="+size);
		}

		// 처음 영상 들어오는 시점 캡쳐용
		if (firstDataPending) {
			sendBroadcast(new Intent("com.landario.uc.call.FIRST_DATA_REVEICED"));
			firstDataPending = false;
		}
	}

	/**
	 * Forwards each received message text in a broadcast; the sender address is not passed on.
	 */
	@Override
	public void onRecvMessage(String from, String message) {
		Log.i("message="+message);
		Intent broadReceivedMessage =  new Intent("com.landario.uc.call.RECEIVED_MESSAGE");
		broadReceivedMessage.putExtra("intent_call_messsage", message);
		sendBroadcast(broadReceivedMessage);
	}

	/**
	 * Results of sendUcMessage are only logged.
	 */
	@Override
	public void onSendMessageResult(String to, String message, AllLinkClientSdk.ErrorCode errorCode) {
		Log.d("errorCode="+errorCode);
	}

	/**
	 * Posts an auto-cancelling missed-call notification titled with the name and SIP id; tapping
	 * it opens the call log with show type 3. It then plays the missed-call sound once. Because
	 * the sound reuses the shared player, it cuts off any ringtone still playing.
	 */
	public void sendMissedCallNotify(String sipId, String name) {
		Log.v();
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android O a channel id is required; each channel id used here is the package name
		// plus a suffix.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(getApplicationContext(), getPackageName() + ".CallMissed");
		} else {
			builder = new Notification.Builder(getApplicationContext());
		}

		Intent i = new Intent(this, UCCallLogActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("call_log_show_type", 3);

		PendingIntent pIntent = PendingIntent.getActivity(this, 0, i, 0);
		Notification missCallNotification = builder.setSmallIcon(R.drawable.uc_call_missed_call)
				.setContentTitle(name + ", " + sipId)
				.setContentText(getResources().getString(R.string.uc_call_missed_call))
				.setContentIntent(pIntent)
				.build();

		missCallNotification.flags |= Notification.FLAG_AUTO_CANCEL;

		notificationManager.notify(missedCallNotificationId, missCallNotification);

		playRawSound(R.raw.cmx_missed_call, false);
	}


	/*
	 * 등록 상태 알림 설정
	 */

	public void setRegisterNotification(int Noti_ID) {
		// The icon resource doubles as the state. The registered icon cancels the status
		// notification and any pending re-register work; any other icon posts the deregistered
		// text with that icon. A re-register worker is queued only when none is already enqueued
		// or running, so repeated deregistered states within the delay produce a single attempt.
		Log.v();

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(getApplicationContext(), getPackageName() + ".CallService");
		} else {
			builder = new Notification.Builder(getApplicationContext());
		}
		Notification registered;
		final String PKG_NAME = "IpHomeIot";
		if (Noti_ID == R.drawable.uc_noti_reg) {
			notificationManager.cancel(registerNotificationId);
			WorkManager.getInstance(this).cancelAllWorkByTag(WORK_TAG_UC_REGISTER);
		} else {
			registered = builder.setSmallIcon(Noti_ID)
					.setContentTitle(PKG_NAME)
					.setContentText(getResources().getString(R.string.uc_call_noti_dereg))
					.setDefaults(0)
					.build();
			registered.flags |= Notification.FLAG_AUTO_CANCEL;

			notificationManager.notify(registerNotificationId, registered);

			ListenableFuture<List<WorkInfo>> Future = WorkManager.getInstance(this).getWorkInfosByTag(WORK_TAG_UC_REGISTER);
			boolean enqueue = false;
			try {
				List<WorkInfo> workInfoList = Future.get();
				for (WorkInfo workInfo : workInfoList) {
					WorkInfo.State state = workInfo.getState();
					if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
						enqueue = true;
					}
				}
			} catch (ExecutionException e) {
				Log.e(e);
			} catch (InterruptedException e) {
				Log.e(e);
			}

			if (enqueue == false) {
				Log.w("UcRegisterWorker is start");
				Constraints constraints = new Constraints.Builder()
						.setRequiredNetworkType(NetworkType.CONNECTED)
						.build();

				// Runs one minute after queuing and only with a connected network; its outcome is
				// not tracked here, so the next try is scheduled by the next deregistered state.
				final OneTimeWorkRequest registerWork = new OneTimeWorkRequest.Builder(UcRegisterWorker.class)
						.setConstraints(constraints)
						.setInitialDelay(1, TimeUnit.MINUTES)
						.addTag(WORK_TAG_UC_REGISTER)
						.build();
				WorkManager.getInstance(this)
						.beginWith(registerWork)
						.enqueue();
			}
		}
	}

	/*
	 * 등록 상태 알림 제거
	 */

	private void clearRegisterNotification() {
		// Called from onDestroy so the status notification does not outlive the service.
		Log.v();
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(registerNotificationId);
	}

	/*
	 * 사운드 설정
	 */

	private void ringOrVibrate() {
		// Plays the looping ringtone in normal mode, vibrates in vibrate mode, and does nothing in
		// silent mode.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int mode = am.getRingerMode();
		switch (mode) {
			case AudioManager.RINGER_MODE_NORMAL:
				playRawSound(R.raw.cmx_ring, true);
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				// Timings alternate off and on, starting with off: no delay, 500 on, 200 off, 400
				// on, 100 off. From Android O the waveform repeats from index 1, so later rounds
				// skip the initial 0; before O it repeats from index 0. Both run until stopAlerts
				// cancels them.
				long[] pattern = new long[]{0, 500, 200, 400, 100};
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					vibrator.vibrate(VibrationEffect.createWaveform(pattern, 1)); // pattern, repeat
				} else {
					vibrator.vibrate(pattern, 0); // pattern, repeat
				}
				break;
		}
	}

	/**
	 * First deletes a file at the given path, then writes the bitmap as PNG into the app's private
	 * files directory under the same name. A null bitmap writes nothing, and an IOException is
	 * only logged. PNG is lossless, so the quality value 100 has no effect.
	 */
	public void saveBitmap(String name, Bitmap bitmap) {
		File imgDirectory = new File(name);
		if (imgDirectory.exists()) {
			imgDirectory.delete();
		}

		if (bitmap != null) {
			try {
				FileOutputStream fos = getApplicationContext().openFileOutput(name, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
				Log.i(name + " 저장 완료");
			} catch (IOException ignored) {
				Log.e(ignored);
			}
		}
	}

	/**
	 * Reuses one player: reset clears any earlier source, so a new sound replaces the current one.
	 * The sound is addressed as an android.resource URI built from the package and the numeric id,
	 * and prepare loads it synchronously before start. Errors are logged and leave no sound
	 * playing.
	 */
	private void playRawSound(int resId, boolean isLooping) {
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			mediaPlayer.reset();

			Uri resUri = Uri.parse("android.resource://" + getPackageName() + "/" + resId);
			mediaPlayer.setDataSource(UCService.this, resUri);
			mediaPlayer.setLooping(isLooping);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IllegalStateException | IOException | IllegalArgumentException | SecurityException e) {
			Log.e(e);
		}
	}

	/**
	 * Releases the player and sets it to null, so the next playRawSound creates a fresh one;
	 * release happens even when nothing was playing. Vibration is cancelled only if the device has
	 * a vibrator, and audio focus is given back.
	 */
	private void stopAlerts() {
		if (mediaPlayer != null) {
			try {
				if (mediaPlayer.isPlaying() == true) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
			} catch (IllegalStateException e) {
				Log.e(e);
			}
			mediaPlayer = null;
		}

		// 진동 종료
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator.hasVibrator()) {
			vibrator.cancel();
		}

		if (audioManager != null) {
			audioManager.abandonAudioFocus(audioFocusListener);
		}
	}

 	/// UC Server 연동 메소드 모음


	/*
	 * 메시지 전송
	 */
	public void sendUcMessage(String subNum, String strMsg, int resultId)
	{
		// The target is subNum at DOMAIN over sips; this service is passed as the result listener
		// together with resultId.
		String sipUri = "sips:" + subNum + "@" + DOMAIN;
		AllLinkClientSdk.getSingleton().sendMessage(sipUri, strMsg, this, resultId);
	}

	/*
	 * 전화끊기
	 */
	public void sendCallHangUp(int strCallId)
	{
		// Only the boolean result is logged; cleanup for the call happens in onCallState when its
		// Disconnected state arrives.
		boolean isRet = AllLinkClientSdk.getSingleton().hangUp(strCallId);
		Log.i("hangup="+isRet);
	}

 	/*
 	 * 콜요청
 	 */
	public void sendUcCall(String subNum)
	{
		// The type must be set before dialing because onCallState reads it on MediaStart; outgoing
		// calls from here are always audio-only.
		callType = AllLinkClientSdk.CallType.AudioOnly;
		String sipUri = "sips:" + subNum + "@" + DOMAIN;
		// Creates a call id and attaches this service as its state listener before dialing; a
		// failed attach is only logged and dialing goes ahead.
		int callId = AllLinkClientSdk.getSingleton().createCall();

		if (!AllLinkClientSdk.getSingleton().setCallStateListener(callId, this)) {
			Log.e("Failed setCallStateListener id : " + callId);
		}

		// A failed dial destroys the call id and opens no screen. On success, the call screen
		// opens in mode 1 with fixed G711U audio and no video as extras, and a looping dial tone
		// plays until Connected or Disconnected calls stopAlerts.
		if (!AllLinkClientSdk.getSingleton().dialUp(callId, sipUri, callType, ucId, true)) {
			AllLinkClientSdk.getSingleton().destroyCall(callId);
			Log.e("발신 실패 : " + subNum);
		} else {
			Log.v("start UCCallActivity");
			Intent callIntent = new Intent(getApplicationContext(), UCCallActivity.class);
			callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			callIntent.putExtra("intent_screen_mode", 1);
			callIntent.putExtra("intent_caller_id", callId);
			callIntent.putExtra("intent_caller_name", subNum);
			callIntent.putExtra("intent_audio_codec", AllLinkClientSdk.AudioCodec.G711U);
			callIntent.putExtra("intent_video_codec", AllLinkClientSdk.VideoCodecResolution.None);
			callIntent.putExtra("intent_call_type", callType);
			startActivity(callIntent);

			playRawSound(R.raw.cmx_dial_tone, true);
		}
	}


  	/*
 	 * CCTV 콜요청
 	 */
	public void sendUcCctv (String strSubNum, String strCctvId)
	{
		// Places a video-only call to strSubNum, passing strCctvId in the position where
		// sendUcCall passes ucId. No screen is started and no tone is played; media is handled in
		// onCallState, where VideoOnly skips the speakerphone setup.
		Log.v();
		String sipUri = "sips:" + strSubNum + "@" + DOMAIN;

		int callId = AllLinkClientSdk.getSingleton().createCall();
		Log.d("CCTV 요청 : " + sipUri + ", " + strCctvId + ", " + callId);

		if (!AllLinkClientSdk.getSingleton().setCallStateListener(callId, this)) {
			Log.e("Failed setCallStateListener id : " + callId);
		}

	   	callType = AllLinkClientSdk.CallType.VideoOnly;
		if (!AllLinkClientSdk.getSingleton().dialUp(callId, sipUri, callType, strCctvId, true))
		{
			// 요청 실패
			AllLinkClientSdk.getSingleton().destroyCall(callId);
			Log.e("CCTV 요청 실패 : " + strSubNum);
		}
 	}

	/*
	 * 썸네일 캡쳐사진 요청
	 */
	public void setCaptureAction(String strAction) {
		// The flag is cleared again in onCallState when the call disconnects.
		captureAction = strAction;
		captureRequested = true;
	}

	/**
	 * Public entry to stopAlerts, so it also stops vibration and releases audio focus.
	 */
	public void stopSound()
	{
		stopAlerts();
	}


	/**
	 * Posts a high-priority call notification whose tap and full-screen intent both launch the
	 * prepared call screen. FLAG_UPDATE_CURRENT makes the pending intent carry the extras of this
	 * call rather than an earlier one, and the fixed id lets onCallState cancel it on disconnect.
	 */
	private void showIncomingNotification(Intent intent, String callerName) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent pendingTngent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notificationCompat = new NotificationCompat.Builder(this, this.getPackageName() + ".CallBg")
				.setSmallIcon(R.drawable.uc_call_log_icon_received)
				.setContentTitle(this.getString(R.string.uc_call_incoming))
				.setContentText(callerName)
				.setContentIntent(pendingTngent)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setCategory(NotificationCompat.CATEGORY_CALL)
				.setFullScreenIntent(pendingTngent, true)
				.build();

		notificationManager.notify(incomingCallNotificationId, notificationCompat);
	}

	/**
	 * A connection on mobile, Wi-Fi or WiMAX schedules stopAndStartUC after a 3000 ms delay; any
	 * other type, or no active network at all, is handled as a loss.
	 */
	private void handleNetworkConnected() {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
		if (netInfo != null) {
			int type = netInfo.getType();
			Log.i(netInfo.getTypeName() + " 네트워크에 연결됨");
			if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX) {
				// 네트워크 연결 시 UC 재시작
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						stopAndStartUC();
					}
				}, 3000);
			} else {
				handleNetworkLost();
			}
		} else {
			handleNetworkLost();
		}
	}

	/**
	 * Only broadcasts the deregistered-notice action, which the receiver from onCreate listens
	 * for, and logs; the SDK is not stopped here.
	 */
	private void handleNetworkLost() {
		sendBroadcast(new Intent("com.landario.uc.call.DEREGISTER_NOTI"));
		Log.e("연결된 네트워크를 찾을 수 없습니다.");
	}

	/**
	 * Watches networks that match a default request; onAvailable and onLost fire per network, so a
	 * device with several networks can trigger them more than once.
	 */
	private void registerNetworkCallback() {
 		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkRequest.Builder builder = new NetworkRequest.Builder();
			networkCallback = new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(Network network) {
					Log.i();
					handleNetworkConnected();
				}

				@Override
				public void onLost(Network network) {
					Log.w();
					handleNetworkLost();
				}
			};
			connMgr.registerNetworkCallback(builder.build(), networkCallback);
		}
	}

	/**
	 * Passes back the instance registered in onCreate; the same version check guards both
	 * registering and unregistering.
	 */
	private void unregisterNetworkCallback() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			connMgr.unregisterNetworkCallback(networkCallback);
		}
	}

}
