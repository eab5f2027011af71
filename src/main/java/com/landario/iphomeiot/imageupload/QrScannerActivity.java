/*
 * Scans QR codes from the camera preview and returns the decoded address to the calling activity,
 * after checking that the phone's Wi-Fi matches the network named in the code. While the activity
 * is resumed, a Timer thread pulls a preview frame every 500 ms. It crops the frame's centre,
 * decodes it with ZXing, and splits the text on "$" into an SSID and an address. UI updates are
 * posted back to the main thread. The timer is started in onResume and cancelled in onPause, and a
 * successful or default-valued scan also cancels it so no later frame overwrites the result.
 */
package com.landario.iphomeiot.imageupload;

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
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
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

    /** 기본 파라미터 */
    private final String defaultIp = "unknown" + "$" + "0.0.0.0";
    /**
     * An SSID that counts as a match even when the phone is connected to a different network, so
     * scanning this code skips the Wi-Fi change dialog.
     */
    private final String ftpSsid = "landario_ftp";

    /** 각 화면별 레이아웃 */
    private LinearLayout parentLayout = null;

    /** 카메라 */
    private SurfaceView cmxCameraView = null;
    private CameraPreviewManager cameraPreviewManager = null;

    /** 현재 연결된 wifi  */
    private String connectedWifi = "";
    /**
     * Kept so checkWifi can tell if its "no Wi-Fi" dialog is already showing and avoid stacking a
     * second one.
     */
    private CmxDialog wifiDialog = null;

    /** QR 인식 영역 뷰 */
    private FrameLayout frameLayout_detectQr = null;
    private TextView textView_detectQr = null;

    private TextView textView_connectWifi = null;
    private TextView textView_connectedWifiName = null;


    /** 타이머 동작 주기 */
    private final int TIMER_DEFAULT = 500;

    /**
     * Both are rebuilt on every startSchedule and nulled by stopSchedule, because a cancelled
     * Timer cannot schedule again.
     */
    private TimerTask mTimerTask = null;
    private Timer mTimer = null;
    private BroadcastReceiver mLocaleReceiver = null;

    /** 로케일 변경 감지를 위한 인텐트 */
    private final String SYSTEM_LANGUAGE_CHANGED_ACTION = Intent.ACTION_LOCALE_CHANGED;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws, so the order of
        // these calls matters.
        super.onCreate(savedInstanceState);
        Log.v();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_qr_scanner);

        setupViews();
    }

    /*----------------------------------------------------------------------------------------------
     *  초기 셋업
     *----------------------------------------------------------------------------------------------*/
    // 초기 뷰 셋업
    private void setupViews(){
        bindViews();
        checkWifi();
        registerLocaleReceiver();
    }

    // 뷰 바인딩
    private void bindViews() {
        parentLayout = (LinearLayout)findViewById(R.id.cap_parent);
        // Tapping anywhere on the screen asks the camera to refocus, which helps when the code is
        // close to the lens.
        parentLayout.setOnClickListener( v-> onPreviewClick(v) );

        /** 선택한 뷰의 틀 */
        frameLayout_detectQr = (FrameLayout)findViewById(R.id.cap_dectect_area);
        frameLayout_detectQr.setBackground(getResources().getDrawable(R.drawable.upload_qr_border));
        // Starts unselected; it is set true only when a code with an SSID and an address is read.
        frameLayout_detectQr.setSelected(false);
        textView_detectQr = (TextView)findViewById(R.id.cap_dectect_text);

        /** 연결된 네트워크명 표시 */
        textView_connectWifi = (TextView)findViewById(R.id.cap_wifi);
        textView_connectedWifiName = (TextView)findViewById(R.id.cap_wifi_name);

        /** 프리뷰 */
        cmxCameraView = (SurfaceView)findViewById(R.id.cap_surface_views);
        cmxCameraView.setKeepScreenOn(true); // 화면 안꺼지게 하기
        // The camera is not opened here; onResume starts it and onPause stops it.
        cameraPreviewManager = new CameraPreviewManager(cmxCameraView.getHolder());
    }

    // 자동 포커스 동작
    private void onPreviewClick(View v) {
        if( cameraPreviewManager!= null )
            cameraPreviewManager.autoFocus();
    }

    /** wifi 연결 상태 체크 */
    private void checkWifi(){
        ConnectivityManager connManager             = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifiManager                     = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Null when there is no active network at all, which is handled the same way as a
        // non-Wi-Fi connection.
        NetworkInfo mWifi                           = connManager.getActiveNetworkInfo();

        // wifi에 연결된 경우 ssid 저장, 아니면 wifi 설정 안내
        if( mWifi != null && mWifi.getType()==ConnectivityManager.TYPE_WIFI ) {
            // getSSID returns the name wrapped in double quotes, for example "\"HomeNet\"", so the
            // quotes are stripped to compare it with the plain SSID taken from the QR text.
            connectedWifi = wifiManager.getConnectionInfo().getSSID();
            connectedWifi = connectedWifi.replace("\"", "");
        }else {
            connectedWifi = "";
            // onCreate and the posted resetScanState in onResume both call this, so without the
            // guard the dialog could appear twice.
            if( wifiDialog != null && wifiDialog.isShowing() ) return;
            wifiDialog = new CmxDialog(QrScannerActivity.this)
                    .setTitle(getString(R.string.str_img_transfer_wifi_title))
                    .setMessage(getString(R.string.str_img_transfer_wifi_state_check))
                    .setOkButton(( DialogInterface dialog)->openWifiSettings( dialog ))
                    .setCancelButton(( DialogInterface dialog)->dismissAndFinish( dialog ));
            wifiDialog.setCancelable(true);
            wifiDialog.setTextOkBtn(R.string.edit);
            wifiDialog.show();
        }
    }

    private void openWifiSettings( DialogInterface dialog ){
        Intent intent               = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
        dialog.dismiss();
    }

    private void dismissAndFinish( DialogInterface dialog ){
        dialog.dismiss();
        finish();
    }

    private void registerLocaleReceiver(){
        mLocaleReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(SYSTEM_LANGUAGE_CHANGED_ACTION)) {
                    // Rebuilding the activity reloads every string resource in the new language;
                    // the receiver is released in onDestroy.
                    QrScannerActivity.this.recreate();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SYSTEM_LANGUAGE_CHANGED_ACTION);
        registerReceiver(mLocaleReceiver, intentFilter);
    }

    /*----------------------------------------------------------------------------------------------
     *  라이프 사이클
     *----------------------------------------------------------------------------------------------*/
    @Override
    protected void onResume() {
        super.onResume();

        if( cameraPreviewManager != null )
            cameraPreviewManager.startCamera();

        // 초기 UI 셋업
        if(frameLayout_detectQr !=null )
            frameLayout_detectQr.post( ()->resetScanState());

        // 타이머 쓰레드 시작
        startSchedule();
    }

    private void resetScanState(){
        frameLayout_detectQr.setSelected(false);
        textView_connectWifi.setVisibility(View.GONE);
        textView_connectedWifiName.setVisibility(View.GONE);
        checkWifi();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if( cameraPreviewManager != null )
            cameraPreviewManager.stop();

        // 타이머 쓰레드 정지
        stopSchedule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if( mLocaleReceiver != null ) {
            unregisterReceiver(mLocaleReceiver );
            mLocaleReceiver = null;
        }
    }

    /*----------------------------------------------------------------------------------------------
     *  타이머 쓰레드
     *----------------------------------------------------------------------------------------------*/
    // 타이머 쓰레드 생성
    private void startSchedule(){
        // The null check keeps a repeated resume from starting a second timer that would decode
        // frames in parallel.
        if( mTimerTask == null ) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the UI thread, which is why
                    // results reach the views through post.
                    if( cameraPreviewManager != null )
                        decodePreviewFrame(cameraPreviewManager.getScreenBytes());
                }
            };

            mTimer = new Timer();
            // First run after 500 ms, then every 500 ms at a fixed delay between runs.
            mTimer.schedule(mTimerTask, TIMER_DEFAULT, TIMER_DEFAULT);
        }
    }

    // 타이머 쓰레드 정지
    private void stopSchedule(){
        // Cancelling the Timer drops any pending runs; a run already in progress still finishes,
        // so one more UI update may arrive after this.
        if( mTimer != null )
            mTimer.cancel();
        if( mTimerTask != null )
            mTimerTask.cancel();

        mTimer = null;
        mTimerTask = null;
    }


    /*----------------------------------------------------------------------------------------------
     *  프리뷰 프레임 디코딩
     *----------------------------------------------------------------------------------------------*/
    // 프리뷰 프레임의 가운데 영역만 잘라 QR 인식에 사용
    private void decodePreviewFrame(byte[] _inputs){
        Point point     = cameraPreviewManager.getCameraSize();
        // Returns early when no frame has arrived yet or the preview size is unknown.
        if( _inputs == null || point == null ) return;

        Bitmap bmp = null;
        ByteArrayOutputStream bs = null;

        // Locks on the frame buffer itself, so any other code locking the same array waits while
        // it is compressed.
        synchronized(_inputs){
            bs = new ByteArrayOutputStream();
            // Keeps the middle half of the width and 60% of the height; for a 1280x720 preview the
            // rect is (320,144)-(960,576), a 640x432 region.
            Rect rect = new Rect( (int)(point.x * 0.25f), (int)(point.y * 0.2f), (int)(point.x * 0.75f), (int)(point.y * 0.8f));
            // The bytes are read as NV21 at the full preview size, so the buffer must hold a whole
            // frame of that size.
            YuvImage yuv = new YuvImage(_inputs, ImageFormat.NV21 , point.x, point.y, null);
            // Full JPEG quality keeps module edges sharp enough for the binarizer.
            yuv.compressToJpeg(rect , 100, bs);
            bmp = BitmapFactory.decodeByteArray(bs.toByteArray() , 0 , bs.size());
            try{bs.close();}catch(IOException e){Log.e(e);}
        }

        // qr 이미지 필터링
        if( bmp != null ) readQRImage(bmp);
    }

    // qr 코드 벨류 체크
    public void readQRImage(Bitmap _photo) {
        // One ARGB int per pixel; getPixels fills it row by row with stride equal to the width.
        int[] intArry           = new int[_photo.getWidth()*_photo.getHeight()];
        String inputs           = null;
        RGBLuminanceSource rgb  = null;
        BinaryBitmap bitMap     = null;
        Reader reader           = null;
        Result result           = null;

        _photo.getPixels(intArry, 0, _photo.getWidth(), 0, 0, _photo.getWidth(), _photo.getHeight());

        rgb	                    = new RGBLuminanceSource(_photo.getWidth(), _photo.getHeight(), intArry);
        // HybridBinarizer turns luminance into black and white per local block, which copes with
        // uneven lighting better than a single global threshold.
        bitMap	                = new BinaryBitmap(new HybridBinarizer(rgb));
        reader	                = new MultiFormatReader();

        // Any decode failure is only logged; result stays null and the frame is treated as "still
        // detecting".
        try {result	            = reader.decode(bitMap);} catch (NotFoundException e) {Log.e(e);}catch (ChecksumException e){Log.e(e);}catch (FormatException e){Log.e(e);}

        if( result != null ) inputs = result.getText();
        if( inputs != null ) Log.d("wallpad qr string : " + inputs);
        if( inputs != null ) {
            // The default value means the code carries no address. A failure dialog is shown and
            // the activity finishes on OK. Scanning stops when the dialog is shown, and this text
            // still falls through to the "detecting" update.
            if( !inputs.equals(defaultIp) ) {
                String ssid                 = "";
                StringTokenizer tokenizer   = new StringTokenizer(inputs, "$" );

                if( tokenizer.hasMoreTokens() ) {
                    ssid = tokenizer.nextToken();
                    if (tokenizer.hasMoreTokens()) {
                        // Returns so the "detecting" update below does not overwrite the success
                        // state; text with fewer than two tokens falls through to it.
                        updateScanResult(true, ssid, tokenizer.nextToken());
                        return;
                    }
                }
           }else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 기본값(unknown)을 받은 경우 실패 안내 후 종료
                        stopSchedule();
                        new CmxDialog(QrScannerActivity.this)
                                .setMessage(getString(R.string.str_img_transfer_wallpad_fail))
                                .setOkButton(( DialogInterface dialog)->dismissAndFinish( dialog ))
                                .show();
                    }
                    private void dismissAndFinish( DialogInterface dialog ){
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }

        // Reached when nothing was decoded or the text could not be split into an SSID and an
        // address.
        updateScanResult(false, "", getResources().getString(R.string.str_img_qr_dectecting));
    }

    /*----------------------------------------------------------------------------------------------
     *  인식 결과 화면 표시
     *----------------------------------------------------------------------------------------------*/
    // 스캔 결과 화면 표시
    private void updateScanResult(boolean dectected, String ssid, String txt){
        // Posting to the view moves the update from the timer thread onto the UI thread that owns
        // these views.
        frameLayout_detectQr.post( new Runnable() {
            @Override
            public void run() {
                textView_detectQr.setText(txt);
                if(dectected) {
                    // QR 인식 성공
                    frameLayout_detectQr.setSelected(true);
                    textView_connectWifi.setVisibility(View.VISIBLE);
                    textView_connectedWifiName.setVisibility(View.VISIBLE);
                    textView_connectedWifiName.setText(ssid);

                    // Stopped on success so the shown result stays put; if the user goes to the
                    // Wi-Fi settings, onResume restarts scanning.
                    stopSchedule();
                    // Passes when the phone is already on the scanned SSID or the SSID is ftpSsid.
                    // For example, connected "HomeNet" and scanned "HomeNet" returns at once,
                    // while scanned "OtherNet" shows the change dialog.
                    if( !connectedWifi.equals(ssid) && !ssid.equals(ftpSsid)) {
                        // Wifi스캔 정보가 기기에 연결된 공유기와 매칭이 안되는 경우 -> 사용자에게 다이얼로그 송신
                        CmxDialog wifiDialog = new CmxDialog(QrScannerActivity.this)
                                .setTitle(getString(R.string.str_img_transfer_wifi_title))
                                .setMessage(getString(R.string.str_img_transfer_wifi_change_1)
                                        + " \"" + ssid + "\"" + getString(R.string.str_img_transfer_wifi_change_2))
                                .setOkButton(( DialogInterface dialog)->openWifiSettings( dialog ))
                                .setCancelButton(( DialogInterface dialog)->dismissAndFinish( dialog ));
                        wifiDialog.setCancelable(true);
                        wifiDialog.setTextOkBtn(R.string.edit);
                        wifiDialog.show();
                    }else{
                        // 매칭이 되는 경우 이전 화면으로 넘어가기
                        returnResult(txt);
                    }
                }else{
                    // Clears any earlier success state so the frame and network labels match the
                    // current frame.
                    frameLayout_detectQr.setSelected(false);
                    textView_connectWifi.setVisibility(View.GONE);
                    textView_connectedWifiName.setVisibility(View.GONE);
                    textView_detectQr.setText(R.string.str_img_qr_dectecting);
                }
            }
            private void openWifiSettings( DialogInterface dialog ){
                Intent intent               = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
            }
            private void dismissAndFinish( DialogInterface dialog ){
                dialog.dismiss();
                finish();
            }
        });
    }

    /*----------------------------------------------------------------------------------------------
     *  이전 화면으로 넘어가기
     *----------------------------------------------------------------------------------------------*/
    private void returnResult(final String qr) {
        Log.d("find txt : " + qr);

        Intent intent               = new Intent();
        // The extra carries the address token, not the full QR text.
        intent.putExtra("detect_ip", qr);
        setResult(RESULT_OK, intent);

        // The one-second delay leaves the success state on screen before the activity closes.
        frameLayout_detectQr.postDelayed( ()->finish(), 1000);
    }

}
