/*
 * Follows the wallpaper flow end to end: login, Apps tab, help page, QR scanner, transfer screen
 * and an FTP upload to a WallpadFtpServer writing into a temporary folder. setUp supplies the
 * phone parts Robolectric lacks by default: a back camera, a connected Wi-Fi network with an SSID,
 * and shared storage folders. cameraShows draws a QR code into a preview frame and hands it to the
 * scanner's camera. Scanning, image loading and FTP run on background threads, so the tests poll
 * with sleep-and-settle loops such as waitFor instead of a single settle.
 */
package com.landario.iphomeiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.landario.common.MD5;
import com.landario.iphomeiot.imageupload.ImageTransferActivity;
import com.landario.iphomeiot.imageupload.ImageTransferHelpActivity;
import com.landario.iphomeiot.imageupload.QrScannerActivity;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;
import com.landario.stubs.WallpadFtpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Wallpaper transfer: Apps tab -> help -> QR scan of the wallpad -> picture, crop -> FTP upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperTransferTest {
    /**
     * Gives each test a fresh folder for the FTP server's files, deleted when the test ends.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final CloudServer server = new CloudServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();
    private WallpadFtpServer wallpad;

    @Before
    public void setUp() throws Exception {
        // Set before the server starts so every gateway answer carries this model.
        server.gateway.addProperty("model", "CIOT-700ML");
        server.start(80);
        wallpad = new WallpadFtpServer(folder.newFolder("wallpad"));
        // Port 21 is the standard FTP control port.
        wallpad.start(21);
        // the phone: a back camera, on the wallpad's Wi-Fi, shared storage with its usual folders
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registered as camera 0 so the scanner finds a back-facing camera.
        ShadowCamera.addCameraInfo(0, back);
        // The active network is a connected Wi-Fi network.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID in quotes, the form WifiInfo reports; it is the same name the QR text puts
        // before "$".
        shadowOf(wifi).setSSID("\"Wallpad-101-202\"");
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // Creates the Downloads folder so the app can write into shared storage.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
    }

    @After
    public void tearDown() {
        wallpad.stop();
        server.stop();
    }

    @Test
    public void wallpaperReachesTheFtpServer() throws Exception {
        Activity scanner = openScanner();
        // The QR text is the SSID, "$" and the FTP server's address; a valid code leads on to the
        // transfer screen.
        cameraShows(scanner, "Wallpad-101-202$127.0.0.1");
        waitFor(() -> host.top() instanceof ImageTransferActivity);
        Activity transfer = host.top();

        host.press(transfer, "iv_image");
        host.settle();
        // iv_image asks for a picture, and host.answer returns a 400x300 PNG as the chosen file.
        host.answer(transfer, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(400, 300))));
        // The send button shows only once the picture is loaded and cropped.
        waitFor(() -> transfer.findViewById(R.id.btn_send).isShown());
        host.press(transfer, "btn_send");
        // The upload counts as done when the latest toast is str_img_transfer_send_ok.
        waitFor(() -> context.getString(R.string.str_img_transfer_send_ok).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        File[] sent = wallpad.wallpapers();
        assertEquals(1, sent.length);
        // The uploaded file is named by the MD5 of its content plus ".jpg".
        assertEquals(MD5.calculateMD5(sent[0]) + ".jpg", sent[0].getName());
        byte[] jpeg = java.nio.file.Files.readAllBytes(sent[0].toPath());
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // 400 x 0.8 = 320 and 300 x 0.8 = 240.
        assertEquals(320, image.getWidth());   // the crop frame: 80% of the picture
        assertEquals(240, image.getHeight());
    }

    @Test
    public void qrCodeWithoutTheSeparatorIsRefused() throws Exception {
        Activity scanner = openScanner();
        // Without "$" the code is refused: after six 250 ms waits the scanner is still on top, not
        // finishing, and still shows the detecting text.
        cameraShows(scanner, "127.0.0.1");
        for (int i = 0; i < 6; i++) {
            Thread.sleep(250);
            host.settle();
        }
        assertTrue(host.top() instanceof QrScannerActivity);
        assertFalse(scanner.isFinishing());
        assertFalse(scanner.findViewById(R.id.cap_dectect_area).isSelected());
        assertEquals(context.getString(R.string.str_img_qr_dectecting), ((TextView) scanner.findViewById(R.id.cap_dectect_text)).getText().toString());
    }

    private Activity openScanner() {
        // Logs in with the server's own account id and password, as "id:password".
        host.runUser(server.accountId + ":" + server.password);
        TabLayout tabs = host.top().findViewById(R.id.tab_layout);
        // Tab 4 is the Apps tab.
        tabs.getTabAt(4).select();
        host.settle();
        host.pressText(host.top(), context.getString(R.string.apps_wallpad_wallpaper));
        host.settle();
        assertTrue(host.top() instanceof ImageTransferHelpActivity);
        host.press(host.top(), "btn_qr_scan");
        host.settle();
        assertTrue(host.top() instanceof QrScannerActivity);
        return host.top();
    }

    /** The camera's preview frames (NV21) show the QR code in the middle. */
    private void cameraShows(Activity scanner, String text) throws Exception {
        // Reads the scanner's private fields by reflection to reach the Camera whose preview
        // callback gets the frame.
        Object preview = field(scanner, "cameraPreviewManager");
        Camera camera = (Camera) field(preview, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR square is half the preview height; for a 640x480 preview it is 240x240 and the
        // loops below place it at left 200, top 120.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // NV21 holds a full-size luma plane followed by chroma at a quarter of that size, hence
        // width x height x 3/2 bytes; 128 leaves the chroma neutral.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        int left = (size.width - code.getWidth()) / 2, top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x >= left && y >= top && x < left + code.getWidth() && y < top + code.getHeight() && code.get(x - left, y - top);
                // Only the luma plane is written: 0 for dark modules, 255 for everything else.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Delivers the frame to the preview callback as the camera would.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private File picture(int width, int height) throws Exception {
        // A single-colour PNG of the given size, saved in Pictures to be returned as the picked
        // file.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Lets the app and its background threads (scanner timer, FTP, image loading) run until done. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 40 checks 250 ms apart, about 10 seconds, settling between checks so results
        // posted by background threads run; the assert then fails if still not done.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(250);
            host.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on the owner's own class, not on its
        // superclasses.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
