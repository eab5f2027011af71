/*
 * Shows a full-screen emergency alert that can appear over the lock screen, driven by the reason
 * string carried in the launching or a later intent. `showEmergency` maps that reason to a title
 * and icon, writes them into the bound views and posts a notification with the fixed id 1300.
 * `EmergencySound` plays alarm sound and vibration from resume until pause. The back key is
 * ignored, so the OK button is the only way out, and destroying the activity cancels the
 * notification.
 */
package com.landario.ipiot.emergency;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.databinding.ActivityEmergencyBinding;

public class EmergencyActivity extends BaseActivity implements View.OnClickListener {

    private ActivityEmergencyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before `setupViews` runs, because `showEmergency` writes into its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency);
        // 잠금화면 Activity Display 설정
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setupViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // When the activity is already running, a new alert re-renders the same screen and
        // replaces the notification.
        showEmergency(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The alarm starts again on every resume, so returning to this screen restarts it;
        // `onPause` stops it.
        EmergencySound.play(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        EmergencySound.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same id 1300 that `showNotification` posts under, so the alert's notification
        // goes away with the activity.
        cancelNotification();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                finish();
                break;
        }
    }

    private void setupViews() {
        binding.btnOk.setOnClickListener(this);
        // Renders the intent that first launched the activity; later intents arrive through
        // `onNewIntent`.
        showEmergency(getIntent());
    }

    private void showEmergency(Intent intent) {
        if (intent == null) {
            // A null intent is logged and leaves the screen unchanged, with no notification
            // posted.
            Log.e();
            return;
        }
        String emergencyReason = intent.getStringExtra(EmergencyConstant.REASON);
        // Without a reason extra the views keep their layout defaults and nothing is posted.
        if (emergencyReason == null) {
            return;
        }
        binding.tvTime.setText(Utils.getDateFormat(this, System.currentTimeMillis()));
        // Stays -1 when the reason matches no case, for example `lowBattery`. That value falls to
        // the default branch, which gives the generic alarm title and icon.
        int eventType = -1;
        String title = getString(R.string.emergency_alarm);
        String message = getString(R.string.emergency_alarm_msg);
        int iconId = R.drawable.ic_push_emergency_gas;
        // Mapping happens in two steps: reason string to index, then index to title and icon. The
        // message is always the generic alarm text. Example: `fireEvent` gives 1, which sets the
        // fire title but keeps the initial gas icon.
        switch (emergencyReason) {
            case EmergencyConstant.EVENT_EMER:
                eventType = 0;
                break;
            case EmergencyConstant.EVENT_FIRE:
                eventType = 1;
                break;
            case EmergencyConstant.EVENT_GAS:
                eventType = 2;
                break;
            case EmergencyConstant.EVENT_LADDER:
                eventType = 3;
                break;
            case EmergencyConstant.EVENT_LEAK:
                eventType = 4;
                break;
            case EmergencyConstant.EVENT_AREA1:
                eventType = 5;
                break;
            case EmergencyConstant.EVENT_AREA2:
                eventType = 6;
                break;
            case EmergencyConstant.EVENT_AREA3:
                eventType = 7;
                break;
            case EmergencyConstant.EVENT_AREA4:
                eventType = 8;
                break;
            case EmergencyConstant.EVENT_AREA5:
                eventType = 9;
                break;
        }
        switch (eventType) {
            case 0:
                title = getString(R.string.emergency_alarm);
                iconId = R.drawable.ic_push_emergency_alarm;
                break;
            case 1:
                title = getString(R.string.emergency_fire);
                break;
            case 2:
                title = getString(R.string.emergency_gas);
                break;
            case 3:
                title = getString(R.string.emergency_ladder);
                iconId = R.drawable.ic_push_emergency_ladder;
                break;
            case 4:
                title = getString(R.string.emergency_leak);
                iconId = R.drawable.ic_push_emergency_flooding;
                break;
            // All five area events share one security title and the alarm icon.
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                title = getString(R.string.emergency_security);
                iconId = R.drawable.ic_push_emergency_alarm;
                break;
            default:
                iconId = R.drawable.ic_push_emergency_alarm;
                break;
        }
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.ivIcon.setImageResource(iconId);
        // The notification is posted only after the views are filled. Each call reuses id 1300, so
        // a newer alert replaces the older one.
        showNotification(title, message);
    }

    private void showNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The builder is given a channel id string, and the notification is posted on that
        // channel.
        Notification notification = new NotificationCompat.Builder(this, "com.landario.ipiot.EMERGENCY")
                .setSmallIcon(R.drawable.icon_noti)
                .setContentTitle(title)
                .setContentText(message)
                .setOngoing(false).build();
        notificationManager.notify(1300, notification);
    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(1300);
    }

}
