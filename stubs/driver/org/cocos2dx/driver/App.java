/*
 * Stand-in for Android's part around the app, under Robolectric (the host): it launches the app's
 * activities as Android would, answers each screen that the app starts for a result with that
 * screen's own intent, grants (or, when told, denies) the permissions that the app asks for,
 * presses the dialog button a user would, and finishes activities that finish. It also plays the
 * engine's part for the Lua game: call() runs one line "fully.qualified.Class.method arg..." on
 * the main thread. Tests drive the started app through it as the start command does.
 */
package org.cocos2dx.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import org.cocos2dx.lua.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

public class App {
    /** Whether the user allows what the app asks: permissions, and the settings page. */
    public boolean allowPermissions = true;

    /** Other apps' screens that the app opened, in order. */
    public final List<Intent> opened = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> screens = new ArrayList<>();
    private final Set<Object> answered = new HashSet<>();
    private Set<Thread> knownThreads = new HashSet<>(Thread.getAllStackTraces().keySet());

    /** Starts the launcher activity and lets the app run until it waits for the user or the game. */
    public static App start() {
        return new App().launch();
    }

    public App launch() {
        controllers.add(Robolectric.buildActivity(SplashActivity.class).setup());
        pump();
        return this;
    }

    /** The activity in front. */
    public Activity current() {
        return controllers.get(controllers.size() - 1).get();
    }

    /** Runs posted work, background work and Android's answers until nothing is left to do. */
    public void pump() {
        boolean progress = true;
        while (progress) {
            shadowOf(Looper.getMainLooper()).idle();
            // One kind of step at a time, the app's own work first, the user's last.
            progress = joinNewThreads() || launchActivities() || closeFinished() || answerPermissions()
                    || answerScreens() || pressDialog();
        }
    }

    /** Waits for the work of threads the app started; an idle worker, waiting for more, is left. */
    private boolean joinNewThreads() {
        boolean waited = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!knownThreads.add(thread) || thread.isDaemon()) {
                continue;
            }
            long deadline = System.currentTimeMillis() + 10_000;
            while (thread.isAlive() && System.currentTimeMillis() < deadline
                    && (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED)) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return waited;
                }
            }
            waited = true;
        }
        return waited;
    }

    private boolean answerPermissions() {
        boolean progress = false;
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            Activity activity = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || !answered.add(request)) {
                continue;
            }
            String[] permissions = request.requestedPermissions;
            int[] results = new int[permissions.length];
            if (allowPermissions) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            // As Android hands the prompt's answer back: as the result of its screen.
            Intent answer = new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            controller.pause();
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                    request.requestCode, Activity.RESULT_OK, answer);
            controller.resume();
            progress = true;
        }
        return progress;
    }

    /**
     * A settings page is answered once the user allows: the app's permissions are then switched
     * on there. Every other screen answers with its own intent.
     */
    private boolean answerScreens() {
        boolean progress = false;
        ShadowActivity.IntentForResult screen;
        while ((screen = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            // The permission prompt is answered by answerPermissions.
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(screen.intent.getAction())) {
                screens.add(screen);
            }
        }
        for (ShadowActivity.IntentForResult page : new ArrayList<>(screens)) {
            String action = page.intent.getAction();
            boolean settings = Settings.ACTION_SETTINGS.equals(action)
                    || Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(action);
            if (settings && !allowPermissions) {
                continue;
            }
            if (settings) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(appPermissions());
            }
            screens.remove(page);
            ActivityController<? extends Activity> controller = controllers.get(controllers.size() - 1);
            controller.pause();
            shadowOf(controller.get()).callOnActivityResult(page.requestCode, Activity.RESULT_OK, page.intent);
            controller.resume();
            progress = true;
        }
        return progress;
    }

    private static String[] appPermissions() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app's own activities that were started; other apps' screens just open. */
    @SuppressWarnings("unchecked")
    private boolean launchActivities() {
        boolean progress = false;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                opened.add(intent);
                continue;
            }
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                controllers.add(Robolectric.buildActivity(type, intent).setup());
                progress = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return progress;
    }

    private boolean closeFinished() {
        boolean progress = false;
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing() && controllers.size() > 1) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
                progress = true;
            }
        }
        return progress;
    }

    /** Presses the positive button of a showing dialog, or its only button. */
    private boolean pressDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (button == null || button.getVisibility() != android.view.View.VISIBLE) {
            button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return true;
    }

    /** Pauses, stops and destroys the activities that are left, as at the end of the game. */
    public void finish() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        controllers.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs one call as the game makes it: public static method, int, long, boolean, String and
     * enum arguments (quoted when they hold spaces); a Context or Activity parameter gets the
     * activity in front. Returns the printed return value.
     */
    public String call(String line) throws Exception {
        List<String> args = split(line);
        if (args.isEmpty()) {
            throw new IllegalArgumentException("empty line");
        }
        String target = args.remove(0);
        int dot = target.lastIndexOf('.');
        if (dot < 0) {
            throw new IllegalArgumentException("not Class.method: " + target);
        }
        Class<?> type = Class.forName(target.substring(0, dot));
        String name = target.substring(dot + 1);
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Object[] values = convert(method.getParameterTypes(), args);
            if (values == null) {
                continue;
            }
            Object result;
            try {
                result = method.invoke(null, values);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
            pump();
            return method.getReturnType() == void.class ? "void" : String.valueOf(result);
        }
        throw new NoSuchMethodException("no public static " + name + " in " + type.getName()
                + " takes " + args.size() + " such arguments");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object[] convert(Class<?>[] types, List<String> args) {
        Object[] values = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (type == Context.class || type == Activity.class) {
                values[i] = current();
                continue;
            }
            if (next >= args.size()) {
                return null;
            }
            String arg = args.get(next++);
            try {
                if (type == int.class) {
                    values[i] = Integer.parseInt(arg);
                } else if (type == long.class) {
                    values[i] = Long.parseLong(arg);
                } else if (type == boolean.class) {
                    if (!arg.equals("true") && !arg.equals("false")) {
                        return null;
                    }
                    values[i] = Boolean.parseBoolean(arg);
                } else if (type == String.class) {
                    values[i] = arg;
                } else if (type.isEnum()) {
                    values[i] = Enum.valueOf((Class<Enum>) type, arg);
                } else {
                    return null;
                }
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return next == args.size() ? values : null;
    }

    private static List<String> split(String line) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = null;
        boolean quoted = false;
        for (char c : line.trim().toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                if (part == null) {
                    part = new StringBuilder();
                }
            } else if (Character.isWhitespace(c) && !quoted) {
                if (part != null) {
                    parts.add(part.toString());
                    part = null;
                }
            } else {
                if (part == null) {
                    part = new StringBuilder();
                }
                part.append(c);
            }
        }
        if (part != null) {
            parts.add(part.toString());
        }
        return parts;
    }
}
