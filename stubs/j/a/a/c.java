// App-rating helper (kept under the minified name MainActivity calls): the "No thanks" button
// stops further prompts.
package j.a.a;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class c implements DialogInterface.OnClickListener {

    private final SharedPreferences.Editor editor;

    public c(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dontshowagain", true);
        editor.apply();
        dialog.dismiss();
    }
}
