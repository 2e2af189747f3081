/*
 * Fragment base for the project that gives every subclass the shared navigation and target-prompt
 * helper instances, with empty defaults for setup and the main layout.
 */
package pt.ixvilix.nextreality.base;

import android.os.Bundle;

import pt.ixvilix.app.base.CommonFragmentBase;
import pt.ixvilix.nextreality.helper.NavigationHelper;
import pt.ixvilix.nextreality.helper.TargetPromptHelper;

/**
 * Project CommonFragmentBase.
 *
 */
public class FragmentBase extends CommonFragmentBase {
    /**
     * Navigation helper instance.
     */
    protected NavigationHelper navigationHelper = NavigationHelper.getInstance();

    protected TargetPromptHelper targetPromptHelper = TargetPromptHelper.getInstance();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setup(Bundle savedInstanceState) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMainLayoutRes() {
        // Zero is never a valid Android resource ID, so this default names no layout.
        return 0;
    }

}
