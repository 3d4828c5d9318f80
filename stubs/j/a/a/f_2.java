// App-rating helper (kept under the minified name MainActivity calls): the app's label and
// version code.
package j.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class f_2 {

    /** The app's label. */
    public String a;
    /** The app's version code; 0 if the package is not found. */
    public int b;

    @SuppressWarnings("deprecation")
    public static f_2 a(Context context) {
        f_2 info = new f_2();
        PackageManager pm = context.getPackageManager();
        info.a = String.valueOf(context.getApplicationInfo().loadLabel(pm));
        try {
            info.b = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            info.b = 0;
        }
        return info;
    }
}
