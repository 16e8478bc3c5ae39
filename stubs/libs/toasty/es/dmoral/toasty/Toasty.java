/*
 * Stand-in for the Toasty library (es.dmoral.toasty.Toasty); not served by Maven Central.
 *
 * Returns plain android.widget.Toast objects made with Toast.makeText (not yet shown; call show()).
 * The styled backgrounds and icons are not reproduced (custom toast views are also restricted on
 * newer Android versions); withIcon is accepted and ignored.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    private Toasty() {
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    private static Toast make(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
