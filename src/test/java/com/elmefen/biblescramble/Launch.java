package com.elmefen.biblescramble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a player does: the launcher activity, its preload, then the play button.
 */
final class Launch {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity from the launcher intent, after its 200 ms preload has run. */
    static MainActivity main() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }

    /** The game screen reached through the play button and DownloadAppList. */
    static ScrambleActivity game() {
        MainActivity main = main();
        main.playButton.performClick();
        DownloadAppList download = start(DownloadAppList.class, main);
        return start(ScrambleActivity.class, download);
    }

    /** Builds the activity that from started last, checking that it is of the given class. */
    static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + intent.getComponent() + ", not " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int intPref(String key) {
        return PrefsHelper.getIntValue(key, context());
    }

    static String charPref(String key) {
        return PrefsHelper.getCharValue(key, context());
    }
}
