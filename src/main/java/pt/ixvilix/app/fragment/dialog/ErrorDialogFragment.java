/*
 * Builds an error dialog as a DialogFragment from settings kept in its arguments Bundle. The two
 * factories store either a layout resource or an error-text resource, plus title, theme and
 * close-button text. onCreateDialog reads them back, inflates either the given layout or the
 * built-in error layout with the text filled in, and adds a neutral close button.
 */
package pt.ixvilix.app.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pt.ixvilix.app.R;

public class ErrorDialogFragment extends DialogFragment {

    public static final String LAYOUT = "layout";
    public static final String ERROR_TEXT = "error_text";
    public static final String TITLE = "title";
    public static final String SHOW_TITLE = "showTitle";
    public static final String DIALOG_THEME = "dialogTheme";
    public static final String CLOSE_BUTTON_TEXT = "close_button_text";
    private static final String TAG = "ErrorDialogFragment";

    public Activity activity = null;

    /**
     * Empty here; a subclass can override it to wire up the inflated content, which it receives
     * before the content is set on the builder.
     */
    public void addBehavior(View dialogContent){

    }

    /**
     * Storing LAYOUT makes onCreateDialog inflate this layout; the title key is written only when
     * showTitle is true, and the close text falls back to R.string.close_button.
     */
    public static ErrorDialogFragment newInstanceWithLayout(Activity activity,int layoutResx, boolean showTitle, Integer titleResx, Integer closeButtonTextResx, Integer dialogThemeResx) {
        ErrorDialogFragment frag = new ErrorDialogFragment();
        frag.activity = activity;
        Bundle args = new Bundle();
        args.putInt(LAYOUT, layoutResx);
        args.putBoolean(SHOW_TITLE, showTitle); // in case I want to show the dialog without title
        if(showTitle)
            args.putInt(TITLE, titleResx);
        if(dialogThemeResx != null)
            args.putInt(DIALOG_THEME, dialogThemeResx);
        args.putInt(CLOSE_BUTTON_TEXT, (closeButtonTextResx != null) ? closeButtonTextResx : R.string.close_button);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Stores ERROR_TEXT and no LAYOUT key, which selects the built-in error_dialog layout in
     * onCreateDialog.
     */
    public static ErrorDialogFragment newInstanceWithText(Activity activity,int errorTextResx, boolean showTitle, Integer titleResx, Integer closeButtonTextResx, Integer dialogThemeResx) {
        ErrorDialogFragment frag = new ErrorDialogFragment();
        frag.activity = activity;
        Bundle args = new Bundle();
        args.putInt(ERROR_TEXT, errorTextResx);
        args.putBoolean(SHOW_TITLE, showTitle); // in case I want to show the dialog without title
        if(showTitle)
            args.putInt(TITLE, titleResx);
        if(dialogThemeResx != null)
            args.putInt(DIALOG_THEME, dialogThemeResx);
        args.putInt(CLOSE_BUTTON_TEXT, (closeButtonTextResx != null) ? closeButtonTextResx : R.string.close_button);
        frag.setArguments(args);
        return frag;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The activity field is set only by the factories; an instance the framework recreates
        // from its arguments has it null, so the hosting activity is used instead.
        if(activity==null)
            activity = this.getActivity();

        boolean showTitle = this.getArguments().getBoolean(SHOW_TITLE);

        // Without a DIALOG_THEME entry the device-default light dialog theme is used.
        int dialogThemeResx = this.getArguments().getInt(DIALOG_THEME, android.R.style.Theme_DeviceDefault_Light_Dialog);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity,dialogThemeResx));
        builder.setCancelable(true);
        if(showTitle) {
            int titleResx = this.getArguments().getInt(TITLE);
            builder.setTitle(titleResx);
        }

        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();

        View v;
        // Whether the LAYOUT key is present, not its value, chooses between a custom layout and
        // the text layout.
        if(this.getArguments().containsKey(LAYOUT)){
            int layoutResx = this.getArguments().getInt(LAYOUT);
            v = inflater.inflate(layoutResx, null);
        }
        else {
            int errorTextResx = this.getArguments().getInt(ERROR_TEXT);
            v = inflater.inflate(R.layout.error_dialog, null);

            TextView errorText = (TextView) v.findViewById(R.id.error_text);


            errorText.setText(errorTextResx);
        }
        addBehavior(v);
        builder.setView(v);

        int closeButtonTextResx = this.getArguments().getInt(CLOSE_BUTTON_TEXT);
        builder.setNeutralButton(closeButtonTextResx, closeButtonlistener);

        Dialog d = builder.create();
        // When showTitle is false no title is set, and the window title feature is turned off as
        // well.
        if(!showTitle)
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    public final DialogInterface.OnClickListener closeButtonlistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A failure to dismiss is logged instead of being thrown out of the click callback.
            try {
                dialog.dismiss();
            } catch (Exception ex) {
                Log.e(TAG, "closeButtonlistener", ex);
            }
        }
    };

}
