package com.elmefen.biblescramble;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Toast;

/**
 * Runs data migration between versions
 */

public class DataMigrator {

    /**
     * Migrate data when the installed version code differs from the stored one
     */
    public static void migrate(String encodedSeed, Context context) {
        int appVersion = 0;

        // If the version lookup fails, appVersion stays 0 and is still compared and stored.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionCode;
        }
        catch(Exception ex) {
            Toast.makeText(context.getApplicationContext(), ex + "", Toast.LENGTH_SHORT).show();
        }
        if(PrefsHelper.getIntValue("15", context.getApplicationContext()) != appVersion) {
            // The version is saved before the steps run, so if a step throws, none of them run
            // again on the next launch. The steps run in the order listed.
            FileDeleter.deleteFile("AllWords.txt");
            PrefsHelper.putIntValue("15", appVersion, context.getApplicationContext());

            UpgradeStepOne.apply(encodedSeed, context);
            UpgradeStepTwo.apply(encodedSeed, context);
            UpgradeStepThree.apply(encodedSeed, context);
            UpgradeStepFour.apply(encodedSeed, context);
            UpgradeStepFive.apply(encodedSeed, context);
            UpgradeStepSix.apply(encodedSeed, context);
            UpgradeStepSeven.apply(encodedSeed, context);
            UpgradeStepEight.apply(encodedSeed, context);
            UpgradeStepNine.apply(encodedSeed, context);

            UpgradeStepTen.apply(encodedSeed, context);
            UpgradeStepEleven.apply(encodedSeed, context);
            UpgradeStepTwelve.apply(encodedSeed, context);
            UpgradeStepThirteen.apply(encodedSeed, context);
        }
    }
}
