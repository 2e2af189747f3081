/*
 * Abstract support-library Fragment that inflates getMainLayoutRes and, after view creation,
 * passes the saved state to setup unless shown in layout preview. It keeps BusHelper and LogHelper
 * references that setters can replace.
 */
package pt.ixvilix.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pt.ixvilix.app.helper.BusHelper;
import pt.ixvilix.common.helper.LogHelper;

public abstract class CommonSupportFragmentBase extends Fragment {

    private static final String TAG = "CommonFragmentBase";


    // use to detect runtime config changes
    private boolean mIsStateSaved;

    protected BusHelper busHelper =  BusHelper.getInstance();
    /**
     * Defaults to the shared LogHelper instance.
     */
    protected LogHelper logHelper =  LogHelper.getInstance();

    public void setBusHelper(BusHelper busHelper){
        this.busHelper = busHelper;
    }

    public void setLogHelper(LogHelper logHelper){
        this.logHelper = logHelper;
    }


    //region Life cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records whether a saved Bundle was supplied; onCreateView sets it again.
        mIsStateSaved = savedInstanceState != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With false, the view is not attached here; the framework attaches the returned view.
        View result = inflater.inflate(getMainLayoutRes(), container, false);
        mIsStateSaved = savedInstanceState != null;

        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!view.isInEditMode())
            setup(savedInstanceState);
    }

    //endregion

    //region Setup screen

    protected abstract int getMainLayoutRes();

    protected abstract void setup(final Bundle savedInstanceState);



    //endregion

}
