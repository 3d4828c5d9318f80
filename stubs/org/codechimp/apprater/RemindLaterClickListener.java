// Stand-in for the AppRater app-rating library (org.codechimp.apprater): the "Later" button
// restarts the launch and day count.
package org.codechimp.apprater;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class RemindLaterClickListener implements DialogInterface.OnClickListener {

    private final SharedPreferences.Editor editor;

    public RemindLaterClickListener(SharedPreferences.Editor editor) {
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
