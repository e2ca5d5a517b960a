/*
 * Robolectric tests for the launcher's preload. It writes the verse file under AppState.filesPath
 * and seeds the app list in pref "14". It does so again only when pref "15" holds a different
 * value.
 */
package com.elmefen.biblescramble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static List<String> allWords() throws Exception {
        return Files.readAllLines(new File(AppState.filesPath, "AllWords.txt").toPath());
    }

    @Test
    public void launcherShowsPlayAndPreloadWritesVersesAndAppList() throws Exception {
        MainActivity main = Launch.main();

        assertEquals(main.getFilesDir().getPath() + "/", AppState.filesPath);
        assertEquals(View.VISIBLE, main.playButton.getVisibility());
        assertTrue(main.rootLayout.getChildAt(0) instanceof ImageButton);
        // The preload also writes a small text file, which is checked by its content.
        assertEquals("sam the man", new String(Files.readAllBytes(new File(AppState.filesPath, "sam.test").toPath())));

        List<String> verses = allWords();
        assertTrue(verses.get(0).startsWith("Hebrews|3|5|SERVANT|"));
        assertTrue(verses.get(verses.size() - 1).startsWith("Revelation|22|21|JESUS|"));
        // Pref "15" is 1 once the files are written.
        assertEquals(1, Launch.intPref("15"));
        assertTrue(Launch.charPref("14").startsWith("Hangman Games|Christmas Hangman Game|"));
    }

    @Test
    public void sameVersionWritesNothingAndAnotherRewritesOnce() throws Exception {
        Launch.main();
        int count = allWords().size();

        Launch.main();
        assertEquals(count, allWords().size());

        // Any other value makes the preload rewrite the verses once, replacing the file rather
        // than adding to it, and then store 1 again.
        PrefsHelper.putIntValue("15", 7, Launch.context());
        Launch.main();
        assertEquals(count, allWords().size());
        assertEquals(1, Launch.intPref("15"));
    }

    @Test
    public void preloadKeepsAStoredListOf200CharactersOrMore() {
        // This list is longer than 200 characters, so the preload leaves it in place.
        String stored = "Long|List|com.example.kept|" + "x".repeat(200) + "|";
        PrefsHelper.putCharValue("14", stored, Launch.context());
        Launch.main();
        assertEquals(stored, Launch.charPref("14"));
    }
}
