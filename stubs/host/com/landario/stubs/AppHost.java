/*
 * Keeps its own back stack of Robolectric activity controllers and a process-wide map of service
 * controllers, and settle is the loop that moves the app forward. Each round advances the main
 * looper by 100 ms and builds a component for each activity or service the app started. It also
 * pops a finishing activity, answers permission requests and records new dialogs. The loop ends
 * after twenty rounds in a row change nothing, or after 400 rounds. The static fields outlive each
 * test, so newProcess resets them whenever Robolectric hands out a new Application.
 */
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    /** The process's running services, one instance per class as Android keeps them. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Services the app binds to: a stop leaves them running while bound. */
    private static final Set<String> bound = new HashSet<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startIntents = new ArrayDeque<>();
    public Dialog lastDialog;
    private ShadowActivity.PermissionsRequest lastRequest;
    private int shots;

    @Test
    public void run() throws Exception {
        CloudServer server = new CloudServer();
        server.start(80);
        MqttGateway gateway = new MqttGateway(server).start();
        WallpadFtpServer wallpad = new WallpadFtpServer(new File("target/wallpad"));
        wallpad.start(21);
        try {
            runUser(System.getProperty("login"));
        } finally {
            wallpad.stop();
            gateway.stop();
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
        services.clear();
        bound.clear();
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        GooglePlayServices.install(app);
        installProviders(app);
        playableSounds(app);
        bindableService(app, org.eclipse.paho.android.service.MqttService.class);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                Long.toHexString(new java.util.Random().nextLong()));
        onWifi(app);
    }

    /** The device is on Wi-Fi (Robolectric's default is a mobile network with no interface of its own here). */
    private static void onWifi(Application app) {
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    /** As ActivityManager.getRunningTasks reports it: the app's task, with the host's top activity on top. */
    private void reportTasks() {
        // Reports only the host's own stack as a single task, unlike a device, whose list also
        // holds other apps' tasks.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = top() == null ? null : top().getComponentName();
        task.baseActivity = stack.isEmpty() ? null : stack.peekLast().get().getComponentName();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class))
                .setTasks(top() == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(task));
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
        ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
        services.put(type.getName(), controller);
        bound.add(type.getName());
        Service service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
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
            // stops are taken before the starts of the same moment
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                changed |= next.getComponent() != null && stopService(next.getComponent().getClassName());
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
                changed = true;
            }
            for (String name : new ArrayList<>(services.keySet())) {
                changed |= shadowOf(services.get(name).get()).isStoppedBySelf() && stopService(name);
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
        // An intent with no component is dropped, unlike Android, which resolves an implicit
        // intent against the installed apps' filters.
        if (intent.getComponent() == null) {
            System.out.println("[host] not handled here: " + intent);
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // A new intent reaches an existing instance only when that activity is on top.
            // Otherwise a new instance is pushed, unlike Android, which brings a singleTask or
            // singleInstance activity forward from further down the stack.
            if (top() != null && top().getClass() == type && deliversNewIntent(intent)) {
                stack.peek().pause().newIntent(intent).resume();
                show(type.getSimpleName(), top().getWindow().getDecorView());
                return;
            }
            if (!stack.isEmpty()) {
                keepRunning(stack.peek().get());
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
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> running = services.get(type.getName());
            if (running == null) {
                running = Robolectric.buildService(type, intent).create();
                services.put(type.getName(), running);
                System.out.println("[host] service started: " + type.getName());
            }
            // Every start passes flags 0 and start id 1, unlike Android, which gives each start of
            // a running service a new, higher start id.
            running.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            System.out.println("[host] no such service: " + intent.getComponent());
        }
    }

    /** A service stopped by the app or by itself is destroyed, as Android does. */
    private static boolean stopService(String name) {
        // A bound service is never destroyed here, since nothing removes it from bound until a new
        // process. On Android, stopping a bound service destroys it once its last client unbinds.
        if (bound.contains(name) || !services.containsKey(name)) {
            return false;
        }
        services.remove(name).destroy();
        System.out.println("[host] service stopped: " + name);
        return true;
    }

    private void finishTop() {
        ActivityController<? extends Activity> finished = stack.pop();
        Intent started = startIntents.pop();
        ShadowActivity shadow = shadowOf(finished.get());
        finished.pause().stop().destroy();
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.peek();
            try {
                shadowOf(below.get()).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
            } catch (NullPointerException notForResult) {
                // the screen below started it with no request for a result: Android delivers none
            }
            below.restart().resume();
            show(below.get().getClass().getSimpleName(), below.get().getWindow().getDecorView());
        }
    }

    /** The system's permission dialog: grants what the activity asked for and reports back. */
    private boolean grantRequestedPermissions(Activity activity) {
        // Every permission asked for is granted at once, unlike Android, whose dialog lets the
        // user deny some or all of them.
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

    /** The user taps the shown text in root (a screen or a dialog): the view, or the nearest ancestor that takes clicks. */
    public void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            view = scrollTo(root, text);
        }
        if (view == null) {
            throw new IllegalStateException("no \"" + text + "\" shown");
        }
        System.out.println("[host] user taps " + text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The user scrolls each list in view through until text shows; the view showing it, or null. */
    private static View scrollTo(View view, String text) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.getVisibility() == View.VISIBLE) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                View found = find(list, text);
                if (found != null) {
                    return found;
                }
            }
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollTo(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view whose text is text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A device takes a moment to bring up the next activity; meanwhile the one below keeps running and
     * the background work it started (e.g. its loaders' queries) delivers before it stops.
     */
    private static void keepRunning(Activity below) {
        for (int i = 0; i < 10 && !below.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The app's process started with no screen, as Android starts it for a push message or a broadcast. */
    public void wake() {
        Application app = RuntimeEnvironment.getApplication();
        if (process != app) {
            process = app;
            newProcess(app);
        }
    }

    /** FCM hands a data message to the app's messaging service as Android does (a service made for it), then the app runs. */
    public void push(java.util.Map<String, String> data) {
        System.out.println("[host] push message: " + data);
        org.robolectric.android.controller.ServiceController<com.landario.protocol.push.FcmService> service =
                Robolectric.buildService(com.landario.protocol.push.FcmService.class).create();
        service.get().onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(data).build());
        service.destroy();
        settle();
    }

    /**
     * The device plays the app's raw sounds (android.resource://<package>/<id>, the form the app uses) until the app
     * stops them: no app code waits for a sound's end, and Robolectric's replay of a looping sound spins at the end
     * of each loop.
     */
    private static void playableSounds(Application app) {
        for (java.lang.reflect.Field field : com.landario.iphomeiot.R.raw.class.getFields()) {
            try (java.io.InputStream in = app.getResources().openRawResource(field.getInt(null))) {
                if (!new String(in.readNBytes(4), "US-ASCII").equals("RIFF")) {
                    continue;
                }
                // Each RIFF sound is given a 24-hour length and no preparation delay, so a played
                // sound never completes within a test, unlike a real player at the file's end.
                org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                        org.robolectric.shadows.util.DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + field.getInt(null)),
                        new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
            } catch (IllegalAccessException | java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An activity on top that is single-top (launch mode or flag) gets the intent by onNewIntent instead of a new instance. */
    private static boolean deliversNewIntent(Intent intent) {
        try {
            int launchMode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            return launchMode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts an activity as the system would for another app or the shell, then lets the app run. */
    public Activity launch(Intent intent) {
        open(intent);
        settle();
        return top();
    }

    /** Shows the top screen as it is now (texts and PNG) and returns its texts. */
    public String look() {
        show(top().getClass().getSimpleName(), top().getWindow().getDecorView());
        return screens.get(screens.size() - 1);
    }

    /** Presses the view showing this text, or the nearest clickable view around it (e.g. a list row). */
    public void pressText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        System.out.println("[host] user presses \"" + text + "\"" + (view == null ? " (not shown)" : ""));
        if (view != null) {
            view.performClick();
        }
    }

    /** Another app answers the activity's last request for a result (e.g. the gallery with a picture). */
    public void answer(Activity activity, int resultCode, Intent data) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        System.out.println("[host] answers " + request + " with " + resultCode);
        shadowOf(activity).receiveResult(request, resultCode, data);
        settle();
    }

    /** As Android delivers a broadcast to the manifest's receivers whose filters (action, data) match it. */
    public void broadcast(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Only receivers declared in the manifest get the broadcast, each as a fresh instance
        // called directly. Unlike Android, receivers the app registered at runtime with
        // registerReceiver are not reached.
        for (android.content.pm.ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                System.out.println("[host] broadcast " + intent + " to " + receiver.activityInfo.name);
                ((android.content.BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
                        .onReceive(app, intent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    /**
     * The system's drag and drop: the user long-presses source, which starts a drag, and lets go
     * over the middle of the view that target gives once the drag has started (the screen may have
     * changed by then). The drag's clip data and local state are the ones the app passed.
     */
    public void dragAndDrop(View source, java.util.function.Supplier<View> dropTarget) {
        System.out.println("[host] user drags " + describe(source));
        View root = source.getRootView();
        org.robolectric.shadows.ShadowWindowManagerGlobal.clearLastDragClipData();
        source.performLongClick();
        android.content.ClipData clip = org.robolectric.shadows.ShadowWindowManagerGlobal.getLastDragClipData();
        if (clip == null) {
            System.out.println("[host] no drag started");
            return;
        }
        Object localState;
        try {
            java.lang.reflect.Field field = root.getParent().getClass().getDeclaredField("mLocalDragState");
            field.setAccessible(true);
            localState = field.get(root.getParent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        View target = dropTarget.get();
        System.out.println("[host] user lets go over " + describe(target));
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        root.dispatchDragEvent(dragEvent(android.view.DragEvent.ACTION_DRAG_STARTED, x, y, localState, clip, false));
        root.dispatchDragEvent(dragEvent(android.view.DragEvent.ACTION_DRAG_LOCATION, x, y, localState, clip, false));
        boolean dropped = root.dispatchDragEvent(dragEvent(android.view.DragEvent.ACTION_DROP, x, y, localState, clip, false));
        root.dispatchDragEvent(dragEvent(android.view.DragEvent.ACTION_DRAG_ENDED, x, y, localState, clip, dropped));
        settle();
    }

    private static android.view.DragEvent dragEvent(int action, float x, float y, Object localState, android.content.ClipData clip, boolean result) {
        return org.robolectric.shadows.DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(localState)
                .setClipDescription(clip.getDescription()).setClipData(action == android.view.DragEvent.ACTION_DROP ? clip : null)
                .setResult(result).build();
    }

    private static String describe(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The user touches the middle of view, moves the finger by dx, dy pixels and lifts it. */
    public void touchAndMove(View view, float dx, float dy) {
        System.out.println("[host] user touches " + describe(view) + " and moves by " + dx + "," + dy);
        View root = view.getRootView();
        int[] a = new int[2];
        view.getLocationInWindow(a);
        float x0 = a[0] + view.getWidth() / 2f, y0 = a[1] + view.getHeight() / 2f;
        float x1 = x0 + dx, y1 = y0 + dy;
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }
}
