/*
 * Hosts the app's main screens: a three-tab BottomBar switches between the channels, favorites and
 * about fragments, and a back-stack listener keeps the highlighted tab in step with whichever
 * fragment becomes active. View intents, whether at first creation or later through onNewIntent,
 * are treated as deep links whose text after the first '?' becomes a channel id. Search intents
 * are broadcast over the bus helper as two search actions. Back presses go first to a registered
 * SearchViewActionListener and only then pop the add-channel screen or fall back to default
 * handling, and onboarding is launched from setup when OnboardingHelper reports it has not been
 * completed.
 */
package pt.ixvilix.nextreality.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;

import pt.ixvilix.app.helper.BusHelper;
import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.LogHelper;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.business.action.GetExperienceAction;
import pt.ixvilix.nextreality.business.action.SearchExperienceAction;
import pt.ixvilix.nextreality.business.action.SearchFavoriteExperienceAction;
import pt.ixvilix.nextreality.helper.NavigationHelper;
import pt.ixvilix.nextreality.listener.SearchViewActionListener;
import pt.ixvilix.nextreality.ui.activity.generated.MainActivityGenerated;
import pt.ixvilix.nextreality.ui.fragment.AboutFragment;
import pt.ixvilix.nextreality.ui.fragment.AddChannelFragment;
import pt.ixvilix.nextreality.ui.fragment.ChannelsFragment;
import pt.ixvilix.nextreality.ui.fragment.FavoriteChannelsFragment;
import pt.ixvilix.onboarding.activity.OnBoardingActivity;
import pt.ixvilix.onboarding.helper.OnboardingHelper;

public class MainActivity extends MainActivityGenerated {

    /**
     * Package-private shared bus; onNewIntent posts search actions on it for whatever subscribers
     * are registered.
     */
    BusHelper busHelper = BusHelper.getInstance();
    private NavigationHelper navigationHelper = NavigationHelper.getInstance();
    private BottomBar mBottomBar;
    private GetExperienceAction getExperienceAction;
    /**
     * Holds a single listener, replaced on each setUpSearchViewActionListener call and null until
     * the first one, which decides whether back presses do anything.
     */
    private SearchViewActionListener searchViewActionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attached before the deep-link check, restoring its selected tab from savedInstanceState
        // when one is given.
        setupBottomBar(savedInstanceState);

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

