/*
 * Shows the result screen after each solved word and moves play on. onCreate builds everything in
 * code. It draws a heading of letter tiles chosen by the hint kind under key 5, then the current
 * verse from key 9 on a scroll sized by its length. Below that come rows for the verse count (key
 * 16) and the hint counters (keys 7 and 8). The Next button shows a loaded interstitial ad, whose
 * close handler calls advanceToNext, or else calls advanceToNext directly. When key 6 equals the
 * line count of AllWords.txt, the heading and button change and key 6 is reset to 0.
 */
package com.elmefen.biblescramble;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import android.support.v7.app.AppCompatActivity;

public class ScoreActivity extends AppCompatActivity {

    private String encodedAdUnit = "4059397718453977459245921845459247974018184521732091233720092255196821732009196821322132196821322009225523371927205021322255217323372337225522962132" +
            "2009";

    private InterstitialAd interstitialAd;

    private int screenHeight;
    private int screenWidth;
    private int quoteHeight;

    static int ROOT_ID = 2000;
    RelativeLayout rootLayout;

    static int SCROLL_ID = 2001;
    RelativeLayout quoteLayout;
    TextView verseText;

    ImageButton nextButton;

    int letterWidth;

    /**
     * Requests from the emulator and from the listed devices are marked as test requests. An ad is
     * requested only when key 12 is FULLPAGE and at least 12 advances have been counted under key
     * 13 since the last ad closed.
     */
    private void setupAds() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("B81DBAF4DC8710BDE1B35BEF70A4F60E")
                .addTestDevice("03F8EC5A9EEF8A532963A936D553E793")
                .addTestDevice("C10E18E4BB13B76911A1891578740FBE")
                .addTestDevice("F7D407D74C9EEFFC71D89F481FC2BFF0")
                .addTestDevice("67F38C343834F3FA5336D8BEF8DF57E9")
                .addTestDevice("49E24E4FE0FF51F64C562ED839D223F3")
                .addTestDevice("F93CD59667759A4C06C0F9E2D4792EC2")
                .build();

        int adDisplayCount = PrefsHelper.getIntValue("13", getApplicationContext());
        String ad = PrefsHelper.getCharValue("12", getApplicationContext());

