/*
 * Plays a looping alarm sound and a repeating vibration through one static player and one static
 * vibrator shared by all callers. play reuses the player, or creates it after a stop. stop
 * releases both and sets them to null, so the next play starts fresh.
 */
package com.landario.iphomeiot.emergency;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.landario.common.Log;

import java.io.IOException;

/**
 *  비상 이벤트의 진동 알림과 음성 파일 재생 등을 다루는 클래스
 *
 */
public class EmergencySound {

    /**
     * Null means there is no player yet or it has been released by stop.
     */
    private static MediaPlayer mediaPlayer;
    private static Vibrator vibrator;

    /**
     * 비상 음성 및 진동 실행
     *
     * @param context context
     */
    public static void play(Context context) {
        try {
            // reset returns an existing player to the idle state, so setDataSource can be called
            // again without an IllegalStateException.
            if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
            else mediaPlayer.reset();
            if (mediaPlayer != null) {
                String packageName = context.getPackageName();
                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + packageName + "/2131820549"));
                // The sound follows the ringer volume, and this must be set before prepare.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mediaPlayer.setLooping(true);
                // prepare loads the sound synchronously and may throw IOException, which is caught
                // below.
                mediaPlayer.prepare();
            }
            mediaPlayer.start();
            startVibration(context);
        } catch (NullPointerException | IllegalStateException | IOException e) {
            Log.e(e);
        }
    }

    private static void startVibration(Context context) {
        // 진동 패턴 long 배열 [대기 시간(ms), 진동 시간(ms), 휴식 시간(ms), ...]
        long[] pattern = {0, 1000, 500, 1000, 500, 1000, 2000};
        if (vibrator == null) vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index 0 restarts the pattern from the beginning, so the vibration continues until
        // cancel is called.
        vibrator.vibrate(pattern, 0);
    }

    /**
     * 비상 음성 및 진동 종료
     */
    public static void stop() {
        if (mediaPlayer != null) {
            // stop is called only while the player is playing, but release always runs, so a
            // prepared but idle player is freed too.
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
