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
    public static void migrate(String fileName, Context context) {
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
            // The version is saved before the verses are written, so if writing throws, it does not
            // run again on the next launch.
            FileDeleter.deleteFile("AllWords.txt");
            PrefsHelper.putIntValue("15", appVersion, context.getApplicationContext());

            BibleWriter.writeVerses(fileName, context);
        }
    }
}
