// Stand-in for the AppRater app-rating library (org.codechimp.apprater): prompt thresholds and
// the reset done for a new app version. State lives in SharedPreferences "apprater".
package org.codechimp.apprater;

import android.content.Context;

public final class AppRater {

    /** Days until the prompt after "later". */
    public static int DAYS_UNTIL_PROMPT_FOR_REMIND_LATER;
    /** Launches until the prompt after "later". */
    public static int LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER;
    /**
     * Whether a new version code resets the prompt state; set by MainActivity after its first
     * onCreate.
     */
    public static boolean isVersionCodeCheckEnabled;

    private AppRater() {
    }

    /** A new app version: clears the prompt state so the new version asks again. */
    public static void resetData(Context context) {
        context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .remove("dontshowagain")
                .remove("remindmelater")
                .remove("launch_count")
                .remove("date_firstlaunch")
                .commit();
    }
}
