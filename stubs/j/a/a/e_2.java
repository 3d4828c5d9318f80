// App-rating helper (kept under the minified name MainActivity calls): prompt thresholds and
// the reset done for a new app version. State lives in SharedPreferences "apprater".
package j.a.a;

import android.content.Context;

public final class e_2 {

    /** Days until the prompt after "later". */
    public static int a;
    /** Launches until the prompt after "later". */
    public static int b;
    /** Set by MainActivity after its first onCreate. */
    public static boolean c;

    private e_2() {
    }

    /** A new app version: clears the prompt state so the new version asks again. */
    public static void a(Context context) {
        context.getSharedPreferences("apprater", 0).edit()
                .remove("dontshowagain")
                .remove("remindmelater")
                .remove("launch_count")
                .remove("date_firstlaunch")
                .commit();
    }
}
