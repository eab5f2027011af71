/*
 * Shows a remote camera feed in a frame as wide as the screen and three quarters as tall, and
 * offers buttons to switch between two camera ids, disconnect, or request a thumbnail capture. The
 * inner receiver listens for call broadcasts: it clears the feed when a call is coming in and
 * records the caller id when a call is in progress. That stored id is the one every hangup uses,
 * in showCamera, on disconnect and in onDestroy. The receiver is registered in initViews during
 * onCreate and unregistered in onDestroy.
 */
package com.landario.sample;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landario.uc.service.UCCallIntent;
import com.landario.common.Utils;

import java.lang.ref.WeakReference;

public class UCSampleCCTVActivity extends Activity implements View.OnClickListener {

    /**
     * Created and registered in initViews, then unregistered and nulled in onDestroy; the null
     * check there covers a destroy that happens before initViews ran.
     */
    private   CallEventReceiver	receiver = null;
    /**
     * Stays 0 until an in-call broadcast arrives, so any hangup sent before then carries 0.
     */
    private int callerId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView, so this call has
        // to stay ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_sample_cctv);
        initViews();
    }


    @Override
    protected void onDestroy() {

        if(receiver != null) {
            unregisterReceiver(receiver);
        }

        receiver = null;

        // Ends whatever call the last in-call broadcast reported, so a feed does not outlive the
        // screen.
        UCCallIntent.sendHangup(getApplicationContext(), callerId);

        super.onDestroy();
    }

    private void initViews() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        FrameLayout remoteView = findViewById(R.id.uc_call_sample_cctv_remote_view);

        // The cast requires the remote frame's parent in the layout to be a LinearLayout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams remoteViewParams = (LinearLayout.LayoutParams)remoteView.getLayoutParams();
        remoteViewParams.width = dm.widthPixels;
        // Height is a 4:3 ratio of the width, for example 1080 px wide gives (int)(1080 * 0.75) =
        // 810 px tall.
        remoteViewParams.height = (int)(dm.widthPixels * 0.75f);
        remoteView.setLayoutParams(remoteViewParams);

        findViewById(R.id.uc_call_sample_btn_camera1).setOnClickListener(this);
        findViewById(R.id.uc_call_sample_btn_camera2).setOnClickListener(this);
        findViewById(R.id.uc_call_sample_btn_disconnect).setOnClickListener(this);
        findViewById(R.id.uc_call_sample_btn_capture).setOnClickListener(this);

        receiver = new CallEventReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landario.uc.call.INCOMMING");
        filter.addAction("com.landario.uc.call.INCALL");
        // Only the incoming and in-call actions reach the receiver; it ignores any other action.
        Utils.registerAppReceiver(this, receiver, filter);

        // decodeFile returns null when the file is missing or cannot be decoded, and in that case
        // the capture view is left unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir() + "/TEST1.png");
        if(bitmap != null) {
            ImageView captureView = findViewById(R.id.uc_call_sample_capture_view);
            captureView.setImageBitmap(bitmap);
        } 
    }


    /**
     * Removes the feed view from the remote frame; called on disconnect and when the receiver sees
     * an incoming call.
     */
    public void clear() {
        FrameLayout remoteView = findViewById(R.id.uc_call_sample_cctv_remote_view);
        remoteView.removeAllViews();
    }

    private void showCamera(String cameraId) {
        FrameLayout remoteView = findViewById(R.id.uc_call_sample_cctv_remote_view);
        // Old feed views are removed first so that switching cameras never stacks two views in the
        // frame.
        remoteView.removeAllViews();
        View cctvView = UCCallIntent.getRemoteView(getApplicationContext());
        remoteView.addView(cctvView);

        // The current call is hung up before the new camera request goes out, so only one feed is
        // active at a time.
        UCCallIntent.sendHangup(getApplicationContext(), callerId);
        UCCallIntent.sendCctv(getApplicationContext(), getCctvToken(), cameraId);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; clicks from any other id do nothing.
        int id = view.getId();
        if (id == R.id.uc_call_sample_btn_camera1) {
            showCamera("CAMERA1");
        } else if (id == R.id.uc_call_sample_btn_camera2) {
            showCamera("CAMERA2");
        } else if (id == R.id.uc_call_sample_btn_disconnect) {
            clear();
            UCCallIntent.sendHangup(getApplicationContext(), callerId);
        } else if (id == R.id.uc_call_sample_btn_capture) {
            // Uses the same name that initViews loads from the files directory.
            final String filename = "TEST1.png";
            UCCallIntent.sendCaptureThumbNail(getApplicationContext(), filename);
        }
    }

    /**
     * Returns the same fixed string every time; showCamera passes it to sendCctv along with the
     * camera id.
     */
    private String getCctvToken() {
      String  cctvToken = "CCTV_TOKEN_PLACEHOLDER";
      return cctvToken;
    }

    /**
     * Holds the activity through a weak reference for clear, while the caller id is written
     * straight onto the enclosing instance.
     */
    private class CallEventReceiver extends BroadcastReceiver {
        
        private WeakReference<UCSampleCCTVActivity> activityRef = null;
        
        public CallEventReceiver(UCSampleCCTVActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        
        @Override
        public void onReceive(Context context, Intent intent) {
        	
            UCSampleCCTVActivity activity = activityRef.get();
            
            // Actions are compared case-insensitively against the two registered actions.
            if(intent.getAction().equalsIgnoreCase("com.landario.uc.call.INCOMMING")) {
                activity.clear();
            }else if (intent.getAction().equalsIgnoreCase("com.landario.uc.call.INCALL")) {
                Bundle bundle = intent.getExtras();
                // Bundle.getInt returns 0 when the key is absent, which leaves callerId at 0.
                int id = bundle.getInt("intent_caller_id");

                UCSampleCCTVActivity.this.callerId = id;
            }
        }
    }
}
