/*
 * Abstract base for the about screen; it adds nothing to the shared fragment base except returning
 * the about layout from getMainLayoutRes.
 */
package pt.ixvilix.nextreality.ui.fragment.generated;

import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.base.FragmentBase;

public abstract class AboutFragmentGenerated
    extends FragmentBase
{

    private static final String TAG = AboutFragmentGenerated.class.getSimpleName();

    protected AboutFragmentGenerated()
    {
        super();
    }

    @Override
    protected int getMainLayoutRes()
    {
        return R.layout.fragment_about;
    }
}
