// Stand-in for the push-notification service (kept under the minified name the app calls):
// records what it is given and sends nothing.
package b.b;

import android.content.Context;

public final class r3 {

    /** Listener slots set by the app. */
    public static y n;
    public static x o;
    /** Whether the app should call i() after setup. */
    public static boolean p_2;

    private static Context context;
    private static String appId;
    private static boolean flag;
    private static String externalId;

    private r3() {
    }

    /** Init with the context. */
    public static void C(Context c) {
        context = c;
    }

    public static void U(String id) {
        appId = id;
    }

    public static void Z(boolean value) {
        flag = value;
    }

    /** Records the id; the auth hash and handler are not used. */
    public static void V(String id, String authHash, Object handler) {
        externalId = id;
    }

    public static void i() {
    }

    /** Marker types implemented by the app's listener classes. */
    public interface x {
    }

    public interface y {
    }
}
