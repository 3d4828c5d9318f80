/*
 * Click handler that closes its dialog and plays the click effect on the pressed view, using the
 * host's context.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final DialogHost dialogHost;
    public final Dialog dialog;

    public DialogDismissListener(DialogHost owner, Dialog dialog) {
        this.dialogHost = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppUtils.clickEffect(view, dialogHost.context);
    }
}
