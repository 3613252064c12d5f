/*
 * Plays the Android system's part for the SDK under Robolectric: it starts the stand-in platform server and
 * points the SDK's settings at it, runs the main looper while the SDK's threads talk to the server, opens
 * each activity the SDK starts (pausing the one below and handing results back to the caller), destroys the ones
 * that finish and resumes the one on top again. External storage is mounted, as on a device.
 * Used by the example run and by the tests.
 */
package com.quatavo.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.stubs.PlatformServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SdkHost {

    public final PlatformServer server;
    /** Every activity opened so far, in order, with its controller. */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();
    /** Intents the SDK sent to other apps (an installer, a browser). */
    public final List<Intent> external = new ArrayList<>();
    /** Who started each activity that was started for a result, and with which request code. */
    private final Map<Activity, Object[]> callers = new LinkedHashMap<>();
    /** Activities paused under a newer one, resumed when they are on top again. */
    private final Set<Activity> paused = new HashSet<>();

    public SdkHost(String channelName) throws Exception {
        server = new PlatformServer(channelName).start();
        AppConfig2.apiUrl = server.url();
        AppConfig2.rsaPublicKey = server.publicKey();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    public void stop() {
        server.stop();
    }

    /** Opens an activity as the system would, e.g. the game's own. */
    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        Activity below = top();
        if (below != null && paused.add(below)) {
            controllers.get(below).pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Runs the main looper for about the given time, in small steps of the looper's clock, while the SDK's
     * background threads work; opens what the SDK starts and closes what it finishes.
     */
    @SuppressWarnings("unchecked")
    public void run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
                if (started.intent.getComponent() == null) {
                    external.add(started.intent);
                    continue;
                }
                Activity caller = top();
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
                Activity opened = open(cls, started.intent);
                if (started.requestCode >= 0 && caller != null) {
                    callers.put(opened, new Object[] {caller, started.requestCode});
                }
            }
            for (Activity activity : new ArrayList<>(controllers.keySet())) {
                if (activity.isFinishing() && !activity.isDestroyed()) {
                    (paused.remove(activity) ? controllers.get(activity) : controllers.get(activity).pause()).stop().destroy();
                    Object[] caller = callers.remove(activity);
                    if (caller != null) {
                        ShadowActivity shadow = shadowOf(activity);
                        shadowOf((Activity) caller[0]).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    }
                    Activity top = top();
                    if (top != null && paused.remove(top)) {
                        controllers.get(top).resume();
                    }
                }
            }
        }
    }

    /** Runs until an activity of the class is open (and not finishing); fails after the timeout. */
    public <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) throws Exception {
        for (long t = 0; t < timeoutMillis; t += 100) {
            for (Activity activity : controllers.keySet()) {
                if (cls.isInstance(activity) && !activity.isFinishing()) {
                    return cls.cast(activity);
                }
            }
            run(100);
        }
        throw new AssertionError(cls.getSimpleName() + " did not open; open: " + controllers.keySet());
    }

    /** The newest activity that is still open. */
    public Activity top() {
        Activity top = null;
        for (Activity activity : controllers.keySet()) {
            if (!activity.isFinishing()) {
                top = activity;
            }
        }
        return top;
    }

    public List<Activity> opened() {
        return new ArrayList<>(controllers.keySet());
    }

    /** The texts a view shows, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The dialog shown on top, if any. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Saves a PNG of the view as it is drawn. */
    public static void save(View view, File file) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 320, height = view.getHeight() > 0 ? view.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
