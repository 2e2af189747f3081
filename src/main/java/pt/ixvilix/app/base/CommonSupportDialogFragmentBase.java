/*
 * Abstract support-library DialogFragment that inflates getMainLayoutRes without attaching it to
 * the container. It calls setup with the saved state once the view exists, except in layout
 * preview.
 */
package pt.ixvilix.app.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pt.ixvilix.app.helper.BusHelper;

public abstract class CommonSupportDialogFragmentBase extends DialogFragment {

    private static final String TAG = "CommonSupportDialogFragmentBase";

    // use to detect runtime config changes
    private boolean mIsStateSaved;

    /**
     * Initially the shared BusHelper; setBusHelper can replace it before or after creation.
     */
    protected BusHelper busHelper =  BusHelper.getInstance();


    //region Life cycle

    public void setBusHelper(BusHelper busHelper){
        this.busHelper = busHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // True when restoring from a saved Bundle; onCreateView overwrites it from the Bundle it
        // receives.
        mIsStateSaved = savedInstanceState != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(getMainLayoutRes(), container, false);
        mIsStateSaved = savedInstanceState != null;

        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // isInEditMode is true in the layout editor, where setup is left out.
        if (!view.isInEditMode())
            setup(savedInstanceState);
    }

    //endregion

    //region Setup screen

    protected abstract int getMainLayoutRes();

    protected abstract void setup(final Bundle savedInstanceState);



    //endregion

}
