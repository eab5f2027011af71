/*
 * Handles incoming Firebase Cloud Messaging data messages and token refreshes for the app. A data
 * message carrying an "mps" key is parsed with Gson into a PushPayload. A non-empty
 * emergencyReason then opens EmergencyActivity, either directly or through a full-screen
 * notification. Otherwise the reason field picks a notice, resident vote, low battery or
 * earthquake notification. A message with an "invite" key and no "mps" key is passed to
 * UCCallIntent.requestUcRegister instead. Each handled path holds a CPU wake lock through
 * CmxWakeLock while it works, and each kind of notification uses its own id from Constant, so a
 * newer alert of the same kind replaces the older one.
 */
package com.landario.protocol.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.custom.CmxDialogActivity;
import com.landario.custom.CmxWakeLock;
import com.landario.iphomeiot.MainApplication;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.emergency.EmergencyActivity;
import com.landario.iphomeiot.intro.IntroActivity;
import com.landario.ipiot.R;
import com.landario.uc.service.UCCallIntent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

public class FcmService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("getData : " + remoteMessage.getData());

        // Messages whose data map is empty, such as notification-only pushes, fall through without
        // any work or wake lock.
        if (remoteMessage.getData().size() > 0) {
            final Map<String, String> data = remoteMessage.getData();
            // "mps" takes precedence, because this branch returns before the "invite" key is
            // looked at.
            if (data.containsKey("mps")) {
                // The "mps" value is itself a JSON string inside the data map. For example
                // {"ext":{"object":{"emergencyReason":"fireEvent"}}} ends with
                // payload.ext.detail.emergencyReason equal to "fireEvent".
                PushPayload payload = new Gson().fromJson(data.get("mps"), PushPayload.class);
                if (payload.ext != null && payload.ext.detail != null) {
                    // emergencyReason wins over reason, so a payload that sets both is handled
                    // only as an emergency.
                    if(!TextUtils.isEmpty(payload.ext.detail.emergencyReason)){
                        // The lock is taken before the switch and released after it whatever the
                        // reason, so an unlisted emergencyReason just takes and drops the lock
                        // without doing anything.
                        CmxWakeLock.acquireCpuWakeLock(this, FcmService.class.getSimpleName());
                        //emergencyFcm
                        switch (payload.ext.detail.emergencyReason){
                            case "ladderEvent":
                            case "fireEvent":
                            case "gasEvent":
                            case "area1Event":
                            case "area2Event":
                            case "area3Event":
                            case "area4Event":
                            case "area5Event":
                            case "leakEvent":
                            case "emerEvent":
                                // These ten reasons share one launch path, and showEmergencyAlarm
                                // later maps each of them to its own notification id.
                                launchEmergencyActivity(payload.ext.detail.emergencyReason);
                                break;
                            default:
                                break;
                        }
                        CmxWakeLock.releaseCpuWakeLock();
                    }else if(!TextUtils.isEmpty(payload.ext.detail.reason)){
                        switch (payload.ext.detail.reason){
                            case "noticeEvent":
                            case "residentVoteEvent":
                                // Each case takes the lock only around its own notification, so
                                // the default case and an earthquake push with no data never hold
                                // it.
                                CmxWakeLock.acquireCpuWakeLock(this, FcmService.class.getSimpleName());
                                showNoticeNotification(payload.ext.detail.reason);
                                CmxWakeLock.releaseCpuWakeLock();
                                break;
                            case "lowBattery":
                                CmxWakeLock.acquireCpuWakeLock(this, FcmService.class.getSimpleName());
                                // A missing or empty nickname becomes "Unknown", which then fills
                                // the title, the message and the dialog text alike.
                                String nickName = TextUtils.isEmpty(payload.ext.detail.nickname) ? "Unknown" : payload.ext.detail.nickname;
                                showLowBatteryNotification(nickName);
                                CmxWakeLock.releaseCpuWakeLock();
                                break;
                            case "earthquakeEvent":
                                // An earthquake push without reasonData shows nothing, because
                                // showEarthquakeNotification needs a level to pick its texts.
                                if(!TextUtils.isEmpty(payload.ext.detail.reasonData)){
                                    CmxWakeLock.acquireCpuWakeLock(this, FcmService.class.getSimpleName());
                                    showEarthquakeNotification(payload.ext.detail.reasonData);
                                    CmxWakeLock.releaseCpuWakeLock();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                return;
            }else if(data.get("invite") != null){
                CmxWakeLock.acquireCpuWakeLock(this, FcmService.class.getSimpleName());

                UCCallIntent.requestUcRegister(this);
                CmxWakeLock.releaseCpuWakeLock();
            }
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token arrives here on first install and whenever FCM rotates it, so saving it each
        // time keeps the stored value current.
        Log.i("fcmToken: " + token);

        AccountData.getInstance().saveFcmToken(this, token);

    }
    /**
     * Since Android 10 (Q) the system restricts activity starts from the background. On those
     * versions a background app posts a full-screen notification instead of starting the screen.
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a Service context.
     */
    private void launchEmergencyActivity(String emergencyReason){
        Intent i = new Intent(this, EmergencyActivity.class);
        i.putExtra("emergencyReason", emergencyReason);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                if(((MainApplication) getApplication()).isForeground()){
                    startActivity(i);
                }else{
                    showEmergencyAlarm(i, emergencyReason);
                }
            }else{
                startActivity(i);
            }
        }catch(NullPointerException e){
            startActivity(i);
        }
    }

    /**
     * Posts the low battery notification, whose tap opens a cancelable CmxDialogActivity with red
     * text. If the app is in the foreground, it also shows that dialog at once. Re-posting under
     * the same id replaces any earlier battery alert.
     */
    private void showLowBatteryNotification(String nickName){
        // showNotification picks the battery icon by comparing with this same constant.
        final int notiId = Constant.NOTI_ID_EMERGENCY_LOW_BATTERY;
        // The nickname is formatted into three separate string resources: the title, the
        // notification body and the dialog message.
        String title = String.format(getString(R.string.emergency_low_battery_noti_title), nickName);
        String msg = String.format(getString(R.string.emergency_low_battery_noti_msg), nickName);

        Intent i = new Intent(this, CmxDialogActivity.class);
        i.putExtra("EXTRA_MESSAGE", String.format(getString(R.string.emergency_low_battery_msg), nickName));
        i.putExtra("EXTRA_MESSAGE_COLOR", getResources().getColor(R.color.red));
        i.putExtra("EXTRA_CANCELABLE", true);
        // CLEAR_TOP brings an existing CmxDialogActivity to the top rather than stacking another
        // one over the activities above it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of the matching PendingIntent, so tapping an
        // older battery notification shows the latest nickname.
        PendingIntent pi = PendingIntent.getActivity(this, 7788, i, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(notiId, title, msg, pi);


        // In the background only the notification is posted, and the dialog waits for a tap.
        if(getApplication() instanceof MainApplication){
            if (((MainApplication)getApplication()).isForeground()) {
                startActivity(i);
            }
        }

    }
    /**
     * Cancels any earlier earthquake notification first, so the new one alerts again instead of
     * silently updating. "weakness" and "strong" fill the shared earthquake title with a level
     * label, and "none" posts a release message. Any other value posts an empty title and message.
     * There is no tap action, because the PendingIntent passed is null.
     */
    private void showEarthquakeNotification(String earthquakeValue){
        final int notiId = Constant.NOTI_ID_EMERGENCY_EARTH_QUAKE;
        cancelNotification(notiId);

        String title = "";
        String msg = "";
        if(earthquakeValue.equals("weakness")){
            title = String.format(getString(R.string.emergency_earthquake), getString(R.string.emergency_earthquake_weakness));
            msg = getString(R.string.emergency_earthquake_weakness_msg);
        }else if(earthquakeValue.equals("strong")){
            title = String.format(getString(R.string.emergency_earthquake), getString(R.string.emergency_earthquake_strong));
            msg = getString(R.string.emergency_earthquake_strong_msg);
        }else if(earthquakeValue.equals("none")){
            title = getString(R.string.emergency_earthquake_release);
            msg = getString(R.string.emergency_earthquake_release_msg);
        }

        showNotification(notiId, title, msg, null);

    }

    /**
     * "noticeEvent" and "residentVoteEvent" share one id, so a vote notice replaces a pending
     * notice and the reverse. The earlier notification is cancelled first so the new one alerts
     * again. A tap opens IntroActivity.
     */
    private void showNoticeNotification(String reason){
        final int notiId = Constant.NOTI_ID_EMERGENCY_NOTICE;
        cancelNotification(notiId);

        String title = "";
        String msg = "";

        if(reason.equals("noticeEvent")){
            title = getString(R.string.notice);
            msg = getString(R.string.notice_register);
        }else if(reason.equals("residentVoteEvent")){
            title = getString(R.string.resident_vote);
            msg = getString(R.string.resident_vote_register);
        }

        Intent i = new Intent(this, IntroActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This request code differs from the battery dialog's, so the two PendingIntents never
        // overwrite each other.
        PendingIntent pi = PendingIntent.getActivity(this, 7789, i, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(notiId, title, msg, pi);
    }

    /**
     * Posts a high-priority, call-category notification whose full-screen intent lets the system
     * show EmergencyActivity when a direct start from the background is not allowed. The content
     * text is the raw reason string, for example "gasEvent".
     */
    private void showEmergencyAlarm(Intent i, String emergencyReason) {
        // NOTI_ID_EMERGENCY_BG_EMER is the default for "emerEvent" and any unlisted reason. Each
        // other reason gets its own id, so alarms of different types stay separate notifications.
        int notiId = Constant.NOTI_ID_EMERGENCY_BG_EMER;
        switch (emergencyReason){
            case "fireEvent":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_FIRE;
                break;
            case "gasEvent":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_GAS;
                break;
            case "ladderEvent":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_LADDER;
                break;
            case "leakEvent":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_LEAK;
                break;
            case "area1Event":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_AREA1;
                break;
            case "area2Event":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_AREA2;
                break;
            case "area3Event":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_AREA3;
                break;
            case "area4Event":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_AREA4;
                break;
            case "area5Event":
                notiId = Constant.NOTI_ID_EMERGENCY_BG_AREA5;
                break;
            default:
                break;
        }

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // Using notiId as the request code gives each alarm type its own PendingIntent. A repeat
        // of the same type then only updates its extras.
        PendingIntent pi = PendingIntent.getActivity(this, notiId, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // This channel id differs from the one in showNotification, so background alarms post to a
        // separate channel.
        Notification notification = new NotificationCompat.Builder(this, "com.landario.ipiot.EmergencyBg")
                .setSmallIcon(R.drawable.ic_push_emergency_alarm)
                .setContentTitle(getString(R.string.emergency_alarm_msg))
                .setContentText(emergencyReason)
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(pi, true)
                .build();
        notificationManager.notify(notiId, notification);
    }

    /**
     * Builds every non-alarm notification. BigTextStyle lets a long message expand, and
     * DEFAULT_ALL turns on the default sound, vibration and lights. Notifying under an id that is
     * already showing replaces that notification.
     */
    private void showNotification(int notiId, String title, String msg, PendingIntent pi) {
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.landario.ipiot.EMERGENCY")
                .setSmallIcon(R.drawable.icon_noti_emergency)
                .setContentTitle(title)
                .setContentText(msg)
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setOngoing(false);

        // The ids are compared with the low battery, earthquake and notice constants.
        // Only the notice auto-cancels when tapped.
        if(notiId == Constant.NOTI_ID_EMERGENCY_LOW_BATTERY){
            builder.setSmallIcon(R.drawable.ic_dc_battery_alert);
        }else if(notiId == Constant.NOTI_ID_EMERGENCY_EARTH_QUAKE){
            builder.setSmallIcon(R.drawable.icon_noti_emergency);
        }else if(notiId == Constant.NOTI_ID_EMERGENCY_NOTICE){
            builder.setSmallIcon(R.drawable.icon_noti);
            builder.setAutoCancel(true);
        }

        // With a null PendingIntent the notification has no tap action, which is the earthquake
        // case.
        if(pi != null) builder.setContentIntent(pi);
        notificationManager.notify(notiId, builder.build());
    }

    private void cancelNotification(int noitId){
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(noitId);
    }
}
