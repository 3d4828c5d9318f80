// App-rating helper (kept under the minified name MainActivity calls): the "Later" button
// restarts the launch and day count.
package j.a.a;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class b_2 implements DialogInterface.OnClickListener {

    private final SharedPreferences.Editor editor;

    public b_2(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("remindmelater", true);
        editor.putLong("launch_count", 0);
        editor.putLong("date_firstlaunch", System.currentTimeMillis());
        editor.apply();
        dialog.dismiss();
    }
}
