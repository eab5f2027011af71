package com.landario.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's host on this machine: Robolectric stands in for an Android device. It builds
 * MainApplication and the manifest's launcher activity, then each activity and service that the app
 * starts, as Android would, lets the main looper run, prints each screen's visible texts and saves
 * a PNG of it to target/screens/. It also plays the system's permission dialog (granting what is
 * asked) and a user who presses the permission screen's accept button and, given -Dlogin=id:password,
 * logs in. Start: see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    /** What the host shows of each screen, in order, for tests to read. */
    public final List<String> screens = new ArrayList<>();
    private static Application process;
    /** The running services of the process, by class name: a start reaches the running one. */
    private static final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private static int startIds;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startIntents = new ArrayDeque<>();
    public Dialog lastDialog;
    private ShadowActivity.PermissionsRequest lastRequest;
    private int shots;

    @Test
    public void run() throws Exception {
        CloudServer server = new CloudServer();
        server.start(80);
        try {
            runUser(System.getProperty("login"));
        } finally {
            server.stop();
        }
    }

    /** Starts the app and plays the user: accepts the permission screen, logs in when given id:password. */
    public void runUser(String login) {
        start();
        for (int step = 0; step < 12; step++) {
            Activity top = top();
            if (top == null) {
                break;
            }
            String name = top.getClass().getSimpleName();
            if (name.equals("PermissionActivity")) {
                press(top, "btn_accept");
            } else if (name.equals("LoginActivity") && login != null && login.contains(":")) {
                type(top, "et_id", login.substring(0, login.indexOf(':')));
                type(top, "et_password", login.substring(login.indexOf(':') + 1));
                login = null;
                press(top, "btn_login");
            } else if (name.equals("LoginActivity") && lastDialog != null && lastDialog.isShowing()) {
                System.out.println("[host] user agrees to push notices");
                lastDialog.findViewById(id(top, "btn_ok")).performClick();
            } else {
                break;
            }
            settle();
        }
        if (top() != null) {
            show(top().getClass().getSimpleName() + " at the end", top().getWindow().getDecorView());
        }
        System.out.println("[host] ends on " + (top() == null ? "no screen" : top().getClass().getName()));
    }

    /** Builds the launcher activity from the manifest and runs until the app is quiet. */
    public Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        if (process != app) {
            process = app;
            services.clear();
            newProcess(app);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle();
        return top();
    }

    /**
     * A new application is a new process: library singletons left by an earlier one are dropped,
     * the content providers are made, and the device gets its ANDROID_ID (Robolectric's is unset).
     */
    private static void newProcess(Application app) {
        try {
            for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        installProviders(app);
        bindableService(app, org.eclipse.paho.android.service.MqttService.class);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                Long.toHexString(new java.util.Random().nextLong()));
        onWifi(app);
    }

    /** As Android does at process start: creates each content provider the manifest declares. */
    private static void installProviders(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Robolectric hands out no binder on bindService unless told: the service that the app binds to is made here. */
    private static void bindableService(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create();
        services.put(type.getName(), service);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.get().onBind(intent));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets the app run: the main looper, its background work, and what it starts or finishes. */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 20; i++) {
            reportTasks();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                open(next);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                changed |= stopService(next);
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
                changed = true;
            }
            Activity top = top();
            if (top != null && top.isFinishing()) {
                finishTop();
                changed = true;
            }
            if (top() != null) {
                changed |= grantRequestedPermissions(top());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                lastDialog = dialog;
                show("dialog over " + (top() == null ? "" : top().getClass().getSimpleName()), dialog.getWindow().getDecorView());
                changed = true;
            }
            quiet = changed ? 0 : quiet + 1;
            try {
                Thread.sleep(changed ? 0 : 25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("[host] not handled here: " + intent);
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.push(controller);
            startIntents.push(intent);
            shadowOf(Looper.getMainLooper()).idle();
            show(type.getSimpleName(), controller.get().getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            System.out.println("[host] no such activity: " + intent.getComponent());
        }
    }

    private void startService(Intent intent) {
        if (intent.getComponent() == null) {
            return;
        }
        try {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            if (running != null && shadowOf(running.get()).isStoppedBySelf()) {
                running.destroy();
                running = null;
            }
            if (running == null) {
                running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, running);
                System.out.println("[host] service started: " + name);
            }
            running.withIntent(intent).startCommand(0, ++startIds);
        } catch (ClassNotFoundException e) {
            System.out.println("[host] no such service: " + intent.getComponent());
        }
    }

    private void finishTop() {
        ActivityController<? extends Activity> finished = stack.pop();
        Intent started = startIntents.pop();
        ShadowActivity shadow = shadowOf(finished.get());
        finished.pause().stop().destroy();
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.peek();
            shadowOf(below.get()).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
            below.restart().resume();
            show(below.get().getClass().getSimpleName(), below.get().getWindow().getDecorView());
        }
    }

    /** The system's permission dialog: grants what the activity asked for and reports back. */
    private boolean grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == lastRequest) {
            return false;
        }
        lastRequest = request;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        System.out.println("[host] permissions granted: " + String.join(", ", request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    public void press(Activity activity, String idName) {
        View view = activity.findViewById(id(activity, idName));
        System.out.println("[host] user presses " + idName + (view.isEnabled() ? "" : " (disabled)"));
        if (view.isEnabled()) {
            view.performClick();
        }
    }

    public void type(Activity activity, String idName, String text) {
        ((TextView) activity.findViewById(id(activity, idName))).setText(text);
    }

    private static int id(Activity activity, String idName) {
        return activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    }

    private void show(String title, View root) {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        String screen = title + ":" + texts;
        screens.add(screen);
        System.out.println("[screen] " + screen);
        int w = root.getWidth(), h = root.getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + String.format("%02d-%s.png", ++shots, title.replace(' ', '_')));
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (java.io.IOException e) {
            System.out.println("[host] no screenshot: " + e);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The device is on Wi-Fi (Robolectric's default is a mobile network with no interface of its own here). */
    private static void onWifi(Application app) {
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    /** As ActivityManager.getRunningTasks reports it: the app's task, with the host's top activity on top. */
    private void reportTasks() {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = top() == null ? null : top().getComponentName();
        task.baseActivity = stack.isEmpty() ? null : stack.peekLast().get().getComponentName();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class))
                .setTasks(top() == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(task));
    }

    /** The user presses the view showing text (or the nearest clickable view holding it). */
    public void pressText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        System.out.println("[host] user presses \"" + text + "\"" + (view == null ? " (not shown)" : ""));
        if (view != null) {
            view.performClick();
        }
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A stop reaches the running service, which is destroyed (stops are taken before the starts of the same moment). */
    private boolean stopService(Intent intent) {
        ServiceController<? extends Service> running = intent.getComponent() == null ? null : services.remove(intent.getComponent().getClassName());
        if (running == null) {
            return false;
        }
        running.destroy();
        System.out.println("[host] service stopped: " + intent.getComponent().getClassName());
        return true;
    }
}
