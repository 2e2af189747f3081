package pt.ixvilix.app.base;

import pt.ixvilix.app.helper.FragmentHelper;

/**
 * Activity base for screens that show one fragment at a time in a container.
 */
public abstract class CommonSingleActivityBase extends CommonActivityBase {

    protected FragmentHelper fragmentHelper = FragmentHelper.getInstance();
}
