/*
 * Shows an already built Dialog as a DialogFragment: setDialog stores it and onCreateDialog
 * returns it, or null if none was set.
 */
package pt.ixvilix.app.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class DialogContainerFragment extends DialogFragment {

    private Dialog mDialog = null;

    public void setDialog(Dialog dialog) {
        this.mDialog = dialog;

    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog;
    }
}
