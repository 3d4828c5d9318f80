// Stand-in for the AppRater app-rating library (org.codechimp.apprater): the app's label and
// version code.
package org.codechimp.apprater;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ApplicationRatingInfo {

    /** The app's label. */
    public String applicationName;
    /** The app's version code; 0 if the package is not found. */
    public int applicationVersionCode;

    @SuppressWarnings("deprecation")
    public static ApplicationRatingInfo createApplicationInfo(Context context) {
        ApplicationRatingInfo info = new ApplicationRatingInfo();
        PackageManager pm = context.getPackageManager();
        info.applicationName = String.valueOf(context.getApplicationInfo().loadLabel(pm));
        try {
            info.applicationVersionCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            info.applicationVersionCode = 0;
        }
        return info;
    }
}
