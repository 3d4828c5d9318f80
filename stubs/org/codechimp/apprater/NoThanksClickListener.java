// Stand-in for the AppRater app-rating library (org.codechimp.apprater): the "No thanks" button
// stops further prompts.
package org.codechimp.apprater;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class NoThanksClickListener implements DialogInterface.OnClickListener {

    private final SharedPreferences.Editor editor;

    public NoThanksClickListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dontshowagain", true);
        editor.apply();
        dialog.dismiss();
    }
}
