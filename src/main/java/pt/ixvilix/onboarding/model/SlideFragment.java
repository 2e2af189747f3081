package pt.ixvilix.onboarding.model;

import android.os.Bundle;

import pt.ixvilix.app.base.CommonFragmentBase;

/**
 * An onboarding page that only shows a layout. The layout id is kept in the arguments, so it
 * survives when the framework recreates the fragment.
 */
public class SlideFragment extends CommonFragmentBase {

    private static final String ARG_LAYOUT_RES = "arg_layout_res";

    public static SlideFragment newInstance(int layoutRes) {
        SlideFragment slideFragment = new SlideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES, layoutRes);
        slideFragment.setArguments(args);
        return slideFragment;
    }

    @Override
    protected int getMainLayoutRes() {
        return getArguments().getInt(ARG_LAYOUT_RES);
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
    }
}
