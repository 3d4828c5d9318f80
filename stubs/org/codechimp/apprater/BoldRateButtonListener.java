// Stand-in for the AppRater app-rating library (org.codechimp.apprater): makes the "Rate" button
// bold once the dialog shows.
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

public class BoldRateButtonListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;

    public BoldRateButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        Button rate = dialog == null ? null : dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (rate != null) {
            rate.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
