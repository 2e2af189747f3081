/*
 * Builds one onboarding page from arguments stored by newInstance. onCreateView inflates the
 * layout and tags the root view with the page position. onViewCreated then calls setup, which
 * reads the remaining arguments and fills the title, description, icon and background. setup uses
 * getView(), so it only works after onCreateView has returned a view.
 */
package pt.ixvilix.onboarding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import pt.ixvilix.app.base.CommonFragmentBase;
import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.onboarding.R;

public class OnboardingFragment extends CommonFragmentBase {
    // region Attributes

    private static final String ARG_PAGE_POSITION = "arg_page_position";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_DESCRIPTION = "arg_description";
    private static final String ARG_DRAWABLE = "arg_drawable";
    private static final String ARG_BACKGROUND_COLOR = "arg_background_color";
    private static final String ARG_BACKGROUND_RESOURCE = "arg_background_resource";

    /**
     * Stays 0 when no arguments were set, so every view is then tagged 0.
     */
    private int mPagePosition;
    private String mTitle;
    private String mDescription;
    private int mDrawable;
    private int mBackgroundColor;
    private int mBackgroundResource;
    private boolean mIsStateSaved;

    // endregion

    // region Constructors

    public OnboardingFragment() {

    }

    /**
     * Stores every value in the argument Bundle so the fragment can be rebuilt after recreation;
     * for the int values, passing 0 means "none", as setup shows.
     */
    public static OnboardingFragment newInstance(int pagePosition, String title, String description, int drawableResX, int backgroundColor, int backgroundResource) {
        OnboardingFragment onboardingFragment = new OnboardingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_POSITION, pagePosition);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        args.putInt(ARG_DRAWABLE, drawableResX);
        args.putInt(ARG_BACKGROUND_COLOR, backgroundColor);
        args.putInt(ARG_BACKGROUND_RESOURCE, backgroundResource);
        onboardingFragment.setArguments(args);
        return onboardingFragment;
    }

    // endregion

    // region Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsStateSaved = savedInstanceState != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(getMainLayoutRes(), container, false);
        if (getArguments() != null) {
            mPagePosition = getArguments().getInt(ARG_PAGE_POSITION, 0);
        }
        // SlidePageTransformer reads this tag and casts it to int, so every page it animates must
        // carry an Integer tag like this one.
        result.setTag(mPagePosition);
        mIsStateSaved = savedInstanceState != null;
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips setup in a layout editor preview, where there are no real arguments or images to
        // load.
        if (!view.isInEditMode()) {
            setup(savedInstanceState);
        }
    }

    // endregion

    // region Protected Methods

    @Override
    protected void setup(Bundle savedInstanceState) {
        // Without arguments the fields keep their previous values, which are 0 or null on a fresh
        // instance, so every view below ends up hidden and no background is set.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mDescription = getArguments().getString(ARG_DESCRIPTION);
            mDrawable = getArguments().getInt(ARG_DRAWABLE);
            mBackgroundColor = getArguments().getInt(ARG_BACKGROUND_COLOR);
            mBackgroundResource = getArguments().getInt(ARG_BACKGROUND_RESOURCE);
        }

        TextView textViewTitle = (TextView) getView().findViewById(R.id.onboarding_fragment_title);
        TextView textViewDescription = (TextView) getView().findViewById(R.id.onboarding_fragment_description);
        ImageView imageViewIcon = (ImageView) getView().findViewById(R.id.onboarding_fragment_icon);

        RelativeLayout layoutBackground = (RelativeLayout) getView().findViewById(R.id.intro_background);

        // The value is passed through ResourceHelper.getColor, so it is a colour resource id, not
        // a raw colour value.
        if (mBackgroundColor != 0) {
            layoutBackground.setBackgroundColor(ResourceHelper.getColor(getActivity(), mBackgroundColor));
        }

        // This runs after the colour, so when both are non-zero the background resource replaces
        // the colour.
        if (mBackgroundResource != 0) {
            layoutBackground.setBackgroundResource(mBackgroundResource);
        }

        // INVISIBLE rather than GONE keeps the empty view's space, so the layout does not shift
        // between pages.
        if (!StringHelper.isEmpty(mTitle)) {
            textViewTitle.setText(mTitle);
        } else {
            textViewTitle.setVisibility(View.INVISIBLE);
        }

        if (!StringHelper.isEmpty(mDescription)) {
            textViewDescription.setText(mDescription);
        } else {
            textViewDescription.setVisibility(View.INVISIBLE);
        }

        // Glide loads the resource id into the icon view asynchronously; 0 means no icon.
        if (mDrawable != 0) {
            Glide.with(getActivity()).load(mDrawable).into(imageViewIcon);
        } else {
            imageViewIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.onboarding_fragment;
    }

    // endregion
}
