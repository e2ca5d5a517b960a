/*
 * Shows a rating prompt over its own layout as soon as it is created, and each button records the
 * choice in preferences. ScoreActivity opens this screen when its counter under key 10 reaches 200
 * and key 11 is neither NEVER nor RATING. The stored choice therefore decides whether the prompt
 * can come back.
 */
package com.elmefen.biblescramble;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import android.support.v7.app.AppCompatActivity;

public class RateMe extends AppCompatActivity {



    public void showRatingDialog(String title, String body) {
        // we are building the object in this code
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(body);
        // we are adding buttons to our popup dialog box
        alertBuilder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // you can capture positive button click here
                PrefsHelper.putCharValue("11", "RATING", getApplicationContext());
                // RATING stops later prompts. The store app is tried first, with the web store
                // page as the fallback when no app handles the store link. Only finish is called
                // here, so the ScoreActivity left open beneath this screen comes back.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getResources().getText(R.string.package_name).toString().trim())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getResources().getText(R.string.package_name).toString().trim())));
                }

                finish();

            }
        });

        alertBuilder.setNeutralButton("Remind Me Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // you can capture neutral button click here
                PrefsHelper.putIntValue("10", 0, getApplicationContext());
                // Key 10 was just reset to 0, which restarts the count, so ScoreActivity prompts
                // again after another 200 advances.
                Intent intent = new Intent(getApplicationContext(), ScrambleActivity.class);
                startActivityForResult(intent, 0);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        alertBuilder.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // you can capture negative button click here
                PrefsHelper.putCharValue("11", "NEVER", getApplicationContext());
                // NEVER stops later prompts, and play continues in a new ScrambleActivity.
                Intent intent = new Intent(getApplicationContext(), ScrambleActivity.class);
                startActivityForResult(intent, 0);
                finish();
                overridePendingTransition(0, 0);
            }

        });



        alertBuilder.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rateme);

        showRatingDialog("Rate Our Game","Thank you for playing our game. If you would like to show your support, please take a moment to review this app.");
    }


}