        // Initial navigation happens only on a fresh start; when state is restored, the fragments
        // saved with it are used and no second ChannelsFragment is added.
        if (savedInstanceState == null) {
            if (Intent.ACTION_VIEW.equalsIgnoreCase(appLinkAction) && appLinkData != null) {
                LogHelper.getInstance().debug("TESTESDEEP", "DEEPLINK");
                String deepLinkUri = appLinkData.toString();
                String deepLinkId = deepLinkUri.substring(deepLinkUri.indexOf("?") + 1, deepLinkUri.length());
                navigationHelper.navigateToChannelsFragment(this, deepLinkId);
            } else {
                navigationHelper.navigateToChannelsFragment(this, null);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);

            // The same query is posted as two separate actions so subscribers for both the
            // experience and the favorite-experience searches receive it.
            busHelper.post(new SearchExperienceAction(query));
            busHelper.post(new SearchFavoriteExperienceAction(query));

        } else if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
            Uri appLinkData = intent.getData();
            if (appLinkData != null) {
                String deepLinkUri = appLinkData.toString();
                String deepLinkId = deepLinkUri.substring(deepLinkUri.indexOf("?") + 1, deepLinkUri.length());
                navigationHelper.navigateToChannelsFragment(this, deepLinkId);
            }
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the bar's state into the same bundle that BottomBar.attach reads back in onCreate.
        mBottomBar.onSaveInstanceState(outState);
    }


    @Override
    protected void setup() {
        // Overrides the base class's setup hook: the back-stack listener is registered here, and
        // onboarding starts only if OnboardingHelper says it has not been completed.
        super.setup();
        setUpBackStack();
        setUpOnboarding();
    }



    @SuppressWarnings("ConstantConditions")
    private void setUpOnboarding() {
        if (!OnboardingHelper.isOnboard(this)) {
            startOnboardActivity();
        }
    }

    private void setupBottomBar(Bundle savedInstanceState) {
        mBottomBar = BottomBar.attach(this, savedInstanceState);
        mBottomBar.useFixedMode();
        mBottomBar.setActiveTabColor(ResourceHelper.getColor(this, R.color.white));
        mBottomBar.setFixedInactiveIconColor(ResourceHelper.getColor(this, R.color.bottom_bar_inactive_color));
        mBottomBar.noNavBarGoodness();
        mBottomBar.noTabletGoodness();
        mBottomBar.setItems(R.menu.bottombar_menu);
        mBottomBar.findViewById(R.id.bb_bottom_bar_background_view).setBackgroundColor(ResourceHelper.getColor(this, R.color.colorPrimary));

        //setup listeners
        mBottomBar.setOnMenuTabClickListener(new OnMenuTabClickListener() {
            @Override
            public void onMenuTabSelected(@IdRes int menuItemId) {
                // fragmentHelper comes from the base class. Each case navigates only when an
                // active fragment exists and is not already that tab's type, so the current screen
                // is never stacked again; with no active fragment, a tap does nothing.
                Fragment fragment = fragmentHelper.getActiveFragment(MainActivity.this);

                switch (menuItemId) {
                    case R.id.bottomBarItemOne:
                        if (fragment != null && !(fragment instanceof ChannelsFragment)) {
                            navigationHelper.navigateToChannelsFragmentWithAnimation(MainActivity.this, null);
                        }
                        break;
                    case R.id.bottomBarItemTwo:
                        if (fragment != null && !(fragment instanceof FavoriteChannelsFragment)) {
                            navigationHelper.navigateToFavoriteChannelsFragmentWithAnimation(MainActivity.this);
                        }
                        break;
                    case R.id.bottomBarItemThree:
                        if (fragment != null && !(fragment instanceof AboutFragment)) {
                            navigationHelper.navigateToAboutFragmentWithAnimation(MainActivity.this);
                        }
                        break;
                }
            }

            @Override
            public void onMenuTabReSelected(@IdRes int menuItemId) {
                switch (menuItemId) {
                    case R.id.bottomBarItemOne:
                        Fragment fragment = fragmentHelper.getActiveFragment(MainActivity.this);
                        // Reselecting the channels tab while the add-channel screen is active pops
                        // the back stack up to and including the entry named after
                        // AddChannelFragment, returning to what was beneath it.
                        if (fragment != null && fragment instanceof AddChannelFragment) {
                            getFragmentManager().popBackStack(AddChannelFragment.class.getSimpleName(),
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                        break;
                }
            }
        });
    }

    private void setUpBackStack() {
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Runs after every back-stack change; e.g. popping from About back to Channels
                // selects position 0 without animation. If that selection fires the tab listener,
                // the active fragment already matches the tab, so no new navigation follows.
                // Fragments of any other type leave the tab unchanged.
                Fragment fragment = fragmentHelper.getActiveFragment(MainActivity.this);
                if (fragment != null && fragment instanceof ChannelsFragment) {
                    mBottomBar.selectTabAtPosition(0, false);
                }
                if (fragment != null && fragment instanceof FavoriteChannelsFragment) {
                    mBottomBar.selectTabAtPosition(1, false);
                }
                if (fragment != null && fragment instanceof AboutFragment) {
                    mBottomBar.selectTabAtPosition(2, false);
                }
            }
        });
    }

    public void setUpSearchViewActionListener(SearchViewActionListener searchViewActionListener) {
        this.searchViewActionListener = searchViewActionListener;
    }

    private void startOnboardActivity() {
        // The layouts array sets the onboarding pages and their order, four pages here.
        OnBoardingActivity.newInstance(MainActivity.this,
                R.color.colorAccent,
                R.drawable.img_onboarding_background,
                null,
                new int[]{R.layout.fragment_onboarding_1, R.layout.fragment_onboarding_2,
                        R.layout.fragment_onboarding_3, R.layout.fragment_onboarding_4});
    }

    /**
     * Acts only when the search view reports closed; otherwise this press does nothing further.
     * The add-channel fragment is found by tag and popped by back-stack name, both keyed on
     * AddChannelFragment's simple class name, and only when it is absent does the base class's
     * back handling run.
     */
    private void handleOnBackPressed(boolean isSearchViewClosed) {
        if (isSearchViewClosed) {
            Fragment fragment = getFragmentManager().findFragmentByTag(AddChannelFragment.class.getSimpleName());
            if (fragment != null) {
                getFragmentManager().popBackStack(AddChannelFragment.class.getSimpleName(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * With no listener registered this returns false, so handleOnBackPressed skips both the pop
     * and super.onBackPressed and the back press has no effect.
     */
    private boolean handleSearchViewOnBackPressed() {

        boolean isSearchViewClosed = false;
        if (searchViewActionListener != null) {
            isSearchViewClosed = searchViewActionListener.onSearchViewCollapsedListener();
        }
        return isSearchViewClosed;
    }

    @Override
    public void onBackPressed() {

        // The search listener is always consulted before any fragment popping or default back
        // handling.
        boolean isSearchViewClosed = handleSearchViewOnBackPressed();

        handleOnBackPressed(isSearchViewClosed);
    }


}
