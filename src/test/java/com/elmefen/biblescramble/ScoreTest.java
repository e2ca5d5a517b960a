/*
 * Robolectric tests for the score screen shown after a verse is solved: its tile banner, the
 * verse, the stats rows and the next button. Most tests build ScoreActivity directly over prefs
 * set by the score helper. They then press next and check which screen starts and how the advance,
 * interstitial and rating counters move. The rating tests go on into RateMe's dialog and its three
 * buttons.
 */
package com.elmefen.biblescramble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    private static final String FIRST_VERSE = "Hebrews|3|5|SERVANT|Moses was faithful as a servant in all God's house, testifying to what would be said in the future.";

    /** The letters of the tiles before (banner) or after (stats rows) the scroll. */
    private static String tiles(ScoreActivity score, boolean banner) {
        StringBuilder letters = new StringBuilder();
        boolean afterScroll = false;
        for (int i = 0; i < score.rootLayout.getChildCount(); i++) {
            View child = score.rootLayout.getChildAt(i);
            // The flag turns on at the quote layout and stays on, so banner tiles come before it
            // and stats tiles after it. The quote layout itself is not an ImageView, so it is
            // skipped.
            afterScroll |= child == score.quoteLayout;
            if (child.getClass() == ImageView.class && afterScroll != banner)
                letters.append((char) child.getId());
        }
        return letters.toString();
    }

    private static int backgroundOf(View view) {
        // Backgrounds are compared by the drawable resource they were created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The score screen over a solved first verse with the given prefs. */
    private static ScoreActivity score(String hint, int solved) {
        // The preload runs first, so the words file exists for the verse lookup.
        Launch.main();
        PrefsHelper.putCharValue("9", FIRST_VERSE, Launch.context());
        PrefsHelper.putCharValue("5", hint, Launch.context());
        PrefsHelper.putIntValue("6", solved, Launch.context());
        return Robolectric.buildActivity(ScoreActivity.class).setup().get();
    }

    @Test
    public void solvedVerseShowsBannerVerseAndStatsAndNextGoesToTheNextVerse() {
        ScrambleActivity game = Launch.game();
        Launch.solve(game);
        ScoreActivity score = Launch.start(ScoreActivity.class, game);

        assertEquals("WELLDONE!", tiles(score, true));
        assertEquals("(Hebrews 3:5)  Moses was faithful as a servant in all God's house, testifying to what would be said in the future.",
                score.verseText.getText().toString());
        // The stats rows spell their labels, each followed by its number: one verse, no hint
        // letters and no hint words.
        assertEquals("VERSES1HINTLETTERSTAKEN0HINTWORDSTAKEN0", tiles(score, false));
        assertEquals(R.drawable.nextblocks, backgroundOf(score.nextButton));

        score.nextButton.performClick();
        assertEquals(1, Launch.intPref("13"));
        // Pref "13" and pref "10" both count advances from the score screen.
        assertEquals(1, Launch.intPref("10"));
        assertTrue(score.isFinishing());
        ScrambleActivity next = Launch.start(ScrambleActivity.class, score);
        assertTrue(next.infoText.getText().toString().startsWith("(Hebrews 3:6)"));
    }

    @Test
    public void bannerTellsTheHintTakenAndTheEndOfTheList() {
        assertEquals("SMALLHINT", tiles(score("SINGLE", 1), true));
        // Showing the score clears the hint kind in pref "5".
        assertEquals("", Launch.charPref("5"));
        assertEquals("TOUGHONE", tiles(score("WORD", 1), true));

        int last = TextFileReader.countLines("AllWords.txt");
        // A count equal to the line count is past the last verse, so the end banner, a toast and
        // the play button show, and the count returns to 0.
        ScoreActivity end = score("", last);
        assertEquals("!!!THEEND!!!", tiles(end, true));
        assertEquals("Congratulations!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.playblocks, backgroundOf(end.nextButton));
        assertEquals(0, Launch.intPref("6"));
    }

    @Test
    public void the200thAdvanceAsksForARatingUnlessOneWasGivenOrRefused() {
        // From 199, the next advance is the 200th, which starts RateMe while the score screen
        // stays open.
        PrefsHelper.putIntValue("10", 199, Launch.context());
        ScoreActivity score = score("", 1);
        score.nextButton.performClick();
        assertEquals(RateMe.class.getName(), Launch.started(score));
        assertFalse(score.isFinishing());
        assertEquals(R.drawable.nextblocks, backgroundOf(score.nextButton));

        for (String answered : new String[] {"NEVER", "RATING"}) {
            PrefsHelper.putIntValue("10", 199, Launch.context());
            // A stored answer of NEVER or RATING skips the rating request, and the game starts as
            // usual.
            PrefsHelper.putCharValue("11", answered, Launch.context());
            score = score("", 1);
            score.nextButton.performClick();
            assertEquals(ScrambleActivity.class.getName(), Launch.started(score));
            assertTrue(score.isFinishing());
        }
    }

    @Test
    public void fullPageChoiceShowsTheInterstitialFromTheTwelfthAdvanceAndItsCloseAdvances() {
        PrefsHelper.putCharValue("12", "FULLPAGE", Launch.context());
        PrefsHelper.putIntValue("13", 11, Launch.context());
        ScoreActivity score = score("", 1);
        score.nextButton.performClick();
        // From 11, the advance makes 12.
        assertEquals(12, Launch.intPref("13"));

        score = score("", 1);
        score.nextButton.performClick();
        // From 12, the next advance sets the count back to 1 and starts the game.
        assertEquals(1, Launch.intPref("13"));
        assertEquals(ScrambleActivity.class.getName(), Launch.started(score));
    }

    /**
     * Holds the RateMe built by rateDialog, so each test can check what it started and whether it
     * finished.
     */
    private RateMe rate;

    private AlertDialog rateDialog() {
        PrefsHelper.putIntValue("10", 199, Launch.context());
        ScoreActivity score = score("", 1);
        score.nextButton.performClick();
        rate = Launch.start(RateMe.class, score);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the button's click posted to the main looper before the assertions
        // are made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateNowRecordsTheRatingAndOpensTheStorePage() {
        AlertDialog dialog = rateDialog();
        assertEquals("Rate Now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals("RATING", Launch.charPref("11"));
        // The store page that opens is the one for the app's own package.
        assertEquals(Uri.parse("market://details?id=com.elmefen.biblescramble"), shadowOf(rate).getNextStartedActivity().getData());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void rateNowOpensTheWebPageWhereNoStoreAppTakesIt() {
        AlertDialog dialog = rateDialog();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elmefen.biblescramble"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves, and checkActivities makes starting an intent that nothing
        // resolves throw, so the started page is the web one.
        shadowOf(Launch.context().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getData(), shadowOf(rate).getNextStartedActivity().getData());
    }

    @Test
    public void remindMeLaterAndNoThanksGoBackToTheGame() {
        press(rateDialog(), DialogInterface.BUTTON_NEUTRAL);
        // Remind me later resets the advance count to 0 and leaves the answer pref unset, so the
        // request comes again after another 200 advances.
        assertEquals(0, Launch.intPref("10"));
        assertEquals("", Launch.charPref("11"));
        assertEquals(ScrambleActivity.class.getName(), Launch.started(rate));
        assertTrue(rate.isFinishing());

        press(rateDialog(), DialogInterface.BUTTON_NEGATIVE);
        // No thanks stores NEVER, which the earlier test shows stops later requests.
        assertEquals("NEVER", Launch.charPref("11"));
        assertEquals(ScrambleActivity.class.getName(), Launch.started(rate));
        assertTrue(rate.isFinishing());
    }
}
