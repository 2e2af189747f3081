package pt.ixvilix.app.base;

import android.app.Fragment;

import pt.ixvilix.app.helper.FragmentHelper;

/**
 * Activity base for screens that show one fragment at a time in a container.
 */
public abstract class CommonSingleActivityBase extends CommonActivityBase {

    protected FragmentHelper fragmentHelper = FragmentHelper.getInstance();

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        fragmentHelper.onFragmentAttached(fragment);
    }
}
