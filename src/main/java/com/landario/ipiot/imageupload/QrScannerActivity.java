/*
 * Scans the camera preview for a QR code carrying a Wi-Fi SSID and an IP address separated by "$",
 * and returns the IP to the calling activity. A background Timer pulls the latest preview frame
 * every half second and crops its centre. The crop is turned into a bitmap and decoded with ZXing,
 * and the result is posted back to the UI thread. On a match, scanning stops and the scanned SSID
 * is checked against the phone's current Wi-Fi. The phone's SSID is read in onCreate and again on
 * every onResume. If the SSIDs match, the IP is set as the activity result; otherwise the user is
 * sent to Wi-Fi settings.
 */
package com.landario.ipiot.imageupload;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class QrScannerActivity extends BaseActivity {
    /**
     * A decoded payload equal to this marker is not parsed; it stops scanning and shows a failure
     * dialog that closes the screen.
     */
    private final String unknownQrText = "unknown$0.0.0.0";
    /**
     * A scanned SSID equal to this name is accepted even when it differs from the phone's current
     * network, so it never triggers the change-Wi-Fi dialog.
     */
    private final String landarioFtpSsid = "landario_ftp";

    private LinearLayout parentLayout;
    private SurfaceView cameraSurface = null;
    private CameraPreviewManager cameraManager = null;
    private FrameLayout detectArea = null;
    private TextView detectText = null;
    private TextView wifiLabel;
    private TextView wifiNameView;

    /**
     * Connected SSID with quotes removed; it stays empty when the phone is not on Wi-Fi, so any
     * scanned SSID other than the FTP one then prompts a network change.
     */
    private String currentSsid = "";
    /**
     * Remembered only so checkWifi does not stack a second dialog while one is still showing.
     */
    private CmxDialog wifiDialog = null;

    private final int scanIntervalMs = 500;

    /**
     * Both are null whenever scanning is stopped; startScanning treats a null task as "not
     * running".
     */
    private TimerTask scanTask = null;
    private Timer scanTimer = null;

    private BroadcastReceiver localeReceiver = null;
    private final String localeChangedAction = "android.intent.action.LOCALE_CHANGED";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_qr_scanner);
        initialize();
    }

    private void initialize() {
        bindViews();
        checkWifi();
        registerLocaleReceiver();
    }

    private void bindViews() {
        parentLayout = (LinearLayout)findViewById(R.id.cap_parent);
        // A tap anywhere on the screen asks the camera to refocus, which helps when a code stays
        // undetected.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cameraManager != null) {
                    cameraManager.autoFocus();
                }
            }
        });

        detectArea = (FrameLayout) findViewById(R.id.cap_dectect_area);
        detectArea.setBackground(getResources().getDrawable(R.drawable.upload_qr_border));
        detectArea.setSelected(false);

        detectText = (TextView)findViewById(R.id.cap_dectect_text);

        wifiLabel = (TextView) findViewById(R.id.cap_wifi);

        wifiNameView = (TextView) findViewById(R.id.cap_wifi_name);

        cameraSurface = (SurfaceView) findViewById(R.id.cap_surface_views);
        cameraSurface.setKeepScreenOn(true);
        // Only wraps the surface holder here; the preview is started in onResume and stopped in
        // onPause.
        cameraManager = new CameraPreviewManager(cameraSurface.getHolder());
    }

    /**
     * check whether connected to wifi. if yes, remember the wifi name
     * - if not, show a dialog for wifi setting
     */
    private void checkWifi() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Null when there is no active network, which is handled the same as a non-Wi-Fi
        // connection.
        NetworkInfo wifi = connManager.getActiveNetworkInfo();

        if (wifi != null && wifi.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiInfo info = wifiManager.getConnectionInfo();
            currentSsid = info.getSSID();
            // getSSID returns the name wrapped in double quotes, so they are stripped before
            // comparing with the plain SSID from the QR payload.
            currentSsid = currentSsid.replace("\"", "");
        } else {
            // onResume calls checkWifi on every return, so this guard keeps a dialog that is still
            // visible from being duplicated.
            if (wifiDialog != null && wifiDialog.isShowing()) return;
            CmxDialog dialog = new CmxDialog(this).setTitle(getString(R.string.str_img_transfer_wifi_title))
                    .setMessage(getString(R.string.str_img_transfer_wifi_state_check))
                    .setOkButton(new CmxDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(DialogInterface dialog) {
                            // Coming back from settings triggers onResume, which re-reads the
                            // SSID.
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            dialog.dismiss();
                        }
                    }).setCancelButton(new CmxDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialog) {
                            dialog.dismiss();
                            // Declining to configure Wi-Fi closes the scanner without setting a
                            // result.
                            finish();
                        }
                    });

            dialog.setCancelable(true);
            dialog.setTextOkBtn(R.string.edit);
            dialog.show();
            wifiDialog = dialog;
        }
    }

    private void registerLocaleReceiver() {
        localeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(localeChangedAction)) {
                    // Rebuilding the activity reloads its layout and strings in the new language.
                    recreate();
                }
            }
        };

        final IntentFilter filter = new IntentFilter();
        filter.addAction(localeChangedAction);
        // Registered once in onCreate and released in onDestroy; recreate goes through onDestroy,
        // so it does not leak.
        registerReceiver(localeReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (cameraManager != null) {
            cameraManager.startCamera();
        }
        if (detectArea != null) {
            // Clears any earlier detection highlight and hides the SSID row before scanning
            // resumes.
            detectArea.post(new Runnable() {  // 뷰는 UI 스레드에서 변경한다.
                public void run() {
                    detectArea.setSelected(false);
                    wifiLabel.setVisibility(View.GONE);
                    wifiNameView.setVisibility(View.GONE);
                    checkWifi();
                }
            });
        }
        // Runs after the camera start so the first timer tick has a chance of finding a frame.
        startScanning();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (cameraManager != null) {
            cameraManager.stop();
        }

        // Cancelling the timer here keeps frames from being decoded while the activity is in the
        // background.
        stopScanning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (localeReceiver != null) {
            unregisterReceiver(localeReceiver);
            localeReceiver = null;
        }
    }

    private void startScanning() {
        // scanning start
        if (scanTask == null) {
            // Runs on the Timer's own thread, so every UI change further down must be posted to
            // the main thread.
            scanTask = new TimerTask() {
                @Override
                public void run() {
                    if (cameraManager != null) {
                        decodeFrame(cameraManager.getScreenBytes());
                    }
                }
            };
            scanTimer = new Timer();
            // First decode happens 500 ms after start, then one every 500 ms.
            scanTimer.schedule(scanTask, scanIntervalMs, scanIntervalMs);
        }
    }

    private void stopScanning() {
        // scanning stop
        if (scanTimer != null) scanTimer.cancel();
        if (scanTask != null) scanTask.cancel();
        scanTimer = null;
        scanTask = null;
    }

    private void decodeFrame(byte[] bytes) {

        // Returns quietly when the camera has no frame or size yet, so early ticks are no-ops.
        Point size = cameraManager.getCameraSize();
        if (bytes == null || size == null) return;

        Bitmap bitmap = null;

        // Holds the frame buffer's monitor while it is read, so code that also synchronizes on
        // this array cannot change it mid-conversion.
        synchronized(bytes) {
            ByteArrayOutputStream stream = null;
            try {
                stream = new ByteArrayOutputStream();
                // Keeps the middle half horizontally and the middle 60% vertically; a 640x480
                // preview gives the rectangle (160,96)-(480,384), a 320x288 crop.
                Rect rect = new Rect(
                        (int) ((float) size.x * 0.25f),
                        (int) ((float) size.y * 0.2f),
                        (int) ((float) size.x * 0.75f),
                        (int) ((float) size.y * 0.8f)
                );
                YuvImage yuvImage = new YuvImage(bytes, ImageFormat.NV21, size.x, size.y, null);
                // Quality 100 keeps JPEG artefacts from blurring the module edges before decoding.
                yuvImage.compressToJpeg(rect, 100, stream);
                bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    Log.e(e);
                }
            }
        }

        if (bitmap != null) {
            readQRImage(bitmap);
        }
    }

    public void readQRImage(Bitmap bitmap) {
        // ZXing's RGB source needs one packed ARGB int per pixel, so the bitmap is flattened row
        // by row.
        int[] intArray = new int[bitmap.getWidth()*bitmap.getHeight()];
        //copy pixel data from the Bitmap into the 'intArray' array
        bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
        BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        String qrStr = null;
        // Most frames contain no code, so NotFoundException is the usual outcome of a tick; all
        // decode failures are only logged and leave qrStr null.
        try {
            Result result = reader.decode(bBitmap);
            qrStr = result.getText();
        } catch (NotFoundException e) {
            Log.e(e);
        } catch (ChecksumException e) {
            Log.e(e);
        } catch (FormatException e) {
            Log.e(e);
        }

        if (qrStr != null) {
            Log.d("wallpad qr string : " + qrStr);

            if (!qrStr.equals(unknownQrText)) {
                // For a payload "netA$addrA" the first token becomes the SSID and the second the
                // IP; a payload with no "$" yields only one token and is treated as not detected.
                StringTokenizer st = new StringTokenizer(qrStr, "$");
                String ssid = null, ip = null;
                if (st.hasMoreTokens()) {
                    ssid = st.nextToken();
                    if (st.hasMoreTokens()) {
                        ip = st.nextToken();
                        // Returning here skips the reset to the "detecting" state below.
                        updateDetection(true, ssid, ip);
                        return;
                    }
                }
            } else {
                // The timer thread cannot touch views or dialogs, so the failure path hops to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopScanning();
                        new CmxDialog(QrScannerActivity.this)
                                .setMessage(getString(R.string.str_img_transfer_wallpad_fail))
                                .setOkButton(new CmxDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .show();
                    }
                });
            }
        }
        // Reached for undecodable frames, for payloads without an IP part, and also after the
        // unknown marker has queued its dialog.
        updateDetection(false, "", getResources().getString(R.string.str_img_qr_dectecting));
    }

    private void updateDetection(final boolean detected, final String ssid, final String text) {
        detectArea.post(new Runnable() {  // 뷰는 UI 스레드에서 변경한다.
            public void run() {
                // On a successful detection this text is the IP address from the payload.
                detectText.setText(text);

                if (detected) {
                    detectArea.setSelected(true);

                    wifiLabel.setVisibility(View.VISIBLE);
                    wifiNameView.setVisibility(View.VISIBLE);
                    wifiNameView.setText(ssid);

                    // Stopping here means a dialog or result is produced once instead of on every
                    // later tick that sees the same code.
                    stopScanning();

                    // Passes when the phone is already on the scanned network or the scanned SSID
                    // is the FTP network; either way the IP is returned.
                    if (!currentSsid.equals(ssid) && !ssid.equals(landarioFtpSsid)) {
                        CmxDialog dialog = new CmxDialog(QrScannerActivity.this).setTitle(getString(R.string.str_img_transfer_wifi_title))
                                .setMessage(getString(R.string.str_img_transfer_wifi_change_1) + " \"" + ssid + "\"" +  getString(R.string.str_img_transfer_wifi_change_2))
                                .setOkButton(new CmxDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                        dialog.dismiss();
                                    }
                                }).setCancelButton(new CmxDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancelClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                        // Cancel closes the scanner without a result; OK leaves it
                                        // open, and onResume restarts scanning after settings.
                                        finish();                    }
                                });

                        dialog.setCancelable(true);
                        dialog.setTextOkBtn(R.string.edit);
                        dialog.show();

                    } else {
                        // The IP is handed back because the text argument carries it when
                        // detection succeeds.
                        returnDetectedIp(text); // text : qr InetAddress Ip
                    }
                } else {
                    detectArea.setSelected(false);
                    wifiLabel.setVisibility(View.GONE);
                    wifiNameView.setVisibility(View.GONE);
                    detectText.setText(R.string.str_img_qr_dectecting);
                }
            }
        });
    }

    private void returnDetectedIp(String txt) {
        Log.d("find txt : " + txt);
        Intent intent = new Intent();
        // The caller reads the IP under the key "detect_ip".
        intent.putExtra("detect_ip", txt);
        setResult(Activity.RESULT_OK, intent);

        // Leaves the highlighted detection frame visible for one second before closing; the result
        // is already set, so the delay does not affect it.
        detectArea.postDelayed(new Runnable() {  // finish after a short delay
            public void run() {
                finish();
            }
        }, 1000);
    }
}
