/*
 * Runs the full-screen call screen for one call, which the launching intent's extras describe: a
 * screen mode (incoming, outgoing or in-call), the peer's id and name, audio and video codecs, and
 * the call type. initCall builds the UI, registers a receiver for call-service broadcasts and a
 * proximity listener, and prepares a call-log entry. The public methods clearValidationCheck,
 * receivedMessage and stopProgress move the screen forward once they are called. Accepting a call
 * arms a ten-second handler timeout that finishes the activity unless clearValidationCheck cancels
 * it first. Closing the activity runs onDestroy, which stores the log, sends a hangup and releases
 * the receiver, sensor and remote view.
 */
package com.landario.uc.act;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.landario.sample.R;
import com.landario.sample.databinding.ActivityUcCallBinding;
import com.landario.uc.Log;
import com.landario.uc.database.UcCallDBManager;
import com.landario.uc.receiver.UCCallUIBroadcastReceiver;
import com.landario.uc.service.UCCallIntent;
import com.landario.common.Utils;
import com.britedor.alllink.AllLinkClientSdk;
import com.britedor.alllink.AllLinkClientSdk.AudioCodec;
import com.britedor.alllink.AllLinkClientSdk.CallType;
import com.britedor.alllink.AllLinkClientSdk.VideoCodecResolution;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class UCCallActivity extends UCBaseActivity implements SensorEventListener, View.OnClickListener {

    /**
     * Values of the "intent_screen_mode" extra; screenMode keeps -1 until setScreenMode stores one
     * of these.
     */
    public  static final int SCREEN_MODE_INCOMMING = 0;
    public  static final int SCREEN_MODE_OUTGOING = 1;
    public  static final int SCREEN_MODE_INCALL = 2;

    /**
     * Request code that ties the runtime permission request in checkPermissions to
     * onRequestPermissionsResult.
     */
    public static final int REQ_MULTI_PREMISSION = 999;

    private ActivityUcCallBinding binding;
    /**
     * Both codecs start as None, but initCall replaces them with the extras as they are; a missing
     * key gives null, not None, and accept receives that value.
     */
    private AllLinkClientSdk.AudioCodec audioCodec = AllLinkClientSdk.AudioCodec.None;
    private AllLinkClientSdk.VideoCodecResolution videoCodec = AllLinkClientSdk.VideoCodecResolution.None;

    private Animation slideUpAnimation;
    private Animation slideDownAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private SensorManager sensorManager;
    private AlertDialog dialog;
    /**
     * Only built when initCall gets a valid mode, so a screen that finishes at once stores no log
     * in onDestroy.
     */
    private UcCallDBManager.CallLog callLog = null;
    private UCCallUIBroadcastReceiver callUiReceiver = null;

    /**
     * -1 until initCall reads the extra; onDestroy always sends a hangup for this id, including
     * the -1 default.
     */
    private int callerId = -1;
    private String callerName = "No name";
    /**
     * True only for AudioVideo or VideoOnly call types; it chooses between the progress-and-logo
     * path and the accept animation, and decides whether stopProgress shows the remote view.
     */
    private boolean hasVideo = false;
    /**
     * Set only by setCallerName and read by updateButtons to show the single door-open button in
     * the in-call mode.
     */
    private boolean isDoorCall = false;
    private int screenMode = -1;
    private String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Acts only on the privacy status-changed action, and only when its PrivacyModeChange extra is
     * 0; that value dismisses dialog if it is showing, and any other value, including the -1
     * default for a missing key, is ignored.
     */
    private BroadcastReceiver privacyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                Log.i("intent is null.");
                return;
            }

            String action = intent.getAction();
            Log.i("action=" + action);

            if (action == null) {
                Log.i("action is null.");
                return;
            }

            if (action.equals("com.landario_privacy_ACTION_STATUS_CHANGED")) {
                Bundle bundle = intent.getExtras();
                int mode = bundle.getInt("PrivacyModeChange", -1);
                Log.d("mode=" + mode);

                if (mode == 0) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    };

    /**
     * Carries the accept timeout: message 1 is posted ten seconds after Accept and removed by
     * clearValidationCheck.
     */
    private CallHandler handler = new CallHandler(this);
   
    /**
     * Holds the activity through a WeakReference, so a pending delayed message does not keep a
     * closed activity alive; if it has been collected, the message is dropped.
     */
    private static class CallHandler extends Handler {
        private WeakReference<UCCallActivity> activityRef;

        public CallHandler(UCCallActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UCCallActivity activity = activityRef.get();

            if (activity == null) {
                Log.e("UCCallActivity is null. return.");
                return;
            }

            switch (msg.what) {
                case 1:
                    activity.validationError();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * requestWindowFeature must run before setContentView, which the platform enforces, and
     * initCall needs binding to exist, so these three steps cannot be reordered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uc_call);

        initCall();
        checkPermissions();
    }

    /**
     * saveCallLog runs first, while screenMode still tells whether the call was ever answered; the
     * hangup, the receiver and sensor release, and the stop-sound request follow.
     */
    @Override
    protected void onDestroy() {
        saveCallLog();
        if (callUiReceiver != null) {
            unregisterReceiver(callUiReceiver);
            callUiReceiver = null;
        }

        // releaseRemoteView
        binding.flRemoteView.removeAllViews();

        UCCallIntent.sendHangup(getApplicationContext(), callerId);

        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }

        handler = null;
        UCCallIntent.sendStopSound(this);

        super.onDestroy();
    }

    /**
     * These flags let the call screen turn the display on, show above the lock screen and keep the
     * screen awake while the call lasts.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Every entry that was not granted triggers rejectWithoutPermission, so two denials
        // produce two toasts and two hang-up requests; an empty result array, for example when the
        // request is interrupted, is also treated as a refusal.
        switch (requestCode) {
            case REQ_MULTI_PREMISSION:
                if((grantResults.length > 0)) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            rejectWithoutPermission();
                        }
                    }
                } else {
                    rejectWithoutPermission();
                }
                break;
        }
    }
    private void initCall(){
        // getInt returns 0 for a missing key, so a bundle without "intent_screen_mode" opens as
        // incoming; only the NullPointerException from a missing bundle leaves mode at -1.
        int mode = -1;
        CallType callType = CallType.Default;
        try {
            Bundle bundle = this.getIntent().getExtras();
            mode = bundle.getInt("intent_screen_mode");
            callerId = bundle.getInt("intent_caller_id");
            callerName = bundle.getString("intent_caller_name");
            audioCodec = (AudioCodec) bundle.get("intent_audio_codec");
            videoCodec = (VideoCodecResolution) bundle.get("intent_video_codec");
            callType = (CallType) bundle.get("intent_call_type");
            if (callType == CallType.AudioVideo || callType == CallType.VideoOnly) {
                hasVideo = true;
            }
        } catch (NullPointerException e) {
            Log.e(e);
        }
        Log.i("++++ Call Action ++++");
        Log.i("대상 : " + callerName + "(" + callerId + ")");
        Log.i("오디오 코덱 : " + audioCodec + ", 비디오 코덱 : " + videoCodec);
        Log.i("Call Type : " + callType);

        // With no usable mode, nothing is registered and no log is prepared, so onDestroy only
        // sends the hangup and stop-sound requests.
        if (mode == -1){
            finish();
        } else {

            DisplayMetrics dm = this.getResources().getDisplayMetrics();

            int width = 0;
            int height;
            double aspectRatio = 0;

            if (dm.widthPixels > dm.heightPixels) {
                width = dm.widthPixels / 2;
                aspectRatio = (double)dm.widthPixels * 0.35;

            } else {
                width = dm.widthPixels;
                aspectRatio = (double)dm.widthPixels * 0.75;
            }

            height = (int) aspectRatio;

            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(width, height);
            // The remote video view is attached now but stays hidden until stopProgress shows it
            // for video calls.
            binding.flRemoteView.addView(UCCallIntent.getRemoteView(getApplicationContext()));
            binding.flRemoteView.setVisibility(View.GONE);
            binding.flLogoView.setVisibility(View.GONE);

            binding.btnCallAccept.setOnClickListener(this);
            binding.btnCallEnd.setOnClickListener(this);
            binding.btnCallCancel.setOnClickListener(this);
            binding.btnDoorOpen.setOnClickListener(this);
            binding.btnDoorOpen1.setOnClickListener(this);
            binding.btnDoorOpen2.setOnClickListener(this);

            // Must come before setScreenMode, because an initial in-call mode makes updateButtons
            // read isDoorCall.
            setCallerName(callerName);
            // The animations are loaded before setScreenMode, which starts slideDownAnimation on
            // every button and may start fadeInAnimation for video.
            slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.uc_call_slide_up);
            slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.uc_call_slide_down);
            fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.uc_call_fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.uc_call_fade_out);

            setScreenMode(mode);
            // The receiver keeps this activity and is unregistered in onDestroy; the filter lists
            // the call-service actions plus the system phone-state broadcast.
            callUiReceiver = new UCCallUIBroadcastReceiver(this);
            IntentFilter serviceFilter = new IntentFilter();
            serviceFilter.addAction("com.landario.uc.call.INCALL");
            serviceFilter.addAction("com.landario.uc.call.INCOMMING");
            serviceFilter.addAction("com.landario.uc.call.FIRST_DATA_REVEICED");
            serviceFilter.addAction("com.landario.uc.call.DISCONNECT");
            serviceFilter.addAction("com.landario.uc.call.RECEIVED_MESSAGE");
            serviceFilter.addAction("android.intent.action.PHONE_STATE");

            Utils.registerAppReceiver(this, callUiReceiver, serviceFilter);

            // Proximity readings drive onSensorChanged, which switches the speakerphone between
            // speaker and earpiece.
            sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE); //센서 매니저 객체 생성
            Sensor psensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY); //센서 객체 생성
            sensorManager.registerListener(this, psensor, SensorManager.SENSOR_DELAY_UI); //센서 이벤트 등록

            // Reads screenMode, which setScreenMode has just stored, so the log type reflects the
            // starting mode.
            createCallLog(screenMode, callerName);
        }
    }

    /**
     * Stores the mode, sets the status text and, for in-call, starts either the video progress and
     * logo fade-in or the audio accept animation; each child of llBtn then replays the slide-down
     * before updateButtons picks which buttons stay visible. Unknown modes are still stored and
     * end with all buttons hidden.
     */
    private void setScreenMode(int mode) {
        this.screenMode = mode;

        switch (mode) {
            case SCREEN_MODE_INCOMMING:
                binding.flProgress.setVisibility(View.GONE);
                binding.tvCallState.setText(getResources().getString(R.string.uc_call_incoming));
                break;
            case SCREEN_MODE_OUTGOING:
                binding.flProgress.setVisibility(View.GONE);
                binding.tvCallState.setText(getResources().getString(R.string.uc_call_calling));
                break;
            case SCREEN_MODE_INCALL:
                if (hasVideo) {
                    binding.flProgress.setVisibility(View.VISIBLE);
                    showLogoAnimation();
                }else{
                    binding.flCallingAnimateView.setAcceptAnimation();
                }
                binding.tvCallState.setText(getResources().getString(R.string.uc_call_call_incall));
                break;
            default:
                break;
        }
        for (int i = 0; i < binding.llBtn.getChildCount(); i++) {
            View view = binding.llBtn.getChildAt(i);
            view.startAnimation(slideDownAnimation);
        }

        updateButtons(mode);
    }

    /**
     * Starts from a blank state so that no button from an earlier mode remains; door buttons 1 and
     * 2 are never shown here, only by a doorCount message.
     */
    private void updateButtons(int mode) {
        // 모두 안보이게
        binding.btnCallAccept.setVisibility(View.GONE);
        binding.btnCallCancel.setVisibility(View.GONE);
        binding.btnCallEnd.setVisibility(View.GONE);
        binding.btnDoorOpen.setVisibility(View.GONE);
        binding.btnDoorOpen1.setVisibility(View.GONE);
        binding.btnDoorOpen2.setVisibility(View.GONE);

        // 버튼 나타내기
        if (mode == SCREEN_MODE_INCOMMING) {
            binding.btnCallAccept.setVisibility(View.VISIBLE);
            binding.btnCallCancel.setVisibility(View.VISIBLE);
        } else if (mode == SCREEN_MODE_OUTGOING) {
            binding.btnCallCancel.setVisibility(View.VISIBLE);
        } else if (mode == SCREEN_MODE_INCALL) {
            if (isDoorCall) {
                binding.btnDoorOpen.setVisibility(View.VISIBLE);
            }
            binding.btnCallEnd.setVisibility(View.VISIBLE);
        }
    }

    private void createCallLog(int mode, String name) {
        // Time is formatted in the default locale and time zone with the pattern yyyy/MM/dd
        // HH:mm:ss.
        SimpleDateFormat formatCurrent = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String time = formatCurrent.format(new Date(System.currentTimeMillis()));
        this.callLog = new UcCallDBManager.CallLog();
        // Type 2 marks an outgoing call and 1 any other starting mode; an outgoing call that later
        // reaches in-call keeps 2, because the type is fixed here.
        callLog.type = (mode == SCREEN_MODE_OUTGOING ? 2 : 1);
        callLog.time = time;
        callLog.name = name;
    }

    /**
     * A call still in the incoming mode at close was never answered, so its type is rewritten to 0
     * and a missed-call notice is sent. The entry is then inserted, and an update broadcast
     * follows for any log views.
     */
    private void saveCallLog() {
        if (callLog != null) {
            if (screenMode == SCREEN_MODE_INCOMMING) {
                callLog.type = 0;
                UCCallIntent.sendMissedCallNotify(getApplicationContext(), callLog);
            }
            UcCallDBManager.instance().insertCallLog(callLog);
            Intent intent = new Intent("com.landario.uc.call.log.UPDATE");
            sendBroadcast(intent);
        }
    }

    /**
     * Cancels the accept timeout and moves only an incoming or outgoing screen to in-call, so a
     * repeated call does not restart the in-call animations.
     */
    public void clearValidationCheck() {
        Log.i("Call이 정상적으로 incall상태로 돌입.");
        handler.removeMessages(1);
        if(screenMode == SCREEN_MODE_OUTGOING||screenMode == SCREEN_MODE_INCOMMING) setScreenMode(SCREEN_MODE_INCALL);
    }

    /**
     * Finishing is enough: onDestroy saves the log and sends the hangup.
     */
    public void validationError() {
        Log.i("Call이 정상적으로 incall상태로 돌입하지 못하여 종료.");
        finish();
    }

    /**
     * Expects JSON such as {"operationType":"doorCount","parameter":{"relay":"2"}}, which swaps
     * the single door button for buttons 1 and 2. A relay of "1", or one that does not parse,
     * leaves the buttons as they are. "excludeVideo" shows a bad-network toast and removes the
     * remote view, and a missing operationType ends in the JSONException handler.
     */
    public void receivedMessage(String msg) {
        if (msg != null) {
            Log.i("수신 메시지 : " + msg);
            try {
                JSONObject json = new JSONObject(msg);
                String opType = json.get("operationType").toString();
                if (opType.equals("excludeVideo")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.uc_call_bad_network)
                            , Toast.LENGTH_SHORT).show();
                    binding.flRemoteView.removeAllViews();
                } else if (opType.equals("doorCount")) {
                    if (json.has("parameter")) {
                        JSONObject p = json.getJSONObject("parameter");
                        if (p.has("relay")) {
                            String count = p.getString("relay");
                            try {
                                if (Integer.parseInt(count) > 1) {
                                    binding.btnDoorOpen.setVisibility(View.GONE);
                                    binding.btnDoorOpen1.setVisibility(View.VISIBLE);
                                    binding.btnDoorOpen2.setVisibility(View.VISIBLE);
                                }
                            } catch (NumberFormatException | NullPointerException e) {
                                Log.e(e);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e(e);
            }
        }
    }

    /**
     * Ends the in-call wait: video calls reveal the remote view while the logo fades out, and
     * audio calls keep the remote view hidden.
     */
    public void stopProgress() {
        binding.flProgress.setVisibility(View.GONE);
        if (hasVideo) {
            binding.flRemoteView.setVisibility(View.VISIBLE);
            fadeOutLogo();
        } else {
            binding.flRemoteView.setVisibility(View.GONE);
        }
    }

    private void setCallerName(String _callerName) {
        // The displayed name comes from parseCallerName, but door-call detection below checks the
        // raw unparsed name.
        binding.tvCallerName.setText(parseCallerName(callerName));
        if (_callerName != null) {
            // Exact "Door" or "Lobby", or any name containing "LANDARIO", counts as a door call.
            if (_callerName.equals("Door") || _callerName.equals("Lobby") || _callerName.contains("LANDARIO")) { // centralunit은 Lobby임
                isDoorCall = true;
            }
        }
    }

    /**
     * Splits on "_". "a_b_c_d_e_M" (six parts ending in "M") shows "d-e" and "a_b_c_d_M" (five
     * parts) shows "c-d". Names that match neither pattern and contain no "LANDARIO" are returned
     * unchanged.
     */
    private String parseCallerName(String callerName) {
        String dev_name = callerName;
        String[] name = dev_name.split("_");

        // Nicknames whose last part is "M" are shown as the two parts before it
        if (name.length == 6 && name[5].equals("M")) {
            dev_name = name[3] + "-" + name[4];
        } else if (name.length == 5 && name[4].equals("M")) {
            dev_name = name[2] + "-" + name[3];
        } else {
            if (callerName.contains("LANDARIO")) {
                try {
                    // Drops the first six characters wherever "LANDARIO" occurs: "LANDARIO01" shows as
                    // "01". The name is at least six characters long here, so the index is always
                    // in range.
                    dev_name = callerName.substring(6);

                } catch (PatternSyntaxException | NullPointerException e) {
                    Log.e(e);
                }
            }
        }
        return dev_name;
    }


    /**
     * The logo fades in over 1.5 seconds and stays visible until fadeOutLogo hides it.
     */
    private void showLogoAnimation() {
        binding.flLogoView.setVisibility(View.VISIBLE);
        fadeInAnimation.setDuration(1500);
        binding.flLogoView.startAnimation(fadeInAnimation);
    }

    private void fadeOutLogo() {
        // Setting the listener replaces any earlier one; once the 1.5-second fade-out ends, it
        // hides both the calling animation and the logo.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.flCallingAnimateView.setVisibility(View.GONE);
                binding.flLogoView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeOutAnimation.setDuration(1500);
        binding.flLogoView.startAnimation(fadeOutAnimation);
    }

    /**
     * Tells the user that permissions are missing, then asks the SDK to hang up and destroy the
     * call for callerId.
     */
    private void rejectWithoutPermission() {
        Toast.makeText(getApplicationContext()
                , getResources().getString(R.string.uc_call_no_permission), Toast.LENGTH_SHORT).show();
        AllLinkClientSdk.getSingleton().hangUp(callerId);
        AllLinkClientSdk.getSingleton().destroyCall(callerId);
    }

    private boolean checkPermissions() {
        // Below Android M, permissions are granted at install time, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> requestPermissions = new ArrayList<>();
        for (String pemission : requiredPermissions) {
            int result = checkSelfPermission(pemission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(pemission);
            }
        }
        // Only the permissions not yet granted are requested; their results arrive in
        // onRequestPermissionsResult.
        if (!requestPermissions.isEmpty()) {
            requestPermissions(requestPermissions.toArray(new String[requestPermissions.size()])
                    , REQ_MULTI_PREMISSION);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == binding.btnCallAccept.getId()) {
            Log.i("통화 수락 : " + callerId + ", 오디오 코덱 : " + audioCodec + ", 비디오 코덱 : " + videoCodec);
            // Accepts with the codecs from the launching intent and arms the ten-second timeout;
            // if clearValidationCheck is not called before it fires, validationError closes the
            // screen.
            AllLinkClientSdk.getSingleton().accept(callerId, audioCodec, videoCodec);
            handler.sendEmptyMessageDelayed(1, 10000);
        } else if (i == binding.btnCallEnd.getId()) {
            finish();
        } else if (i == binding.btnCallCancel.getId()) {
            finish();
        } else if (i == binding.btnDoorOpen.getId()) {
            Intent intent = new Intent(this, UCPasswordActivity.class);
            intent.putExtra("callerId", callerId);
            intent.putExtra("cameraName", callerName);
            startActivity(intent);
        } else if (i == binding.btnDoorOpen1.getId() || i == binding.btnDoorOpen2.getId()) {
            Intent intent = new Intent(this, UCPasswordActivity.class);
            intent.putExtra("callerId", callerId);
            intent.putExtra("cameraName", callerName);
            intent.putExtra("doorId", i == binding.btnDoorOpen1.getId() ? "1" : "2");
            startActivity(intent);
        }
    }

    /**
     * Back finishes the activity as usual, so onDestroy ends the call.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        AudioManager am;
        am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // values[0] is the distance in centimetres; 1.0 or less means something is near the
            // sensor, such as an ear, so audio moves to the earpiece, and anything farther turns
            // the speaker back on.
            if (event.values[0] <= 1.0F) {
                am.setSpeakerphoneOn(false);
                Log.i("근접 센서로 인해 스피커 모드 꺼짐");

            } else {
                am.setSpeakerphoneOn(true);
                Log.i("근접 센서로 인해 스피커 모드 켜짐");
            }

        }
    }

    /**
     * Accuracy changes do not affect speaker routing, so nothing is done here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
