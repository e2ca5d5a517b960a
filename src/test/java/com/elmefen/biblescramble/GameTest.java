/*
 * Robolectric tests for the game screen, reached through Launch.game with the first verse of the
 * words file. Tiles are ImageViews whose ids are the char codes of their letters, and slots are
 * RelativeLayouts with ids counting up from 4200. The helpers therefore read the screen back as
 * letter strings. Drops and drag locations are sent straight to each view's drag listener. The
 * tests then check the prefs written as tiles are placed, hints are taken and menus are used.
 */
package com.elmefen.biblescramble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static final String FIRST_VERSE = "Hebrews|3|5|SERVANT|Moses was faithful as a servant in all God's house, testifying to what would be said in the future.";

    private static String tileLetters(RelativeLayout layout) {
        StringBuilder letters = new StringBuilder();
        // An exact class match keeps out subclasses such as ImageButton, and the positive-id check
        // keeps out views with no id, whose id is View.NO_ID.
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i).getClass() == ImageView.class && layout.getChildAt(i).getId() > 0)
                letters.append((char) layout.getChildAt(i).getId());
        return letters.toString();
    }

    private static RelativeLayout slot(ScrambleActivity game, int index) {
        return (RelativeLayout) game.findViewById(4200 + index);
    }

    private static String hints(ScrambleActivity game) {
        StringBuilder hints = new StringBuilder();
        // Seven slots match the seven-letter first answer. Each TextView found adds its slot index
        // and then its text, so hints in slots 0 and 1 read "0S1E".
        for (int i = 0; i < 7; i++)
            for (int j = 0; j < slot(game, i).getChildCount(); j++)
                if (slot(game, i).getChildAt(j) instanceof TextView)
                    hints.append(i).append(((TextView) slot(game, i).getChildAt(j)).getText());
        return hints.toString();
    }

    private static void dragOver(View view, float x, float y) {
        Launch.drag(view, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION).setX(x).setY(y).build());
    }

    @Test
    public void gameScreenShowsTheBlankedVerseTilesSlotsLogoMenuAndBanner() {
        ScrambleActivity game = Launch.game();

        assertEquals("(Hebrews 3:5)  Moses was faithful as a _______ in all God's house, testifying to what would be said in the future.",
                game.infoText.getText().toString());
        assertSame(game.scrollLayout, game.infoText.getParent());
        assertEquals("SERVANT", Launch.charPref("4"));
        assertEquals("SERVANT", tileLetters(game.gameLayout));
        for (int i = 0; i < 7; i++) {
            int[] rules = ((RelativeLayout.LayoutParams) slot(game, i).getLayoutParams()).getRules();
            // Every slot sits above view 4101, and each later slot sits right of the one before
            // it: slot 3, for example, is right of 4202.
            assertEquals(4101, rules[RelativeLayout.ABOVE]);
            if (i > 0)
                assertEquals(4199 + i, rules[RelativeLayout.RIGHT_OF]);
        }
        // Seven letters give slot ids 4200 to 4206 only.
        assertNull(game.findViewById(4207));
        assertSame(game.gameLayout, game.logoView.getParent());
        assertSame(game.gameLayout, game.menuButton.getParent());
        assertSame(game.gameLayout, game.adView.getParent());
        assertSame(AdSize.BANNER, game.adView.getAdSize());
        assertEquals(AdSize.BANNER.getHeightInPixels(game), Launch.intPref("1"));
        // The first verse loads no ad; the banner loads only after enough solved verses, as a
        // later test shows.
        assertNull(game.adView.getAdRequest());
    }

    @Test
    public void aMissingWordsFileOrACountPastTheLastLineRestartsTheGameAtTheFirstVerse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.playButton.performClick();
        // This MainActivity was built without the 200 ms preload idle, so the words file is not
        // written yet and the game finishes at once. After idling, the game it starts again shows
        // the first verse.
        ScrambleActivity early = Launch.start(ScrambleActivity.class, Launch.start(DownloadAppList.class, main));
        assertTrue(early.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("SERVANT", tileLetters(Launch.start(ScrambleActivity.class, early).gameLayout));

        // A count equal to the line count is one past the last verse, so the game resets pref "6"
        // to 0 and starts again.
        PrefsHelper.putIntValue("6", TextFileReader.countLines("AllWords.txt"), Launch.context());
        ScrambleActivity past = Launch.game();
        assertTrue(past.isFinishing());
        assertEquals(0, Launch.intPref("6"));
        assertEquals("SERVANT", tileLetters(Launch.start(ScrambleActivity.class, past).gameLayout));
    }

    @Test
    public void bannerLoadsOnlyWithBannerChoiceAfterFiveSolvedAndCapitalisedAnswersAreBlanked() {
        // Six solved is past the five the banner needs, and count 2 picks the third verse.
        PrefsHelper.putIntValue("17", 6, Launch.context());
        PrefsHelper.putIntValue("6", 2, Launch.context());
        ScrambleActivity game = Launch.game();
        assertNotNull(game.adView.getAdRequest());
        // Blanking also finds the answer where the verse capitalises it.
        assertEquals("(Hebrews 3:7)  So, as the Holy _______ says: \"Today, if you hear his voice,", game.infoText.getText().toString());

        PrefsHelper.putCharValue("12", "FULLPAGE", Launch.context());
        assertNull(Launch.game().adView.getAdRequest());
    }

    @Test
    public void tilesSpellingTheAnswerInTheSlotsOpenTheScoreScreen() {
        ScrambleActivity game = Launch.game();
        Launch.solve(game);

        assertSame(slot(game, 6), Launch.tile(game, 'T').getParent());
        assertEquals(1, Launch.intPref("6"));
        assertEquals(1, Launch.intPref("16"));
        assertEquals(1, Launch.intPref("17"));
        assertEquals(0, Launch.intPref("2"));
        assertEquals("YES", Launch.charPref("3"));
        assertEquals(FIRST_VERSE, Launch.charPref("9"));
        assertTrue(game.isFinishing());
        assertEquals(ScoreActivity.class.getName(), Launch.started(game));
    }

    @Test
    public void dropsOnTheGameAreaMoveTheTileClampedAndOccupiedSlotsRefuseAndWrongOrderOpensNothing() {
        ScrambleActivity game = Launch.game();
        ImageView tile = Launch.tile(game, 'S');
        // A drop centres the tile on the last drag location, so each margin is the location less
        // half a block.
        int half = game.blockSize / 2;
        int width = game.getResources().getDisplayMetrics().widthPixels;

        dragOver(game.gameLayout, 100, 120);
        Launch.drop(game.gameLayout, tile);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tile.getLayoutParams();
        assertEquals(100 - half, params.leftMargin);
        assertEquals(120 - half, params.topMargin);
        // An x past the screen width clamps the left margin to the width less one block. A y of 1
        // less half a block goes negative and clamps to 0.
        dragOver(game.gameLayout, width + 50, 1);
        Launch.drop(game.gameLayout, tile);
        params = (RelativeLayout.LayoutParams) tile.getLayoutParams();
        assertEquals(width - 2 * half, params.leftMargin);
        assertEquals(0, params.topMargin);

        Launch.drop(slot(game, 0), Launch.tile(game, 'E'));
        ImageView refused = Launch.tile(game, 'S');
        refused.setVisibility(View.INVISIBLE);
        // Slot 0 already holds E, so this drop is refused: the tile stays in the game area and is
        // made visible again.
        Launch.drop(slot(game, 0), refused);
        assertSame(game.gameLayout, refused.getParent());
        assertEquals(View.VISIBLE, refused.getVisibility());
        assertEquals(1, slot(game, 0).getChildCount());

        // The slots now read E, S, R, V, A, N, T. All are filled but they do not spell SERVANT, so
        // no verse is counted and nothing starts.
        Launch.drop(slot(game, 1), refused);
        for (int i = 2; i < 7; i++)
            Launch.drop(slot(game, i), Launch.tile(game, "SERVANT".charAt(i)));
        assertEquals(0, Launch.intPref("6"));
        assertNull(shadowOf(game).getNextStartedActivity());

        refused.setVisibility(View.INVISIBLE);
        // A touch down on the game area makes the hidden tile visible again.
        game.gameLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, refused.getVisibility());
    }

    @Test
    public void menuButtonAndMenuKeyOpenTheMenuWhoseHintsAreDrawnOnceInTheSlots() {
        ScrambleActivity game = Launch.game();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        ShadowActivity.IntentForResult byKey = shadowOf(game).getNextStartedActivityForResult();
        // The menu key starts MenusActivity for a result, with request code 77.
        assertEquals(77, byKey.requestCode);
        assertEquals(MenusActivity.class.getName(), byKey.intent.getComponent().getClassName());
        // The same start is also recorded as a plain started activity. Reading it here clears that
        // queue, so Launch.menu finds the button's start.
        shadowOf(game).getNextStartedActivity();

        for (int round = 1; round <= 2; round++) {
            MenusActivity menu = Launch.menu(game);
            ((Button) menu.findViewById(R.id.buttonSingleHint)).performClick();
            assertTrue(menu.isFinishing());
            // The menu's result is handed back to the game by hand, as Robolectric does not
            // deliver it here.
            shadowOf(game).receiveResult(menu.getIntent(), Activity.RESULT_CANCELED, null);
        }
        assertEquals("SINGLE", Launch.charPref("5"));
        assertEquals(2, Launch.intPref("2"));
        assertEquals(2, Launch.intPref("7"));
        // Two single hints give one letter each, in the first two slots, and neither repeats a
        // letter already shown.
        assertEquals("0S1E", hints(game));

        // Hint text views in the slots do not stop the tiles being dropped or the answer from
        // scoring.
        Launch.solve(game);
        assertEquals(ScoreActivity.class.getName(), Launch.started(game));
    }

    @Test
    public void wordHintFillsEverySlotAndCancelBackAndAdChoiceWork() {
        ScrambleActivity game = Launch.game();
        MenusActivity menu = Launch.menu(game);
        ((Button) menu.findViewById(R.id.buttonWordHint)).performClick();
        shadowOf(game).receiveResult(menu.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals("WORD", Launch.charPref("5"));
        // A word hint shows all seven letters at once, so pref "2" jumps to 7 while pref "8"
        // counts one word hint.
        assertEquals(7, Launch.intPref("2"));
        assertEquals(1, Launch.intPref("8"));
        assertEquals("0S1E2R3V4A5N6T", hints(game));

        menu = Launch.menu(game);
        RadioGroup choice = (RadioGroup) menu.findViewById(R.id.radioGroup);
        // Banner is the choice checked by default.
        assertEquals(R.id.radioBanner, choice.getCheckedRadioButtonId());
        ((RadioButton) menu.findViewById(R.id.radioInterstitial)).performClick();
        assertEquals("FULLPAGE", Launch.charPref("12"));
        ((Button) menu.findViewById(R.id.buttonCancel)).performClick();
        assertTrue(menu.isFinishing());

        menu = Launch.menu(game);
        choice = (RadioGroup) menu.findViewById(R.id.radioGroup);
        assertEquals(R.id.radioInterstitial, choice.getCheckedRadioButtonId());
        ((RadioButton) menu.findViewById(R.id.radioBanner)).performClick();
        // Choosing banner again clears pref "12".
        assertEquals("", Launch.charPref("12"));
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        // Cancel and back both close the menu without taking another hint.
        assertEquals(7, Launch.intPref("2"));
        assertEquals(1, Launch.intPref("8"));
    }
}
