package support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;

import app.storage.AccountDao2;

/**
 * Drives the app's screens in Robolectric tests as a user does: opens the screens intents name,
 * clicks and types, and waits (on the main looper) for what the backend stand-in's replies bring.
 */
public final class Screens {
    /** How long {@link #await} waits: the payment screen's poll timer needs the longest. */
    private static final long TIMEOUT_MILLIS = 15_000;

    /** The screens the running test's application created and has not destroyed: 1 created, 2 started, 3 resumed. */
    private static final Map<Activity, Integer> LIVE = new LinkedHashMap<>();
    private static Application tracked;

    private Screens() {
    }

    /** Follows the screens the test's application creates (each test has its own), so that {@link #closeAll} can end them. */
    public static void track(Application app) {
        if (tracked == app) {
            return;
        }
        tracked = app;
        LIVE.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                LIVE.put(activity, 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LIVE.put(activity, 2);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LIVE.put(activity, 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LIVE.put(activity, 2);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LIVE.put(activity, 1);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LIVE.remove(activity);
            }
        });
    }

    /**
     * Pauses, stops and destroys the screens the test left open, newest first, as leaving the app
     * does: their timers, polling and view models end with the test instead of running on into
     * the next test's (on a device the process ends too).
     */
    public static void closeAll() {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        List<Activity> screens = new ArrayList<>(LIVE.keySet());
        Collections.reverse(screens);
        for (Activity screen : screens) {
            Integer state = LIVE.get(screen);
            if (state == null) {
                continue;
            }
            try {
                if (state >= 3) {
                    instrumentation.callActivityOnPause(screen);
                }
                if (state >= 2) {
                    instrumentation.callActivityOnStop(screen);
                }
                instrumentation.callActivityOnDestroy(screen);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                // The test's checks are done; a screen whose ending fails (a test that cleared the
                // app's screen stack as if its process had ended) must not stop the others ending.
                System.err.println("closing " + screen.getClass().getSimpleName() + ": " + e);
            }
        }
        LIVE.clear();
    }

    /** Builds and sets up the activity the intent names. */
    public static Activity open(Intent intent) {
        track(RuntimeEnvironment.getApplication());
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the activity started; one must have been started. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    /** Waits until the activity starts another one, and returns its intent. */
    public static Intent awaitStarted(Activity from) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            started.set(shadowOf(from).getNextStartedActivity());
            return started.get() != null;
        });
        return started.get();
    }

    /** The intent of the screen of the given class the activity starts, passing over others started before. */
    public static Intent startedFrom(Activity from, Class<? extends Activity> screen) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started.set(next);
            }
            return started.get() != null;
        });
        return started.get();
    }

    /** Waits until the activity starts the screen of the given class, and opens it. */
    public static Activity opened(Activity from, Class<? extends Activity> screen) {
        return open(startedFrom(from, screen));
    }

    /** Waits until the activity starts another one, and opens it. */
    public static Activity awaitNext(Activity from) {
        return open(awaitStarted(from));
    }

    /** Lets replies from the stand-in (and the screens' timers) reach the main looper until the condition holds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks an enabled view of the screen; returns the screen. */
    public static Activity click(Activity activity, int id) {
        assertTrue(activity.getResources().getResourceEntryName(id) + " is off", activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks an enabled view of the dialog. */
    public static void click(Dialog dialog, int id) {
        assertTrue(dialog.getContext().getResources().getResourceEntryName(id) + " is off", dialog.findViewById(id).isEnabled());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Reads from Room off the main thread, as Room requires. */
    public static <T> T read(Supplier<T> query) {
        AtomicReference<T> row = new AtomicReference<>();
        Thread reader = new Thread(() -> row.set(query.get()));
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return row.get();
    }

    /** The dialog shown last, or null. */
    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until a dialog shows, and returns it. */
    public static Dialog awaitDialog() {
        await(() -> latestDialog() != null && latestDialog().isShowing());
        return latestDialog();
    }

    /**
     * The full version's activation with the code from the account page, as a user does it: from the
     * launcher's version choice through the permissions to the code, then its confirmation. Returns the
     * code screen once the account is stored; the rest of the activation goes on off the main thread.
     * The app stores the account in the background while the main screen starts, which on a phone
     * takes longer than the write; here the screen is built at once, so the write is awaited.
     */
    public static Activity submitFullVersionCode(Context app, String code) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity versionChoice = next(open(launcher));
        Activity full = next(click(next(click(versionChoice, R.id.btn_imka)), R.id.btn_agree));
        ((TextView) full.findViewById(R.id.et_qr_code)).setText(code);
        click(full, R.id.bt_authorization);
        AccountDao2 accounts = (AccountDao2) ((App) app.getApplicationContext()).component.scopedFour.get();
        await(() -> read(accounts::getAccount) != null);
        return full;
    }

    /** Taps the row of the list that shows the text, as a user does. */
    public static Activity tap(Activity screen, int listId, String text) {
        tap(screen.getWindow().getDecorView(), listId, text);
        return screen;
    }

    /** Taps the row of the list under root (a dialog's or a sheet's view) that shows the text. */
    public static void tap(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                View target = clickable(row);
                assertNotNull("no click listener in the row " + text, target);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(texts(list.getChildAt(i))).append("; ");
        }
        throw new AssertionError("no row " + text + " in " + rows);
    }

    public static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    public static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
