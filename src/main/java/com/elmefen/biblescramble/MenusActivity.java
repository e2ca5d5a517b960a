/*
 * Hint and settings menu for the game. The two hint buttons record the hint kind under key 5,
 * update key 2, bump a per-kind counter (key 7 for letters, key 8 for words) and close.
 * ScoreActivity later reads key 5 to pick its heading and shows both counters. The radio group
 * mirrors key 12, which ScoreActivity checks for FULLPAGE before loading an interstitial ad. The
 * other-apps button opens OtherAppsGroupedForm on top of this menu.
 */
package com.elmefen.biblescramble;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import android.support.v7.app.AppCompatActivity;

public class MenusActivity extends AppCompatActivity {

    private RadioGroup radioGroup;

    /**
     * Closes with no transition animation, the same as the cancel button.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menusactivity);

        Button buttonCancel = findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }

        });

        Button buttonOtherApps = findViewById(R.id.buttonOtherApps);
        buttonOtherApps.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OtherAppsGroupedForm.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(0, 0);
            }

        });


        Button buttonSingleHint = findViewById(R.id.buttonSingleHint);
        buttonSingleHint.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                PrefsHelper.putCharValue("5", "SINGLE", getApplicationContext());
                // Adds one to key 2 on each press; for example, a stored 2 becomes 3.
                int oldValue = PrefsHelper.getIntValue("2", getApplicationContext());
                PrefsHelper.putIntValue("2", oldValue + 1, getApplicationContext());

                //increment hint letters taken count
                int lettersTaken = PrefsHelper.getIntValue("7", getApplicationContext());
                PrefsHelper.putIntValue("7", lettersTaken + 1, getApplicationContext());


                finish();
                overridePendingTransition(0, 0);
            }

        });

        Button buttonWordHint = findViewById(R.id.buttonWordHint);
        buttonWordHint.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                PrefsHelper.putCharValue("5", "WORD", getApplicationContext());
                String currentWord = PrefsHelper.getCharValue("4", getApplicationContext());
                // Key 2 is overwritten, not incremented, with the length of the string under key
                // 4. For example, a 7-character word sets it to 7.
                PrefsHelper.putIntValue("2", currentWord.length(), getApplicationContext());

                //increment hint words taken count
                int wordsTaken = PrefsHelper.getIntValue("8", getApplicationContext());
                PrefsHelper.putIntValue("8", wordsTaken + 1, getApplicationContext());


                finish();
                overridePendingTransition(0, 0);
            }

        });

        radioGroup = findViewById(R.id.radioGroup);


        // An empty key 12 selects banner and any other stored value selects interstitial. The
        // check is made before the listener is attached, so this initial selection does not write
        // back to the preference.
        String pref = PrefsHelper.getCharValue("12", getApplicationContext());
        if (pref.equals("")) {
            radioGroup.check(findViewById(R.id.radioBanner).getId());
        }
        else {
            radioGroup.check(findViewById(R.id.radioInterstitial).getId());
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton button = group.findViewById(checkedId);

                // checkedId is -1 when the group is cleared, and that case is skipped. Banner
                // stores an empty string and interstitial stores FULLPAGE, the two values read
                // above.
                if(button != null && checkedId > -1){
                    if( button.getId() ==  findViewById(R.id.radioBanner).getId()){
                        PrefsHelper.putCharValue("12", "", getApplicationContext());
                    }

                    if( button.getId() ==  findViewById(R.id.radioInterstitial).getId()){
                        PrefsHelper.putCharValue("12", "FULLPAGE", getApplicationContext());
                    }
                }
            }
        });



    }

}
