// Stand-in for the AppRater app-rating library (org.codechimp.apprater): the "Rate" button opens
// the store page and stops further prompts.
package org.codechimp.apprater;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final SharedPreferences.Editor editor;

    public RateClickListener(Context context, SharedPreferences.Editor editor) {
        this.context = context;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app on this device; the choice is still remembered.
        }
        editor.putBoolean("dontshowagain", true);
        editor.apply();
        dialog.dismiss();
    }
}
