/*
 * Holds one process-wide looping alarm sound and a repeating vibration in static fields. `play`
 * reuses or creates the player, while `stop` releases both and clears the fields, so the next
 * `play` builds them afresh.
 */
package com.landario.ipiot.emergency;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

public class EmergencySound {

    private static MediaPlayer player = null;
    private static Vibrator vibrator = null;

    public static void play(Context context) {
        try {
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.reset();
            }
            if (player != null) {
                final String pkg = context.getPackageName();
                // Addresses a resource by numeric id inside this app's package.
                Uri uri = Uri.parse("android.resource://" + pkg + "/2131755012");
                player.setDataSource(context, uri);
                player.setAudioStreamType(AudioManager.STREAM_RING);
                // Looping keeps the sound going until `stop` is called.
                player.setLooping(true);
                player.prepare();
            }
            player.start();
            startVibration(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startVibration(Context context) {
        // The values alternate off and on: wait 0, buzz 1000 ms, pause 500, buzz 1000, pause 500,
        // buzz 1000, pause 2000. Repeat index 0 loops the whole pattern until `cancel`.
        long[] pattern = {0, 1000, 500, 1000, 500, 1000, 2000};
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(pattern, 0);
    }

    public static void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            // Nulling the player after `release` makes the next `play` construct a new one instead
            // of resetting a released player.
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

}
