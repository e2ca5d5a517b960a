/*
 * Test helpers that drive the app through the same screens a player would. Each next activity is
 * built from the intent the previous one started. The helpers also read prefs, find tiles and
 * deliver drag events by hand. Every start is consumed when it is read, so each helper expects the
 * start it asks for to be next.
 */
package com.elmefen.biblescramble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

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
        // Idling the main looper for 200 ms lets the preload posted by MainActivity run, so the
        // words file and the built-in app list exist before any game starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }

    /** The game screen reached through the play button and DownloadAppList. */
    static ScrambleActivity game() {
        MainActivity main = main();
        main.playButton.performClick();
        // DownloadAppList starts the game itself, so the game intent is read from it and not from
        // main.
        DownloadAppList download = start(DownloadAppList.class, main);
        return start(ScrambleActivity.class, download);
    }

    /** The menu opened from the game screen's menu button. */
    static MenusActivity menu(ScrambleActivity game) {
        game.menuButton.performClick();
        return start(MenusActivity.class, game);
    }

    /** The class name of the activity that `from` started last. */
    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Builds the activity that `from` started last, checking that it is of the given class. */
    static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A start of another class fails here, naming both classes, instead of failing later with
        // a cast error.
        if (!intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + intent.getComponent() + ", not " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a drag event to the view's own drag listener, as the framework does. */
    static void drag(View target, DragEvent event) {
        // View offers no getter for its drag listener, so the listener is read by reflection from
        // the private fields that hold it.
        View.OnDragListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        listener.onDrag(target, event);
    }

    /** Drops the tile on the target, as the end of a drag does. */
    static void drop(View target, View tile) {
        drag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(tile).build());
    }

    /** The tile of the given letter on the game screen. */
    static ImageView tile(ScrambleActivity game, char letter) {
        // Tile ids are letter char codes, so passing 'S' finds the S tile.
        return (ImageView) game.findViewById(letter);
    }

    /** Drops the answer's tiles on the slots in order. */
    static void solve(ScrambleActivity game) {
        // Pref "4" holds the current answer, and slot i has id 4200 plus i: SERVANT puts S in 4200
        // and T in 4206.
        String answer = charPref("4");
        for (int i = 0; i < answer.length(); i++)
            drop(game.findViewById(4200 + i), tile(game, answer.charAt(i)));
    }

    static int intPref(String key) {
        return PrefsHelper.getIntValue(key, context());
    }

    static String charPref(String key) {
        return PrefsHelper.getCharValue(key, context());
    }
}
