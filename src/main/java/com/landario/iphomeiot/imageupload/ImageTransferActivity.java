/*
 * Lets the user pick an image from the gallery or the camera, crop it, and upload it over FTP to a
 * host whose address comes from a QR scan. The host arrives either as the "qr_str" launch extra or
 * as a "detect_ip" scanner result. connectFtp then opens and logs in a connection on a worker
 * thread. Worker threads never touch views directly: they send UiState ordinals to the main-thread
 * handler, which switches layouts through showState and shows or hides the progress dialog. An
 * upload crops the image, writes it to a temporary JPEG, names it by its MD5, and sends it under a
 * 15-second timeout message.
 */
package com.landario.iphomeiot.imageupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.common.MD5;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityImageTransferBinding;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageTransferActivity extends BaseActivity {

    private ActivityImageTransferBinding binding;
    private ImageView           cameraButton, imageButton;
    private Button              cancelButton, qrRetryButton, sendButton;
    private LinearLayout        statusLayout, selectLayout;
    private FrameLayout         bottomArea;
    private CropImageView       areaSelectView;

    private final int           ftpPort     = 21;
    private final String        ftpUser     = "root";
    private final String        ftpPassword = "FTP_PASSWORD";
    /**
     * Address of the FTP server, set from the "qr_str" extra or a "detect_ip" scanner result; when
     * it is null, connectFtp reports FAIL_NETWORK without trying to connect.
     */
    private String              ftpHost     = null;
    /**
     * Absolute path the camera app is told to write to. It is recorded before the capture intent
     * starts because the camera branch of onActivityResult locates the photo through this path,
     * not through the result Intent.
     */
    private String              capturedFilePath = null;

    private Bitmap              previewBitmap = null;
    /**
     * The logged-in connection, or null. When null, sendCapturedImage reports FAIL_NETWORK. It is
     * replaced on every connectFtp call and cleared on a login failure, a timeout or onDestroy.
     */
    private FTPConnector        ftpConnector = null;
    private String              selectedFilePath = null;
    /**
     * Cropped bitmap from the latest send; recycled before the next crop replaces it and again in
     * onDestroy.
     */
    private Bitmap              selectBitmap = null;
    /**
     * Non-null exactly while the progress dialog is showing, which keeps showProgress from opening
     * a second dialog on a repeated PROGRESS_START.
     */
    private CmxProgressDlg      progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_transfer);
        initAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localeReceiver != null) {
            unregisterReceiver(localeReceiver);
            localeReceiver = null;
        }

        // Frees the pixel memory of the last cropped upload, if any.
        if (selectBitmap != null && !selectBitmap.isRecycled()) {
            selectBitmap.recycle();
        }

        // Logs out before disconnecting; any exception is only logged so the rest of teardown
        // still runs and the field is cleared.
        try {
            if (ftpConnector != null) {
                ftpConnector.logout();
                ftpConnector.disconnect();
            }
        }catch (Exception e) {
            Log.e(e);
        }

        ftpConnector = null;
    }

    /**
     * Order matters: views must be bound before readIntentExtras calls showState, and before
     * registerListeners attaches clickListener to them.
     */
    private void initAll() {
        setupToolbar();
        bindViews();
        readIntentExtras();
        registerListeners();
    }

    private void setupToolbar() {
        binding.includeToolbar.tvTitle.setText(getString(R.string.str_img_transfer_title));
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void bindViews() {
        statusLayout    = binding.llTop;
        selectLayout    = binding.llSelectLayout;
        areaSelectView  = binding.ivAreaSelect;
        bottomArea      = binding.flBottom;
        cameraButton    = binding.ivCamera;
        imageButton     = binding.ivImage;
        cancelButton    = binding.btnCancel;
        qrRetryButton   = binding.btnQrRetry;
        sendButton      = binding.btnSend;
    }

    private void readIntentExtras() {
        Bundle bundle   = getIntent().getExtras();
        String qrStr    = bundle.getString("qr_str");

        // A non-empty QR string is taken directly as the FTP host; a missing or empty one shows
        // the failure layout with only the retry button.
        if (qrStr != null && qrStr.length() > 0) {
            ftpHost = qrStr;
            showState(UiState.SELECT_UI);
            // Posting defers the connection attempt until after onCreate returns; connectFtp
            // itself moves the network work onto its own thread.
            selectLayout.post(new Runnable() {
                @Override
                public void run() {
                    connectFtp();
                }
            });

        } else {
            showState(UiState.FAIL_NETWORK);
        }
    }

    private void registerListeners() {
        localeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Recreating the activity reloads layouts and strings in the new locale.
                if (intent.getAction().equals(android.content.Intent.ACTION_LOCALE_CHANGED)) {
                    recreate();
                }
            }
        };

        IntentFilter intentFilterLocaleChanged = new IntentFilter();
        intentFilterLocaleChanged.addAction(android.content.Intent.ACTION_LOCALE_CHANGED);
        registerReceiver(localeReceiver, intentFilterLocaleChanged);

        cameraButton.setOnClickListener(clickListener);
        imageButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        qrRetryButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
    }

    /**
     * Only the three layout states change views; any other UiState passed here leaves the screen
     * as it is. SELECT_UI shows only the camera/gallery choice, FAIL_NETWORK dims that choice and
     * shows the retry button, and IMAGE_SELECTED_UI shows the crop view with cancel and send.
     */
    private void showState(UiState uiState) {
        if (uiState == UiState.SELECT_UI) {
            selectLayout.setVisibility(View.VISIBLE);
            selectLayout.setAlpha(1.0f);
            statusLayout.setVisibility(View.GONE);
            areaSelectView.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);

        } else if (uiState == UiState.FAIL_NETWORK) {
            statusLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.VISIBLE);
            // The dimmed choice stays visible but inactive: clickListener ignores camera and
            // gallery taps while statusLayout is visible.
            selectLayout.setAlpha(0.4f);
            bottomArea.setVisibility(View.VISIBLE);
            qrRetryButton.setVisibility(View.VISIBLE);
            areaSelectView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);

        } else if (uiState == UiState.IMAGE_SELECTED_UI) {
            areaSelectView.setVisibility(View.VISIBLE);
            bottomArea.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            qrRetryButton.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new CmxProgressDlg(this);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Runs on the main thread and turns message codes (UiState ordinals) into UI changes. This is
     * the only path by which the worker threads update views. SEND_OK returns to the selection
     * layout with a toast, while SEND_FAIL and FILE_NOT_EXIST both fall back to the
     * network-failure layout.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Senders and this chain both use UiState.ordinal(), so the codes stay consistent when
            // the enum is reordered.
            if (msg.what == UiState.SELECT_UI.ordinal()) {
                showState(UiState.SELECT_UI);

            } else if (msg.what == UiState.FAIL_NETWORK.ordinal()) {
                showState(UiState.FAIL_NETWORK);

            }else if (msg.what == UiState.IMAGE_SELECTED_UI.ordinal()) {
                showState(UiState.IMAGE_SELECTED_UI);

            } else if (msg.what == UiState.SEND_OK.ordinal()) {
                showState(UiState.SELECT_UI);
                Toast.makeText(getApplicationContext(), R.string.str_img_transfer_send_ok, Toast.LENGTH_SHORT).show();

            } else if (msg.what == UiState.SEND_FAIL.ordinal()) {
                showState(UiState.FAIL_NETWORK);

            } else if (msg.what == UiState.FILE_NOT_EXIST.ordinal()) {
                showState(UiState.FAIL_NETWORK);

            } else if (msg.what == UiState.PROGRESS_START.ordinal()) {
                showProgress();

            } else if (msg.what == UiState.PROGRESS_STOP.ordinal()) {
                hideProgress();

            } else if (msg.what == UiState.PROGRESS_TIME_OUT.ordinal()) {
                // On timeout the connection is dropped, so the user must reconnect through the QR
                // retry before sending again.
                if (ftpConnector != null) {
                    ftpConnector.disconnect();
                    ftpConnector = null;
                }

                hideProgress();
                showState(UiState.FAIL_NETWORK);
            }
        }
    };

    private BroadcastReceiver   localeReceiver = null;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_camera :
                    // Camera and gallery are ignored while the failure status is showing, i.e.
                    // while no usable connection was reported.
                    if (statusLayout.getVisibility() != View.VISIBLE) {
                        openCamera();
                    }
                    break;

                case R.id.iv_image :
                    if (statusLayout.getVisibility() != View.VISIBLE) {
                        openGallery();
                    }
                    break;

                case R.id.btn_cancel :
                    showState(UiState.SELECT_UI);
                    break;

                // A new scan returns through request code 2 with a fresh host and triggers a
                // reconnect.
                case R.id.btn_qr_retry :
                    openQrScanner();
                    break;

                case R.id.btn_send :
                    sendCapturedImage();
                    break;
            }
        }
    };

    /**
     * Request code 0 is handled as the gallery branch in onActivityResult.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 0);
    }

    private void openQrScanner() {
        Intent intent = new Intent(this, QrScannerActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Builds a JPEG path named by the current time (pattern year_month_day_hour_minute_second.jpg)
     * inside a "Pictures" subfolder of the public pictures directory. It remembers that path in
     * capturedFilePath and asks the camera app to write there; request code 1 is the camera branch
     * in onActivityResult.
     */
    private void openCamera() {
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Pictures";
        File pictureDir = new File(dirPath);

        if (pictureDir.exists() == false) {
            // mkdir creates only the last folder, which is enough because the public pictures
            // directory is its parent.
            pictureDir.mkdir();
        }

        SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss");
        String fileName = fileDateFormat.format(new Date()) + ".jpg";
        File photo = new File(dirPath + File.separator + fileName);
        capturedFilePath = photo.getAbsolutePath();

        // A FileProvider content URI is needed because file: URIs handed to another app are
        // rejected on newer Android versions. The authority string must match the provider
        // declared in the app manifest.
        Uri photoUri = FileProvider.getUriForFile(this, "com.landario.ipiot.fileprovider", photo);  //authorities
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1);
    }

    /**
     * Resolves a gallery content URI to a filesystem path in two queries. The first reads the
     * item's DISPLAY_NAME; the second reads the DATA column of the first external image with that
     * name. Returns null when either query throws or the name is null; if several images share a
     * name, the first row wins.
     */
    private String  getPathFromUri(Uri uri) {
        String result = null;
        try {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
            cursor.moveToFirst();
            String photoName = cursor.getString(0);
            cursor.close();
            if (photoName != null) {
                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA},
                        MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[]{photoName}, null);
                cursor.moveToFirst();
                result = cursor.getString(0);
                cursor.close();
            }
        }catch (Exception e) {
            Log.e(e);
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("requestCode : " + requestCode + ", resultCod" + resultCode);

        // Both the gallery (0) and the camera (1) lead to the crop view; a cancelled pick leaves
        // the screen unchanged.
        if (requestCode == 0 || requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (previewBitmap != null) {
                    previewBitmap.recycle();
                    previewBitmap = null;
                }

                showState(UiState.IMAGE_SELECTED_UI);
                if (requestCode == 1) {
                    selectedFilePath = capturedFilePath;
                    File photoFile = null;
                    try {
                        photoFile = new File(selectedFilePath);
                    }catch (Exception e) {
                        Log.e(e);
                    }

                    // If the camera left no file at the remembered path, the screen returns to the
                    // selection layout instead of showing an empty crop view.
                    if (photoFile == null || photoFile.exists() == false) {
                        showState(UiState.SELECT_UI);

                    } else {
                        // Asks the media scanner to index the new photo so it appears in the
                        // gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
                        handler.sendEmptyMessage(UiState.PROGRESS_START.ordinal());
                        // The progress dialog covers a fixed 1500 ms wait before the crop view
                        // loads the captured file asynchronously.
                        areaSelectView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(UiState.PROGRESS_STOP.ordinal());
                                areaSelectView.setImageUriAsync(Uri.fromFile(new File(capturedFilePath)));
                            }
                        }, 1500);
                    }
                } else {
                    // For a gallery pick, the crop view loads straight from the returned content
                    // URI after 1000 ms; the resolved path is only stored and logged.
                    Uri uri = data.getData();
                    selectedFilePath = getPathFromUri(uri);
                    Log.d("mSelectedFilePath=" + selectedFilePath);

                    handler.sendEmptyMessage(UiState.PROGRESS_START.ordinal());
                    areaSelectView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(UiState.PROGRESS_STOP.ordinal());
                            areaSelectView.setImageUriAsync(uri);
                        }
                    }, 1000);
                }
            }
        } else if (requestCode == 2) {
            // A cancelled scan keeps the current host and connection.
            if (resultCode != RESULT_OK) {
                return;
            }

            Bundle bundle =  data.getExtras();
            String detectIp = bundle.getString("detect_ip");
            // An empty or missing address is ignored; otherwise the new host replaces the old one
            // and a fresh connection is made.
            if (detectIp != null && detectIp.length() > 0) {
                ftpHost = detectIp;
                connectFtp();
            }
        }
    }

    /**
     * On a worker thread, drops any existing connection, then connects and logs in to ftpHost with
     * the fixed port and credentials. The outcome is reported only through the handler: SELECT_UI
     * after a successful login, FAIL_NETWORK when there is no host or when connect or login fails.
     * After any failure ftpConnector is left null.
     */
    private void connectFtp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ftpConnector != null) {
                    ftpConnector.logout();
                    ftpConnector.disconnect();
                    ftpConnector = null;
                }

                if (ftpHost != null) {
                    ftpConnector = new FTPConnector(ftpHost, ftpPort, ftpUser, ftpPassword);
                    if (ftpConnector == null || ftpConnector.connect() == false) {
                        ftpConnector = null;
                        handler.sendEmptyMessage(UiState.FAIL_NETWORK.ordinal());
                    } else {
                        if (ftpConnector.login()) {
                            Log.d(">>> connected");
                            handler.sendEmptyMessage(UiState.SELECT_UI.ordinal());
                        } else {
                            Log.d(">>> fail");
                            if (ftpConnector != null) {
                                ftpConnector.disconnect();
                                ftpConnector = null;
                            }
                            handler.sendEmptyMessage(UiState.FAIL_NETWORK.ordinal());
                        }
                    }
                } else {
                    handler.sendEmptyMessage(UiState.FAIL_NETWORK.ordinal());
                }
            }
        }).start();
    }

    /**
     * Shows the progress dialog at once. Then, on a worker thread, it crops the current selection,
     * writes it to save.jpg in the public Downloads folder and uploads it named by its MD5 hex
     * digest plus ".jpg", so identical crops get the same remote name.
     */
    private void sendCapturedImage() {
        handler.sendEmptyMessage(UiState.PROGRESS_START.ordinal());
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ftpConnector != null) {
                    Log.d("file path : " + selectedFilePath);

                    if (selectBitmap != null && selectBitmap.isRecycled() == false) {
                        selectBitmap.recycle();
                    }

                    selectBitmap = areaSelectView.getCroppedImage();
                    // The 15 000 ms timeout is armed before the file work. It is removed only
                    // after the upload call returns, so a stall longer than 15 s delivers
                    // PROGRESS_TIME_OUT, which drops the connection and shows the failure layout.
                    handler.sendEmptyMessageDelayed(UiState.PROGRESS_TIME_OUT.ordinal(), 15 * 1000);

                    String tempFilePath    = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/save.jpg";
                    File    tempFile        = saveBitmapToFileCache(selectBitmap, tempFilePath);

                    // saveBitmapToFileCache deletes the file when writing throws, so a missing
                    // file means the save failed.
                    if (tempFile.exists() == false) {
                        handler.sendEmptyMessage(UiState.SEND_FAIL.ordinal());

                    } else {
                        String  md5      = MD5.calculateMD5(tempFile);
                        boolean result  = ftpConnector.uploadBitmapToJpeg(tempFile,  md5 + ".jpg");

                        handler.removeMessages(UiState.PROGRESS_TIME_OUT.ordinal());
                        if (result) {
                            handler.sendEmptyMessage(UiState.SEND_OK.ordinal());
                        } else {
                            handler.sendEmptyMessage(UiState.SEND_FAIL.ordinal());
                        }
                    }

                    // The dialog is hidden on every outcome, and the temporary JPEG is removed
                    // once the upload attempt is over.
                    handler.sendEmptyMessage(UiState.PROGRESS_STOP.ordinal());
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                } else {
                    handler.sendEmptyMessage(UiState.FAIL_NETWORK.ordinal());
                    handler.sendEmptyMessage(UiState.PROGRESS_STOP.ordinal());
                }
            }
        }).start();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to filename, first deleting any existing file. It
     * always returns the File; on an exception the file is deleted, so callers test exists()
     * rather than a return flag.
     */
    public static File saveBitmapToFileCache(Bitmap bitmap, String filename) {
        File file = new File(filename);

        if (file.exists()) {
            file.delete();
        }

        OutputStream out = null;
        try {
            file.createNewFile();

            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        } catch (Exception e) {
            Log.e(e);
            if (file.exists()) {
                file.delete();
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(e);
                }
            }
        }

        return file;
    }

    /**
     * Serves both as the set of screen layouts and as the handler's message codes, which are sent
     * as ordinal values in Message.what.
     */
    private enum UiState {
        FAIL_NETWORK, SELECT_UI, IMAGE_SELECTED_UI,
        SEND_OK, SEND_FAIL, FILE_NOT_EXIST,
        PROGRESS_START, PROGRESS_STOP, PROGRESS_TIME_OUT;
    }
}
