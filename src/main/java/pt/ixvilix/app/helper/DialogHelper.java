package pt.ixvilix.app.helper;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogHelper {

    public static void showDialogFragment(Activity activity, DialogFragment dialogFragment, String tag) {
        dialogFragment.show(activity.getFragmentManager(), tag);
    }

    /**
     * Shows an AppCompat alert dialog with a title, a content view and one button. A null theme
     * uses the activity's dialog theme; a null listener just closes the dialog.
     */
    public static void showAlertDialog(Activity activity, int titleRes, View content, int buttonTextRes,
                                       DialogInterface.OnClickListener listener, Integer themeRes) {
        AlertDialog.Builder builder = themeRes != null
                ? new AlertDialog.Builder(activity, themeRes)
                : new AlertDialog.Builder(activity);
        builder.setTitle(titleRes)
                .setView(content)
                .setPositiveButton(buttonTextRes, listener)
                .show();
    }
}
