// App-rating helper (kept under the minified name MainActivity calls): makes the "Rate" button
// bold once the dialog shows.
package j.a.a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

public class d_2 implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;

    public d_2(AlertDialog dialog) {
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
