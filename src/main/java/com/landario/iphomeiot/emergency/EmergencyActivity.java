/*
 * Full-screen alarm that can appear over the lock screen when an emergency event arrives. The
 * event type is read from the REASON extra on launch and on each new intent. It chooses the title
 * and icon, posts one shared summary notification and cancels that event's own notification. The
 * looping sound and vibration run only between onResume and onPause. Back is ignored, so only the
 * OK button finishes the activity, and onDestroy removes the summary notification.
 */
package com.landario.iphomeiot.emergency;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityEmergencyBinding;

public class EmergencyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate before initViews runs; every other method assumes it is non-null.
     */
    private ActivityEmergencyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency);
        // These two flags let the window show on top of the lock screen and dismiss a non-secure
        // keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        initViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Refreshes the screen from the new intent's extras. setIntent is not called, so getIntent
        // still returns the launch intent.
        showEmergency(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Alarm output runs only while the activity is in the foreground. play resets any existing
        // player, so repeated resumes do not stack sounds.
        EmergencySound.play(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop releases both the player and the vibrator, so the alarm falls silent whenever the
        // screen is left, even without OK.
        EmergencySound.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notification NOTI_ID_EMERGENCY stays posted until this activity is destroyed.
        cancelNotification();
    }

    /**
     * Back is swallowed, so the alarm can only be dismissed with the OK button.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            finish();
        }
    }

    private void initViews() {
        binding.btnOk.setOnClickListener(this);
        showEmergency(getIntent());
    }

    private void showEmergency(Intent intent) {
        // A null intent is only logged, and the views keep whatever they showed before.
        if (intent == null) {
            Log.e("intent is null");
            return;
        }
        String reason = intent.getStringExtra(EmergencyConstant.REASON);
        // Without a reason the screen and notifications are left unchanged.
        if (reason == null) {
            return;
        }
        // The time shown is when this screen handled the intent, not when the event occurred.
        binding.tvTime.setText(Utils.getDateFormat(this, System.currentTimeMillis()));
        // These are the defaults: a generic title, the generic message (no case changes it) and
        // the gas icon. For example, "fireEvent" gets the fire title but keeps this gas icon.
        String title = getString(R.string.emergency_alarm);
        String message = getString(R.string.emergency_alarm_msg);
        int resId = R.drawable.ic_push_emergency_gas;
        switch (reason) {
            case EmergencyConstant.EVENT_LADDER:
                title = getString(R.string.emergency_ladder);
                resId = R.drawable.ic_push_emergency_ladder;
                break;
            case EmergencyConstant.EVENT_GAS:
                title = getString(R.string.emergency_gas);
                break;
            case EmergencyConstant.EVENT_FIRE:
                title = getString(R.string.emergency_fire);
                break;
            case EmergencyConstant.EVENT_AREA1:
            case EmergencyConstant.EVENT_AREA2:
            case EmergencyConstant.EVENT_AREA3:
            case EmergencyConstant.EVENT_AREA4:
            case EmergencyConstant.EVENT_AREA5:
                title = getString(R.string.emergency_security);
                resId = R.drawable.ic_push_emergency_alarm;
                break;
            case EmergencyConstant.EVENT_LEAK:
                title = getString(R.string.emergency_leak);
                resId = R.drawable.ic_push_emergency_flooding;
                break;
            // EVENT_EMER and every unmatched reason, such as EVENT_NOTICE, keep the generic title
            // and switch to the alarm icon.
            case EmergencyConstant.EVENT_EMER:
            default:
                resId = R.drawable.ic_push_emergency_alarm;
                break;
        }
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.ivIcon.setImageResource(resId);
        // Always reuses id NOTI_ID_EMERGENCY, so each new event replaces the previous summary
        // notification.
        postNotification(title, message);
        // Removes the per-event notification matching this reason, leaving only the summary posted
        // above.
        cancelEventNotification(reason);
    }

    private void postNotification(@NonNull String title, @NonNull String message) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later the notification appears only if a channel with this id has been
        // created.
        Notification notification = new NotificationCompat.Builder(this, "com.landario.ipiot.EMERGENCY")
                .setSmallIcon(R.drawable.icon_noti)
                .setContentTitle(title)
                .setContentText(message)
                .setOngoing(false)
                .build();
        manager.notify(Constant.NOTI_ID_EMERGENCY, notification);
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(Constant.NOTI_ID_EMERGENCY);
    }

    private void cancelEventNotification(@NonNull String reason) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Each reason has its own id between 1302 and 1311. EVENT_EMER and any unknown reason
        // share NOTI_ID_EMERGENCY_BG_EMER. These ids must match wherever the event notifications
        // are posted.
        switch (reason) {
            case EmergencyConstant.EVENT_LADDER:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_LADDER);
                break;
            case EmergencyConstant.EVENT_GAS:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_GAS);
                break;
            case EmergencyConstant.EVENT_FIRE:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_FIRE);
                break;
            case EmergencyConstant.EVENT_AREA1:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_AREA1);
                break;
            case EmergencyConstant.EVENT_AREA2:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_AREA2);
                break;
            case EmergencyConstant.EVENT_AREA3:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_AREA3);
                break;
            case EmergencyConstant.EVENT_AREA4:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_AREA4);
                break;
            case EmergencyConstant.EVENT_AREA5:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_AREA5);
                break;
            case EmergencyConstant.EVENT_LEAK:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_LEAK);
                break;
            // EVENT_NOTICE, EVENT_EARTH_QUAKE, EVENT_LOW_BATTERY and EVENT_RESIDENT_VOTE have no
            // case of their own, so they also land here.
            case EmergencyConstant.EVENT_EMER:
            default:
                manager.cancel(Constant.NOTI_ID_EMERGENCY_BG_EMER);
                break;
        }
    }
}
