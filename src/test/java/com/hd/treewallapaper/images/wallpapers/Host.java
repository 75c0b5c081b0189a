package com.hd.treewallapaper.images.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Does the host's part in tests: starts the app as the launcher does and runs its threads. */
final class Host {
    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("rumbleprithvi", 0);
    }

    static String pref(String key) {
        return prefs().getString(key, "");
    }

    static ActivityController<wesley> launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<wesley> screen = Robolectric.buildActivity(wesley.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static wesley start() {
        return launch().get();
    }

    /** Starts the screen that the app asked for last, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Class<T> screen) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(screen, next).setup();
    }

    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Today's show count of the slot whose key the config holds under slotKeyName. */
    static long shows(Activity activity, String slotKeyName) {
        return iraqis.showCount(activity, pref(slotKeyName));
    }

    /** The day part of the daily counters' keys. */
    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