        if (ad.equals("FULLPAGE")) {
            if (adDisplayCount >= 12) {
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Adds one advance to key 13 and one to key 10. RateMe opens only when key 10 reaches exactly
     * 200 and key 11 is neither NEVER nor RATING. In that case this screen stays open beneath and
     * the button gets its unpressed image back. Every other case opens ScrambleActivity and
     * finishes.
     */
    private void advanceToNext() {

        int adDisplayCount = PrefsHelper.getIntValue("13", getApplicationContext());
        PrefsHelper.putIntValue("13", adDisplayCount + 1, getApplicationContext());

        int progressCounter = PrefsHelper.getIntValue("10", getApplicationContext());
        progressCounter = progressCounter + 1;
        PrefsHelper.putIntValue("10", progressCounter, getApplicationContext());

        if (progressCounter == 200) {
            if (PrefsHelper.getCharValue("11", getApplicationContext()).equals("NEVER")) {
                Intent intent = new Intent(getApplicationContext(), ScrambleActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else if (PrefsHelper.getCharValue("11", getApplicationContext()).equals("RATING")) {
                Intent intent = new Intent(getApplicationContext(), ScrambleActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else {
                nextButton.setBackgroundResource(R.drawable.nextblocks);
                Intent intent = new Intent(getApplicationContext(), RateMe.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), ScrambleActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Line count of the word file; key 6 equal to this value marks the last word.
        int wordsLen = TextFileReader.countLines("AllWords.txt");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(WordDecoder.decode(encodedAdUnit));
        // Closing the ad resets the counter before advancing, so advanceToNext leaves it at 1.
        // With FULLPAGE chosen, it reaches 12 again after 11 more advances, and the next score
        // screen loads an ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                PrefsHelper.putIntValue("13", 0, getApplicationContext());
                advanceToNext();
            }
        });

        // Runs after the ad unit and listener are set, because setupAds may load the ad.
        setupAds();

        //find out screen dimensions
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;


        //create root layout for whole screen
        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setId(ROOT_ID);
        rootLayout.setBackgroundResource(R.drawable.mainbgdarker);

        setContentView(rootLayout, rootLayoutParams);


        nextButton = new ImageButton(this);
        // Same proportions as the splash play button, but with a bottom margin of 5% of the screen
        // height.
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams((int) (screenWidth * 0.74), (int) (screenWidth * .145));
        playParams.setMargins(0, 0, 0, (int) (screenHeight * 0.05));
        nextButton.setLayoutParams(playParams);
        playParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Captured once here, before key 6 is reset at the end of onCreate, so the click handler
        // still sees the last-word state.
        final boolean lastWord = PrefsHelper.getIntValue("6", getApplicationContext()) == wordsLen;
        if (lastWord) {
            nextButton.setBackgroundResource(R.drawable.playblocks);
        } else {
            nextButton.setBackgroundResource(R.drawable.nextblocks);
        }

        rootLayout.addView(nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (lastWord) {
                    nextButton.setBackgroundResource(R.drawable.playblocksdown);
                } else {
                    nextButton.setBackgroundResource(R.drawable.nextblocksdown);
                }

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    advanceToNext();
                }
            }

        });




        String scoreText = "";

        // Key 5 holds the hint kind set by the hint menu; any other value leaves the heading empty
        // and no tiles are drawn. Key 5 is cleared right afterwards, so the next word shows WELL
        // DONE! unless a hint is taken.
        if (PrefsHelper.getCharValue("5", getApplicationContext()).equals("WORD")) {
            scoreText = "TOUGH ONE";
        }
        if (PrefsHelper.getCharValue("5", getApplicationContext()).equals("SINGLE")) {
            scoreText = "SMALL HINT";
        }
        if (PrefsHelper.getCharValue("5", getApplicationContext()).equals("")) {
            scoreText = "WELL DONE!";
        }

        PrefsHelper.putCharValue("5", "", getApplicationContext());

        // The last word replaces whichever heading was chosen above.
        if (PrefsHelper.getIntValue("6", getApplicationContext()) == wordsLen) {
            scoreText = "!!!THE END!!!";
            Toast.makeText(getApplicationContext(), "Congratulations!!!", Toast.LENGTH_LONG).show();
        }

        //letter tiles

        letterWidth = screenWidth / (scoreText.length() + 1);

        // Tiles are screenWidth/(length+1) wide, leaving one tile of slack. For WELL DONE! on a
        // 1080 px screen, the width is 98 and the starting margin 24.
        int letterMargin = (int) (letterWidth * .25);

        for (int y = 0; y < scoreText.length(); y++) {

            // Each space adds half a tile to the margin and pulls every later tile left, so a
            // space takes half a tile. In WELL DONE!, the D at index 5 gets the offset 98*6 - (24
            // + 49) = 515.
            if (scoreText.charAt(y) == ' ') {
                letterMargin = letterMargin + (letterWidth / 2);
            } else {
                LetterTile tile = new LetterTile(scoreText.charAt(y), this, letterWidth, letterWidth * (y + 1) - letterMargin, screenHeight / 20, false);
                rootLayout.addView(tile.getImageView());
            }


        }



        //set quote height by quote length
        String quote = PrefsHelper.getCharValue("9", getApplicationContext());
        // Longer verses get a taller scroll, and each later check overrides the earlier ones. A
        // 180-character verse is under 260 and 210 but not 165, so it takes 40% of the screen
        // height. Lengths of 260 or more keep 50%.
        quoteHeight = (int)(screenHeight * .5);
        if(quote.length() < 260) {
            quoteHeight = (int)(screenHeight * .45);
        }
        if(quote.length() < 210) {
            quoteHeight = (int)(screenHeight * .40);
        }
        if(quote.length() < 165) {
            quoteHeight = (int)(screenHeight * .35);
        }
        if(quote.length() < 125) {
            quoteHeight = (int)(screenHeight * .30);
        }

        quoteLayout = new RelativeLayout(this);
        quoteLayout.setId(SCROLL_ID);
        RelativeLayout.LayoutParams quoteLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, quoteHeight);
        // A top margin of two heading tile widths keeps the scroll below the heading row.
        quoteLayoutParams.setMargins(0, letterWidth * 2, 0, 0);
        quoteLayout.setLayoutParams(quoteLayoutParams);
        quoteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        quoteLayout.setBackgroundResource(R.drawable.scroll);
        rootLayout.addView(quoteLayout);


        verseText = new TextView(this);
        // The verse record is pipe-separated and needs at least five fields. Fields 0, 1 and 2 are
        // shown as (book chapter:verse), followed by field 4 as the text; field 3 is not used.
        String[] verseData = quote.split("\\|");
        String book = verseData[0];
        String chapter = verseData[1];
        String verse = verseData[2];
        String content = verseData[4];

        verseText.setText("(" + book + " " + chapter + ":" + verse + ")  " + content);

        //NOTE: left and right margins of the verse text inside the scroll, as a fraction of the screen width
        RelativeLayout.LayoutParams textParam1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins((int) (screenWidth * .09), 0, (int) (screenWidth * .09), 0);
        verseText.setLayoutParams(textParam1);
        //NOTE: This sets the text size of the quote
        verseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        // Applies to the same lengths that get the 50% scroll, with smaller text for the longest
        // verses.
        if (quote.length() >= 260) {
            verseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        }
        verseText.setTextColor(Color.BLACK);
        verseText.setGravity(Gravity.CENTER);


        textParam1.addRule(RelativeLayout.CENTER_IN_PARENT);

        quoteLayout.addView(verseText);



        // Uses the heading's letterWidth, so it must be computed before letterWidth is reassigned
        // below. The first row starts where the scroll ends.
        int nextLayoutTop = (letterWidth * 2) + quoteHeight;

        String resultsLabel = "VERSES " + PrefsHelper.getIntValue("16", getApplicationContext()) + " ";

        // Each row resizes its tiles to fit its own label plus one tile of slack, so longer labels
        // get smaller tiles.
        letterWidth = screenWidth / (resultsLabel.length() + 1);

        for (int y = 0; y < resultsLabel.length(); y++) {

            if (resultsLabel.charAt(y) == ' ') {
                letterMargin = letterMargin + (letterWidth / 2);
            } else {
                // Row tiles sit at letterWidth*(y+1) with no margin subtracted, so a space here
                // leaves a full tile gap.
                LetterTile tile = new LetterTile(resultsLabel.charAt(y), this, letterWidth, letterWidth * (y + 1), nextLayoutTop, false);
                rootLayout.addView(tile.getImageView());
            }


        }


        // The next row goes below this row's tiles plus 1/25 of the screen height.
        nextLayoutTop = nextLayoutTop + letterWidth + (screenHeight / 25);


        resultsLabel = "HINT LETTERS TAKEN " + PrefsHelper.getIntValue("7", getApplicationContext()) + " ";

        letterWidth = screenWidth / (resultsLabel.length() + 1);

        for (int y = 0; y < resultsLabel.length(); y++) {

            if (resultsLabel.charAt(y) == ' ') {
                letterMargin = letterMargin + (letterWidth / 2);
            } else {
                LetterTile tile = new LetterTile(resultsLabel.charAt(y), this, letterWidth, letterWidth * (y + 1), nextLayoutTop, false);
                rootLayout.addView(tile.getImageView());
            }


        }


        // Steps down 1/20 of the screen height for the last row.
        nextLayoutTop = nextLayoutTop + (screenHeight / 20);


        resultsLabel = "HINT WORDS TAKEN " + PrefsHelper.getIntValue("8", getApplicationContext()) + " ";

        letterWidth = screenWidth / (resultsLabel.length() + 1);

        for (int y = 0; y < resultsLabel.length(); y++) {

            if (resultsLabel.charAt(y) == ' ') {
                letterMargin = letterMargin + (letterWidth / 2);
            } else {
                LetterTile tile = new LetterTile(resultsLabel.charAt(y), this, letterWidth, letterWidth * (y + 1), nextLayoutTop, false);
                rootLayout.addView(tile.getImageView());
            }


        }



        // The reset comes after every read of key 6 above, so the heading and lastWord both saw
        // the last-word value.
        if (PrefsHelper.getIntValue("6", getApplicationContext()) == wordsLen) {
            PrefsHelper.putIntValue("6", 0, getApplicationContext());
        }


    }

}
