package com.pos.pax.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;


import com.fxn.stash.Stash;
import com.pax.dal.stub.Hardware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import vn.luongvo.widget.iosswitchview.SwitchView;


import static org.robolectric.Shadows.shadowOf;

/**
 * One run of the terminal in Robolectric, driven by the commands of standard input. Each screen is
 * an ActivityController on a stack; started activities and services are taken from the shadow
 * instrumentation and run, results go back to the screen that asked for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalSession {

    /** A screen on the stack, with the screen its result goes to (null for none, or the caller outside). */
    static class Screen {
        ActivityController<? extends Activity> controller;
        Screen resultTo;
        int requestCode = -1;
        boolean external;

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    private ShadowApplication instrumentation;
    private int toastsSeen;
    private final Set<Dialog> dialogsSeen = new HashSet<>();
    private String lastTop = "";
    private Bitmap frame;
    /** The ResultReceiver that came with the last service the app started in a calling app. */
    private android.os.ResultReceiver callerReceiver;
    private Intent callerService;
    private Intent callerResult;

    @Test
    public void run() throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit") || line.equals("exit")) {
                System.out.println("> " + line);
                break;
            }
            exec(line);
        }
    }

    /** Boots the app on its launcher screen (also for tests, inside their Robolectric test). */
    public void boot() throws Exception {
        app = RuntimeEnvironment.getApplication();
        instrumentation = shadowOf(app);
        command("battery 100"); // charged from boot, as a device's sticky battery broadcast says
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).setClassName(app, "com.pos.pax.ui.activities.IdleActivity");
        }
        open(launch, null, -1, false);
        settle();
    }

    /** Runs start commands, one a line, as typed at the start. */
    public void exec(String... lines) throws InterruptedException {
        for (String line : lines) {
            System.out.println("> " + line);
            try {
                command(line);
            } catch (Throwable e) {
                System.out.println("error: " + e);
                e.printStackTrace(System.out);
            }
            settle();
        }
    }

    /** The last service the app started in a calling app (outside its package), or null. */
    public Intent callerService() {
        return callerService;
    }

    /** The result intent the calling app got when the last screen it started finished, or null. */
    public Intent callerResult() {
        return callerResult;
    }

    /** The top screen, or null. */
    public Activity topActivity() {
        return stack.isEmpty() ? null : top().activity();
    }

    /** Closes every screen, top first, so that no reader thread outlives the run. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1).controller;
            try {
                c.pause().stop().destroy();
            } catch (Throwable e) {
                // already paused or stopped
            }
        }
    }

    private void command(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "screen":
                printScreen();
                break;
            case "tap":
                tap(arg);
                break;
            case "type": {
                String[] a = arg.split("\\s+", 2);
                View v = find(a[0]);
                ((TextView) v).setText(a.length > 1 ? a[1] : "");
                break;
            }
            case "back":
                back();
                break;
            case "swipe":
                Hardware.swipe(arg);
                break;
            case "insert":
                Hardware.insertCard();
                break;
            case "remove":
                Hardware.removeCard();
                break;
            case "scan":
                Hardware.scan(arg);
                break;
            case "printer":
                Hardware.setPrinterStatus(Integer.parseInt(arg));
                break;
            case "battery": {
                Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
                battery.putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(arg));
                battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
                app.sendStickyBroadcast(battery);
                break;
            }
            case "set": {
                String[] a = arg.split("\\s+", 2);
                set(a[0], a.length > 1 ? a[1] : "");
                break;
            }
            case "wait":
                waitFor((long) (Double.parseDouble(arg) * 1000));
                break;
            case "shot":
                shot(arg);
                break;
            case "start":
                startFromOutside(arg);
                break;
            case "reply":
                reply(arg);
                break;
            default:
                System.out.println("unknown command: " + parts[0]
                        + " (screen, tap, type, back, swipe, insert, remove, scan, printer, battery, set, wait, shot, start, reply, quit)");
        }
    }

    // ---- the person ----

    private void tap(String what) {
        View v = find(what);
        ViewParent parent = v.getParent();
        View child = v;
        while (parent instanceof View) {
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        // a touch on a view that takes no clicks goes to the first parent that does (a list row)
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.performClick()) {
            v.callOnClick();
        }
    }

    private void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (!stack.isEmpty()) {
            top().activity().onBackPressed();
        }
    }

    private void set(String key, String value) {
        Object old = allStashValues().get(key);
        if (value.equals("true") || value.equals("false")) {
            Stash.put(key, Boolean.parseBoolean(value));
        } else if (old instanceof Long) {
            Stash.put(key, Long.parseLong(value));
        } else if (old instanceof Integer) {
            Stash.put(key, Integer.parseInt(value));
        } else {
            Stash.put(key, value);
        }
        System.out.println("set " + key + " = " + value);
    }

    /** Every value Stash keeps, read from the SharedPreferences files of the app. */
    private Map<String, ?> allStashValues() {
        java.util.HashMap<String, Object> all = new java.util.HashMap<>();
        File dir = new File(app.getApplicationInfo().dataDir, "shared_prefs");
        String[] files = dir.list();
        if (files != null) {
            for (String f : files) {
                if (f.endsWith(".xml")) {
                    all.putAll(app.getSharedPreferences(f.substring(0, f.length() - 4), Context.MODE_PRIVATE).getAll());
                }
            }
        }
        return all;
    }

    private void startFromOutside(String arg) {
        String[] a = arg.split("\\s+");
        String name = a[0].contains(".") ? a[0] : "com.pos.pax.ui.activities." + a[0];
        Intent intent = new Intent().setClassName(app, name);
        for (int i = 1; i < a.length; i++) {
            int eq = a[i].indexOf('=');
            if (eq > 0) {
                intent.putExtra(a[i].substring(0, eq), a[i].substring(eq + 1));
            }
        }
        open(intent, null, 1, true);
    }

    /** The calling app's service answers through the ResultReceiver it was given (no code: a bundle without one). */
    private void reply(String code) {
        if (callerReceiver == null) {
            System.out.println("no service of a calling app was started with a ResultReceiver");
            return;
        }
        Bundle bundle = new Bundle();
        if (!code.isEmpty()) {
            bundle.putString("ApprovalCode", code);
        }
        // as on a device: a parcelled ResultReceiver sends through the binder it holds (Robolectric's
        // ShadowResultReceiver would call the copy's own empty onReceiveResult instead)
        com.android.internal.os.IResultReceiver binder =
                org.robolectric.util.ReflectionHelpers.getField(callerReceiver, "mReceiver");
        try {
            binder.send(0, bundle);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("replied " + bundle);
    }

    private void waitFor(long millis) throws InterruptedException {
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            Thread.sleep(step);
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            drain();
        }
    }

    // ---- screens ----

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Screen resultTo, int requestCode, boolean external) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("started outside the app: " + describe(intent));
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("no such screen: " + component.getClassName());
            return;
        }
        if (!stack.isEmpty() && !top().activity().isFinishing()) {
            top().controller.pause();
        }
        Screen screen = new Screen();
        screen.resultTo = resultTo;
        screen.requestCode = requestCode;
        screen.external = external;
        screen.controller = Robolectric.buildActivity(type, intent);
        stack.add(screen);
        screen.controller.setup();
        if (stack.size() > 1) {
            Screen below = stack.get(stack.size() - 2);
            if (!below.activity().isFinishing()) {
                below.controller.stop();
            }
        }
    }

    /** Runs what the app has queued: the main looper, new screens, services, finished screens. */
    private void drain() {
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            boolean changed = startQueued() | runServices() | closeFinished();
            if (!changed) {
                break;
            }
        }
    }

    private boolean startQueued() {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = instrumentation.getNextStartedActivity()) != null) {
            started.add(0, next);
        }
        List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
        ShadowActivity.IntentForResult r;
        while (!stack.isEmpty() && (r = shadowOf(top().activity()).getNextStartedActivityForResult()) != null) {
            forResult.add(r);
        }
        for (Intent intent : started) {
            int requestCode = -1;
            for (ShadowActivity.IntentForResult f : forResult) {
                if (f.intent == intent || f.intent.filterEquals(intent)) {
                    requestCode = f.requestCode;
                }
            }
            Screen caller = stack.isEmpty() ? null : top();
            Screen resultTo = requestCode >= 0 ? caller : null;
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 && caller != null) {
                resultTo = caller.resultTo;
                requestCode = caller.requestCode;
                if (caller.external) {
                    caller.external = false;
                    open(intent, null, requestCode, true);
                    continue;
                }
            }
            open(intent, resultTo, requestCode, false);
        }
        return !started.isEmpty();
    }

    private boolean runServices() {
        boolean any = false;
        Intent service;
        while ((service = instrumentation.getNextStartedService()) != null) {
            any = true;
            System.out.println("service started: " + describe(service));
            ComponentName component = service.getComponent();
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                callerService = service;
                if (service.getParcelableExtra("ResultReceiver") != null) {
                    callerReceiver = service.getParcelableExtra("ResultReceiver");
                    System.out.println("the calling app answers it with: reply <approval code>");
                }
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type =
                        (Class<? extends android.app.Service>) Class.forName(component.getClassName());
                ServiceController<? extends android.app.Service> controller = Robolectric.buildService(type, service);
                controller.create().startCommand(0, 1);
            } catch (Throwable e) {
                System.out.println("service failed: " + e);
            }
        }
        return any;
    }

    private boolean closeFinished() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.activity();
            if (!activity.isFinishing()) {
                continue;
            }
            // a screen that started the next one from a background thread and then finished: the
            // next one is opened first, so that the result target passes on (FORWARD_RESULT)
            if (startQueued()) {
                return true;
            }
            any = true;
            if (((AffinityShadowActivity) Shadow.extract(activity)).affinityFinished) {
                for (int below = 0; below < i; below++) {
                    stack.get(below).activity().finish();
                }
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            ShadowActivity shadow = shadowOf(activity);
            if (screen.external) {
                callerResult = shadow.getResultIntent();
                System.out.println("result: " + shadow.getResultCode() + " " + describe(shadow.getResultIntent()));
            } else if (screen.resultTo != null && stack.contains(screen.resultTo) && screen.requestCode >= 0) {
                shadowOf(screen.resultTo.activity()).receiveResult(
                        screen.controller.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            try {
                screen.controller.pause().stop().destroy();
            } catch (Throwable e) {
                // already paused or stopped
                try {
                    screen.controller.destroy();
                } catch (Throwable ignored) {
                    // already destroyed
                }
            }
            if (wasTop && !stack.isEmpty() && !top().activity().isFinishing()) {
                top().controller.restart().resume();
            }
        }
        if (stack.isEmpty() && any) {
            System.out.println("the app ended: no screen is open");
        }
        return any;
    }

    /** Lets the app run a moment, then says what changed. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            drain();
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            refreshScreen();
        }
        drain();
        report();
    }

    /** Draws the top window as the display would, so that scrolls and animations that run on drawing go on. */
    private void refreshScreen() {
        if (stack.isEmpty()) {
            return;
        }
        View root = topWindow();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    private void report() {
        if (!stack.isEmpty()) {
            String name = top().activity().getClass().getSimpleName();
            if (!name.equals(lastTop)) {
                System.out.println("screen: " + name);
                lastTop = name;
            }
        }
        List<Toast> toasts = instrumentation.getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            System.out.println("toast: " + toastText(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialogsSeen.add(dialog)) {
                System.out.println("dialog: " + dialog.getClass().getSimpleName() + " " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    private static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            Object value = text.get(shadowOf(toast));
            if (value != null) {
                return value.toString();
            }
        } catch (ReflectiveOperationException ignored) {
            // fall back to the view of a custom toast
        }
        return toast.getView() != null ? texts(toast.getView()) : "";
    }

    // ---- the top window ----

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Activity owner = ownerOf(shown.get(i));
            // a dialog left open on a screen below stays behind the top screen; none outlives the app's
            // last screen
            if (shown.get(i).isShowing() && (owner == null || (!stack.isEmpty() && owner == top().activity()))) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static Activity ownerOf(Dialog dialog) {
        Context c = dialog.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private View topWindow() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        if (stack.isEmpty()) {
            throw new IllegalStateException("no screen open");
        }
        return top().activity().getWindow().getDecorView();
    }

    private View find(String what) {
        View root = topWindow();
        boolean byText = what.startsWith("\"");
        String key = byText ? what.replaceAll("^\"|\"$", "") : what;
        for (View v : shown(root)) {
            if (matches(v, key, byText)) {
                return v;
            }
        }
        List<View> all = new ArrayList<>();
        collectAll(root, all);
        for (View v : all) {
            if (matches(v, key, byText)) {
                System.out.println("note: " + what + " is not shown on this screen; tapped all the same");
                return v;
            }
        }
        throw new IllegalArgumentException("no view " + what + " in the top window");
    }

    private static boolean matches(View v, String key, boolean byText) {
        return byText ? v instanceof TextView && key.contentEquals(((TextView) v).getText()) : key.equals(idName(v));
    }

    private static void collectAll(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectAll(g.getChildAt(i), out);
            }
        }
    }

    /**
     * The views a person sees and touches: as collect gives them, less those under a later view that
     * takes touches (a keypad over another).
     */
    private static List<View> shown(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        List<View> out = new ArrayList<>();
        android.graphics.Rect r = new android.graphics.Rect();
        android.graphics.Rect over = new android.graphics.Rect();
        next:
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v.getGlobalVisibleRect(r)) {
                for (View later : all.subList(i + 1, all.size())) {
                    if (later.isClickable() && !within(later, v) && later.getGlobalVisibleRect(over) && over.contains(r.centerX(), r.centerY())) {
                        continue next;
                    }
                }
            }
            out.add(v);
        }
        return out;
    }

    private static boolean within(View v, View parent) {
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    /** The views shown, and at least partly inside the window (not a pager's other pages). */
    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || (v.getWidth() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void printScreen() {
        View root = topWindow();
        Dialog dialog = topDialog();
        System.out.println(dialog != null ? "window: dialog " + dialog.getClass().getSimpleName()
                : "window: " + top().activity().getClass().getSimpleName());
        for (View v : shown(root)) {
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
            if (id == null && (text == null || text.isEmpty())) {
                continue;
            }
            StringBuilder b = new StringBuilder("  ");
            b.append(id != null ? id : "-").append(' ').append(v.getClass().getSimpleName());
            if (text != null) {
                b.append(" \"").append(text).append('"');
            }
            if (!v.isEnabled()) {
                b.append(" disabled");
            }
            if (v instanceof Checkable) {
                b.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
            } else if (v instanceof SwitchView) {
                b.append(((SwitchView) v).isChecked() ? " checked" : " unchecked");
            }
            System.out.println(b);
        }
    }

    private static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (View v : shown(root)) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                b.append(b.length() > 0 ? " | " : "").append(((TextView) v).getText().toString().replace('\n', ' '));
            }
        }
        return b.toString();
    }

    private void shot(String file) throws Exception {
        View root = topWindow();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics m = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File(file);
        if (!out.isAbsolute() && System.getenv("TERMINAL_CWD") != null) {
            out = new File(System.getenv("TERMINAL_CWD"), file);
        }
        out = out.getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("shot: " + out);
    }

    private static String describe(Intent intent) {
        if (intent == null) {
            return "(no data)";
        }
        StringBuilder b = new StringBuilder();
        if (intent.getAction() != null) {
            b.append(intent.getAction()).append(' ');
        }
        if (intent.getComponent() != null) {
            b.append(intent.getComponent().getClassName()).append(' ');
        } else if (intent.getPackage() != null) {
            b.append("package ").append(intent.getPackage()).append(' ');
        }
        if (intent.getData() != null) {
            b.append(intent.getData()).append(' ');
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                b.append(key).append('=').append(extras.get(key)).append(' ');
            }
        }
        return b.toString().trim();
    }
}
