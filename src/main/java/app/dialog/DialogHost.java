package app.dialog;

import android.app.Activity;

/**
 * The screen that owns a dialog: its context, and the rater that a dialog's rate button uses.
 */
public class DialogHost {
    public final Activity context;
    public final Rater rater = new Rater();

    public DialogHost(Activity context) {
        this.context = context;
    }

    public class Rater {
        public void rate() {
            AppUtils.rateApp(context);
        }
    }
}
