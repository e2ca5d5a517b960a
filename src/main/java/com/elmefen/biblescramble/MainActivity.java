/*
 * Shows the splash screen with a play button that opens DownloadAppList and closes this screen.
 * Every onCreate records the app's private files directory in AppState.filesPath and posts
 * preloadRunnable to run 200 ms later. That runnable migrates the word file and seeds a built-in
 * app list under key 14 when the stored one is too short. A test file is written only on a fresh
 * start. DownloadAppList may later overwrite key 14 with a downloaded list, using the same
 * 200-character threshold.
 */
package com.elmefen.biblescramble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.OutputStreamWriter;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    int screenHeight;
    int screenWidth;
    RelativeLayout rootLayout;
    ImageButton playButton;

    private Handler handler = new Handler();
    /**
     * Runs on the main thread, because handler was created there. The default list has six entries
     * of four pipe-separated fields each: group, name, package and description. When
     * OtherAppsGroupedForm splits it, the trailing pipe adds no field, which gives 24 fields.
     */
    private Runnable preloadRunnable = new Runnable() {
        @Override
        public void run() {
            DataMigrator.migrate("AllWords.txt", getApplicationContext());

            String groupApps = PrefsHelper.getCharValue("14", getApplicationContext());
            // A stored list under 200 characters counts as missing, matching the threshold
            // DownloadAppList uses before saving a download.
            if (groupApps.length() < 200) {
                PrefsHelper.putCharValue("14", "Hangman Games|Christmas Hangman Game|com.sampleco.christmashangman|" +
                                "Hangman game of christmas words and phrases|Hangman Games|Easter Hangman|" +
                                "com.demostudio.easterhangman|Hangman game of Easter related words and phrases|" +
                                "Word Search Puzzles|Christmas Word Search|com.sampleco.christmaswordsearch|" +
                                "Word search puzzle of christmas words|Word Search Puzzles|Easter Word Search|" +
                                "com.demostudio.easterwordsearch|Word search puzzle of Easter related words|"
                        , getApplicationContext());

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        //create root layout for whole screen
        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setBackgroundResource(R.drawable.splashscreen);

        setContentView(rootLayout, rootLayoutParams);


        playButton = new ImageButton(this);
        // Both sizes come from screen width, so the button keeps its shape. On a 1080x1920 screen
        // it is 799x156 px, with a 144 px bottom margin.
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams((int) (screenWidth * 0.74), (int) (screenWidth * .145));
        playParams.setMargins(0, 0, 0, (int) (screenHeight * 0.075));
        playButton.setLayoutParams(playParams);
        playParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        playButton.setBackgroundResource(R.drawable.playblocks);
        rootLayout.addView(playButton);
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Shows the pressed image before leaving. This screen is finished, so Back from
                // the next screen does not return here.
                playButton.setBackgroundResource(R.drawable.playblocksdown);

                Intent intent = new Intent(getApplicationContext(), DownloadAppList.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }
        });

        // The trailing slash lets callers append a file name directly.
        AppState.filesPath = getApplicationContext().getFilesDir().getPath() + "/";
        // Runs only on a fresh start, not when the activity is recreated from saved state. Any
        // failure is shown in a long toast and startup goes on.
        if (savedInstanceState == null) {

            try {

                OutputStreamWriter osw = new OutputStreamWriter(
                        this.openFileOutput("sam.test", Context.MODE_PRIVATE));

// Write the string to the file
                osw.write("sam the man");

// close the stream, to ensure the data actually gets
// written.
                osw.close();


            } catch (Throwable t) {
                Toast.makeText(getApplicationContext(),
                        "Main Activity Ex: " + t.toString(), Toast.LENGTH_LONG)
                        .show();
            }
        }

        // Posted on every onCreate, including recreation, so the list check runs each time.
        handler.postDelayed(preloadRunnable, 200);

    }



}
