/*
 * Click handler that closes its dialog, plays the click effect on the pressed view and then asks
 * the host's rater to start a rating.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public class DialogDismissAndRateListener implements View.OnClickListener {
    public final DialogHost dialogHost;
    public final Dialog dialog;

    public DialogDismissAndRateListener(DialogHost owner, Dialog dialog) {
        this.dialogHost = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppUtils.clickEffect(view,this.dialogHost.context);
        dialogHost.rater.rate();
    }
}
