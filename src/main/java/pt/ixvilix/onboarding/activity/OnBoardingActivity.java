/*
 * Shows a full-screen, swipeable series of onboarding pages and closes when the user taps finish.
 * Callers build an Intent through the static newInstance or createInstance methods. The Intent
 * carries either Slide objects or layout resource ids, plus a dot color, an optional background
 * and an optional page transformer. onCreate reads those extras into fields, then setup finds the
 * views and setupPager builds the adapter, transformer, dot indicator and fullscreen flags;
 * setupBackground runs last. The page listener compares against pagesCount, refreshed on every
 * pager rebuild, to swap the next button for the finish button on the last page.
 */
package pt.ixvilix.onboarding.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.LogHelper;
import pt.ixvilix.onboarding.R;
import pt.ixvilix.onboarding.adapter.ViewPagerAdapter;
import pt.ixvilix.onboarding.base.SlidePageTransformerBase;
import pt.ixvilix.onboarding.controller.InkPageIndicator;
import pt.ixvilix.onboarding.fragment.OnboardingFragment;
import pt.ixvilix.onboarding.helper.OnboardingHelper;
import pt.ixvilix.onboarding.model.Slide;
import pt.ixvilix.onboarding.model.SlideFragment;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class OnBoardingActivity extends Activity {

    /**
     * Intent extra keys; the builders below write them and setupArguments reads them back, so each
     * writer and reader must use the same constant.
     */
    private static final String ARG_ONBOARDING_SLIDES = "arg_onboarding_slides";
    private static final String ARG_ONBOARDING_DOT_SELECTED = "arg_onboarding_dot_selected";
    private static final String ARG_ONBOARDING_LAYOUTS = "arg_onboarding_layouts";
    private static final String ARG_ONBOARDING_PAGE_TRANSFORMER = "arg_onboarding_page_transformers";
    private static final String ARG_ONBOARDING_BACKGROUND = "arg_onboarding_background";

    private static LogHelper logHelper = LogHelper.getInstance();
    // Data to set
    private SlideFragment[] slideFragments;
    /**
     * Filled from Slide extras; when set and non-empty, setupViewPager builds pages from it and
     * ignores slideFragments.
     */
    private Slide[] slides;
    /**
     * Read from the Intent as a Parcelable; null leaves the pager with its default transition.
     */
    SlidePageTransformerBase pageTransformer;
    /**
     * Resource id for the full-screen image view, or 0 for none; setupBackground picks how to
     * apply it from its resource type.
     */
    private int background;
    /**
     * Color resource id, resolved for the selected dots and turned into a grey for the unselected
     * ones.
     */
    private int dotColor;
    // Painted views
    private int pagesCount;
    /**
     * Kept so the click listener can finish the activity.
     */
    private OnBoardingActivity mActivity;
    private ViewPager mViewPager;
    private InkPageIndicator inkPageIndicator;
    private ImageView imageViewFullscreenContent;
    private FloatingActionButton btnNext;
    private FloatingActionButton btnFinish;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Pager listener toggling the next and finish buttons
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Position is zero-based, so with three pages only position 2 satisfies position + 1
            // == pagesCount and shows the finish button in place of next.
            if (position + 1 == pagesCount) {
                changeButtonVisibility(btnNext, View.GONE);
                changeButtonVisibility(btnFinish, View.VISIBLE);
            } else {
                changeButtonVisibility(btnNext, View.VISIBLE);
                changeButtonVisibility(btnFinish, View.GONE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only btn_next advances; any other clicked view, which here is btnFinish, closes the
            // activity. From page 1 of 3 the pager moves to page 2.
            if (v.getId() == R.id.btn_next) {
                mViewPager
                        .setCurrentItem(
                                (mViewPager.getCurrentItem() < pagesCount)
                                        ? mViewPager.getCurrentItem() + 1
                                        : 0);
            } else {
                mActivity.finish();
            }
        }
    };

    /**
     * Starts the activity straight away with Slide pages; no page transformer is passed, so the
     * pager keeps its default transition.
     */
    public static void newInstance(Context context, Integer dotSelectedColor,
                                   Integer backgroundResX, Slide... slide) {
        Intent onboarding = new Intent(context, OnBoardingActivity.class);
        onboarding.putExtra(ARG_ONBOARDING_SLIDES, slide);
        onboarding.putExtra(ARG_ONBOARDING_DOT_SELECTED, dotSelectedColor);
        onboarding.putExtra(ARG_ONBOARDING_BACKGROUND, backgroundResX);
        context.startActivity(onboarding);
    }

    /**
     * Layout-based variant: each id becomes a SlideFragment in setSlides, and no background extra
     * is set, so background stays 0.
     */
    public static void newInstance(Context context, Integer dotSelectedColor,
                                   SlidePageTransformerBase pageTransformer, @LayoutRes int... layouts) {
        Intent onboarding = new Intent(context, OnBoardingActivity.class);
        onboarding.putExtra(ARG_ONBOARDING_LAYOUTS, layouts);
        onboarding.putExtra(ARG_ONBOARDING_DOT_SELECTED, dotSelectedColor);
        onboarding.putExtra(ARG_ONBOARDING_PAGE_TRANSFORMER, pageTransformer);
        context.startActivity(onboarding);
    }

    /**
     * Same as the layout variant above but also passes a background resource for the full-screen
     * image view.
     */
    public static void newInstance(Context context, Integer dotSelectedColor,
                                   Integer backgroundResX, SlidePageTransformerBase pageTransformer,
                                   @LayoutRes int... layouts) {
        Intent onboarding = new Intent(context, OnBoardingActivity.class);
        onboarding.putExtra(ARG_ONBOARDING_LAYOUTS, layouts);
        onboarding.putExtra(ARG_ONBOARDING_BACKGROUND, backgroundResX);
        onboarding.putExtra(ARG_ONBOARDING_DOT_SELECTED, dotSelectedColor);
        onboarding.putExtra(ARG_ONBOARDING_PAGE_TRANSFORMER, pageTransformer);
        context.startActivity(onboarding);
    }

    /**
     * Builds the same Intent as the Slide newInstance without starting it, so the caller decides
     * how to launch it.
     */
    public static Intent createInstance(Context context, Integer dotSelectedColor,
                                        Integer viewPagerBackground, Slide... slide) {
        Intent onboarding = new Intent(context, OnBoardingActivity.class);
        onboarding.putExtra(ARG_ONBOARDING_SLIDES, slide);
        onboarding.putExtra(ARG_ONBOARDING_DOT_SELECTED, dotSelectedColor);
        onboarding.putExtra(ARG_ONBOARDING_BACKGROUND, viewPagerBackground);
        return onboarding;
    }

    /**
     * Returns the layout-based Intent without starting it.
     */
    public static Intent createInstance(Context context, Integer dotSelectedColor,
                                        SlidePageTransformerBase pageTransformer, @LayoutRes int... layouts) {
        Intent onboarding = new Intent(context, OnBoardingActivity.class);
        onboarding.putExtra(ARG_ONBOARDING_LAYOUTS, layouts);
        onboarding.putExtra(ARG_ONBOARDING_DOT_SELECTED, dotSelectedColor);
        onboarding.putExtra(ARG_ONBOARDING_PAGE_TRANSFORMER, pageTransformer);
        return onboarding;
    }

    /**
     * Returns the layout-based Intent with a background, without starting it.
     */
    public static Intent createInstance(Context context, Integer dotSelectedColor,
                                        Integer backgroundResX,
                                        SlidePageTransformerBase pageTransformer,
                                        @LayoutRes int... layouts) {
        Intent onboarding = new Intent(context, OnBoardingActivity.class);
        onboarding.putExtra(ARG_ONBOARDING_LAYOUTS, layouts);
        onboarding.putExtra(ARG_ONBOARDING_BACKGROUND, backgroundResX);
        onboarding.putExtra(ARG_ONBOARDING_DOT_SELECTED, dotSelectedColor);
        onboarding.putExtra(ARG_ONBOARDING_PAGE_TRANSFORMER, pageTransformer);
        return onboarding;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the pager, transformer, indicator and fullscreen flags while keeping the page
        // the user was on.
        int currentPos = mViewPager.getCurrentItem();
        setupPager(currentPos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);
        // Order matters: the extras must be read before setup builds the pager from them, and
        // setupBackground needs the image view that setup looks up.
        mActivity = this;
        setupArguments();

        // Setup circles and animator
        setup();
        setupBackground();
    }

    /**
     * Setup circles, animator, immersive mode and click listeners
     */
    private void setup() {
        mViewPager = (ViewPager) findViewById(R.id.viewPager_tutorial);
        inkPageIndicator = (InkPageIndicator) findViewById(R.id.indicator);
        imageViewFullscreenContent = (ImageView) findViewById(R.id.imageView_fullscreen_content);
        btnNext = (FloatingActionButton) findViewById(R.id.btn_next);
        btnFinish = (FloatingActionButton) findViewById(R.id.btn_finish);

        // Both buttons share one listener, which tells them apart by view id.
        btnNext.setOnClickListener(onClick);
        btnFinish.setOnClickListener(onClick);

        // Starts on the first page; onConfigurationChanged reuses setupPager with the current page
        // instead.
        setupPager(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the preference is written again each time
        // the screen returns to the foreground.
        OnboardingHelper.saveOnboardPreference(this);
    }

    /**
     * Configure view pager transformations, attach listener and display immersive mode
     */
    private void setupPager(int selectedPos) {
        // The adapter is built and attached before the indicator is given the pager.
        setupViewPager(selectedPos);
        setupPageTransformer(pageTransformer);
        setupPageIndicator();
        immersiveMode();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Bundle arguments from intent
     */
    private void setupArguments() {
        // Without extras every field keeps its default: no pages, background 0, dot color 0 and no
        // transformer.
        if (getIntent().getExtras() != null) {
            Parcelable[] slidesParcelableArray = getIntent().getParcelableArrayExtra(
                    ARG_ONBOARDING_SLIDES);
            int[] layoutsArray = getIntent().getIntArrayExtra(ARG_ONBOARDING_LAYOUTS);

            // Slides win over layouts; an empty or missing array in both leaves the pager with no
            // pages.
            if (slidesParcelableArray != null && slidesParcelableArray.length > 0) {
                setSlides(slidesParcelableArray);
            } else if (layoutsArray != null && layoutsArray.length > 0) {
                setSlides(layoutsArray);
            }

            // A missing extra reads as 0, which setupBackground treats as no background.
            background = getIntent().getIntExtra(ARG_ONBOARDING_BACKGROUND, 0);
            dotColor = getIntent().getIntExtra(ARG_ONBOARDING_DOT_SELECTED, 0);
            pageTransformer = getIntent().getParcelableExtra(ARG_ONBOARDING_PAGE_TRANSFORMER);
        }
    }

    // Set slides
    private void setSlides(Parcelable[] slideParcelableArray) {
        // Copies element by element into a Slide array; arraycopy throws ArrayStoreException if an
        // element is not a Slide.
        slides = new Slide[slideParcelableArray.length];
        System.arraycopy(slideParcelableArray, 0, slides, 0, slideParcelableArray.length);
    }

    public Slide[] getSlides() {
        return this.slides;
    }

    private void setSlides(int[] layoutsArray) {
        // One fragment per layout id, in the same order as the ids were passed.
        slideFragments = new SlideFragment[layoutsArray.length];

        for (int i = 0; i < layoutsArray.length; i++) {
            slideFragments[i] = SlideFragment.newInstance(layoutsArray[i]);
        }
    }

    public SlideFragment[] getSlideFragments() {
        return this.slideFragments;
    }

    /**
     * Add page transformation into view pager
     */
    private void setupPageTransformer(SlidePageTransformerBase pageTransformer) {
        // Null leaves the default transition; false keeps the pages drawn in their normal order.
        if (pageTransformer != null) {
            mViewPager.setPageTransformer(false, this.pageTransformer);
        }
    }

    private void setupBackground() {
        // 0 means no background was given, so the image view is left untouched.
        if (background != 0) {
            String resourceTypeName = this.getResources().getResourceTypeName(background);
            // A color resource is resolved and painted as the view background; any other type,
            // such as a drawable, is set as the image.
            switch (resourceTypeName) {
                case "color":
                    imageViewFullscreenContent.setBackgroundColor(
                            this.getResources().getColor(background));
                    break;
                default:
                    imageViewFullscreenContent.setImageResource(background);
                    break;
            }
        }
    }

    /**
     * Setup viewpager with fragments
     */
    private void setupViewPager(int selectedPos) {
        if (mViewPager != null) {
            // Leaves a 10-pixel gap between pages.
            mViewPager.setPageMargin(10);
            // A fresh adapter on each call, so a rebuild replaces the old pages instead of adding
            // to them.
            viewPagerAdapter = new ViewPagerAdapter(getFragmentManager());
            int offscreenPageLimit = 0;

            mViewPager.setAdapter(viewPagerAdapter);
            // Removed first, so a rebuild after a configuration change registers it only once.
            mViewPager.removeOnPageChangeListener(onPageChangeListener);
            mViewPager.addOnPageChangeListener(onPageChangeListener);

            // Slides take priority; each becomes an OnboardingFragment with its index, and a null
            // background color or resource is passed as 0.
            if (slides != null && slides.length > 0) {

                for (int i = 0; i < slides.length; i++) {
                    Slide slide = slides[i];
                    viewPagerAdapter.addFragment(
                            OnboardingFragment.newInstance(i, slide.getTitle(),
                                                           slide.getDescription(),
                                                           slide.getImageResource(),
                                                           (slide.getBackgroundColor() != null)
                                                                   ? slide.getBackgroundColor()
                                                                   : 0,
                                                           (slide.getBackgroundResource() != null)
                                                                   ? slide.getBackgroundResource()
                                                                   : 0));
                }

                // Keeping every page alive means swiping back never rebuilds a slide; with 4
                // slides the limit is 4.
                offscreenPageLimit = slides.length;

            } else if (slideFragments != null) {
                for (SlideFragment slideFragment : slideFragments) {
                    viewPagerAdapter.addFragment(slideFragment);
                }

                offscreenPageLimit = slideFragments.length;
            }

            mViewPager.setOffscreenPageLimit(offscreenPageLimit);
            // pagesCount must be refreshed here because onPageSelected compares the selected
            // position against it.
            pagesCount = viewPagerAdapter.getCount();
            viewPagerAdapter.notifyDataSetChanged();
            // Applied last, after the pages are added, so a restored position points at a page
            // that exists.
            mViewPager.setCurrentItem(selectedPos);
        }
    }

    /**
     * Set up dot pager
     */
    private void setupPageIndicator() {
        if (mViewPager != null) {
            inkPageIndicator.setViewPager(mViewPager);
            // Selected dots use the resolved dot color and unselected dots its grey form.
            inkPageIndicator.setSelectedColor(getSelectedColor(dotColor));
            inkPageIndicator.setUnselectedColor(getUnselectedColor(dotColor));
        }
    }

    private void changeButtonVisibility(View view, int visibility) {
        // Hiding starts the fade to alpha 0 and sets the visibility at once; showing makes the
        // view visible first and then fades it to alpha 1 over 300 ms.
        if (visibility == View.GONE) {
            view.animate().alpha(0f).setDuration(300);
            view.setVisibility(visibility);
        } else {
            view.setVisibility(visibility);
            view.animate().alpha(1f).setDuration(300);
        }
    }

    /**
     * Selected color given color
     *
     * @param colorToSet color given
     * @return return formatted selected color*
     */
    @ColorInt
    private int getSelectedColor(@ColorRes int colorToSet) {
        // Resolves the color resource id through ResourceHelper into an ARGB int.
        return ResourceHelper.getColor(this, colorToSet);
    }

    /**
     * disable color given color
     *
     * @param colorToSet color given
     * @return return formatted unselected color*
     */
    @ColorInt
    private int getUnselectedColor(@ColorRes int colorToSet) {
        // Converts to HSV and zeroes the saturation while keeping brightness, giving the grey of
        // the same value; pure red, with saturation 1 and value 1, becomes white.
        float[] hsv = new float[3];
        Color.colorToHSV(ResourceHelper.getColor(this, colorToSet), hsv);
        hsv[1] = hsv[1] * 0.0f;
        hsv[2] = hsv[2] * 1f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Hides status bar and navigation bar (fullscreen)
     */
    private void immersiveMode() {
        // Three disjoint SDK ranges, so at most one branch runs: below Jelly Bean, API 16 to 20,
        // and Lollipop or later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Adds IMMERSIVE_STICKY, so the hidden bars show only briefly after a swipe from the
        // screen edge and then hide again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


}
