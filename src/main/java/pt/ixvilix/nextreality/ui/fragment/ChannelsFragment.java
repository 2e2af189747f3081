/*
 * Shows experience groups as channels in a recycler view under a collapsing toolbar, with search,
 * a list/grid toggle and a floating button that opens an add-channel flow. setup() finds the views
 * and wires them, and it must run setUpToolbar before setUpSearchView because the search item
 * comes from the menu inflated there. Each onResume sends a get-experiences request. The reply
 * arrives in HandleOnExperiencesEvent, which wraps the groups for the adapter and applies any
 * saved scroll state once. The stored display mode preference is read by the recycler setup and
 * the toolbar icon, and written by the toggle.
 */
package pt.ixvilix.nextreality.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.SearchRecentSuggestions;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.firetrap.floatingActionButtonAnimations.FloatingActionButtonTransition;

import java.util.ArrayList;
import java.util.List;

import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.BundleHelper;
import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.nextreality.Constants;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.adapter.ChannelsAdapter;
import pt.ixvilix.nextreality.api.helper.ContentModelHelper;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.action.GetExperiencesAction;
import pt.ixvilix.nextreality.business.event.OnAddFavoriteExperiencesResultEvent;
import pt.ixvilix.nextreality.business.event.OnExperienceEvent;
import pt.ixvilix.nextreality.business.event.OnExperiencesEvent;
import pt.ixvilix.nextreality.business.event.OnRemoveFavoriteExperiencesResultEvent;
import pt.ixvilix.nextreality.helper.NextRealityHelper;
import pt.ixvilix.nextreality.helper.TintHelper;
import pt.ixvilix.nextreality.listener.SearchViewActionListener;
import pt.ixvilix.nextreality.ui.activity.MainActivity;
import pt.ixvilix.nextreality.ui.controller.RecyclerViewEmptySupport;
import pt.ixvilix.nextreality.ui.controller.SpaceItemDecoration;
import pt.ixvilix.nextreality.ui.fragment.generated.ChannelsFragmentGenerated;
import pt.ixvilix.nextreality.wrappers.ChannelsListWrapper;

/**
 * Members not declared here, such as deepLinkFriendlyId, logHelper, navigationHelper,
 * targetPromptHelper and the send methods, are inherited from the generated base class.
 */
public class ChannelsFragment extends ChannelsFragmentGenerated {

    public static final String TAG = "ChannelsFragment";

    /**
     * Duration in milliseconds, shared by all three animators in floatingActionButtonAnimation.
     */
    private static long ANIM_DURATION = 500;

    /**
     * Used as both the alpha and the scale start, so the button is invisible and shrunk to nothing
     * until onResume animates it in.
     */
    private static float FAB_ANIM_START_VALUE = 0;

    /**
     * Bundle key for the layout manager state saved in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private static String SAVE_LAYOUT_MANAGER_STATE = "KeyForLayoutManagerState";

    /**
     * The Toolbar for this fragment.
     */
    private Toolbar mToolbar;

    /**
     * The collapsing layout for the toolbar.
     */
    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * The app bar layout holding the toolbar.
     */
    private AppBarLayout mAppBarLayout;

    /**
     * The floating action button.
     */
    private FloatingActionButton mFloatActionButton;

    /**
     * The recycler view for this fragment.
     */
    private RecyclerViewEmptySupport mRecyclerView;

    /**
     * The recycler view adapter for this fragment.
     */
    private ChannelsAdapter mAdapter;

    /**
     * The toolbar search view suggestions provider.
     */
    private SearchRecentSuggestions suggestionsProvider;

    /**
     * The menu item for the display mode.
     */
    private MenuItem displayModeMenuItem;

    /**
     * The toolbar search view.
     */
    private SearchView searchView;

    /**
     * The items used to populate the fragment.
     */
    private List<ExperienceGroupModel> channelsItem;

    /**
     * The toolbar search item.
     */
    private MenuItem searchViewMenuItem;

    /**
     * Holds the action returned by the latest request from populateFragmentItems.
     */
    private GetExperiencesAction mGetExperiencesAction;

    private View mProgressBarContainer;

    private TextView mTextViewEmpty;

    private FloatingActionButtonTransition floatingActionButtonTransition;

    /**
     * Set in onViewStateRestored and used once in populateChannelsItem, then cleared.
     */
    private Parcelable savedRecyclerLayoutState;

    /**
     * The deep-link id is kept in the fragment arguments, so it survives when the system recreates
     * the fragment.
     */
    public static ChannelsFragment newInstance(String deepLinkFriendlyId) {
        ChannelsFragment fragment = new ChannelsFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, ARG_DEEPLINKFRIENDLYID, deepLinkFriendlyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        // The base setup runs first. The lookups below use getView(), so the view must already
        // exist when setup is called.
        super.setup(savedInstanceState);

        mAppBarLayout = (AppBarLayout) getView().findViewById(R.id.flexibleSpace);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) getView().findViewById(
                R.id.collapsingToolbarLayout);
        mFloatActionButton = (FloatingActionButton) getView().findViewById(R.id.floatingActionButton);
        mToolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerViewEmptySupport) getView().findViewById(R.id.recyclerView);
        mTextViewEmpty = (TextView) getView().findViewById(R.id.textView_empty_favorites);
        mProgressBarContainer = getView().findViewById(R.id.progress_bar_container);
        // The bottom sheet gets the button and the animation listener here, before the button's
        // click listener (which calls expand) is attached.
        floatingActionButtonTransition = (FloatingActionButtonTransition) getView().findViewById(R.id.bottom_sheet);
        floatingActionButtonTransition.setFloatingActionButton(mFloatActionButton);
        floatingActionButtonTransition.setAnimationListener(onFabAnimationListener);

        setUpCollapsingToolbar();
        setUpRecyclerView();
        setUpToolbar();
        setUpSearchView();
        setUpFloatingActionButton();

        // With a deep-link id, a single experience is also requested. Its reply goes to
        // HandleOnExperienceEvent, which launches that experience directly.
        if (!StringHelper.isEmpty(deepLinkFriendlyId)) {
            sendGetExperienceAction(deepLinkFriendlyId);
        }
    }

    private void setUpCollapsingToolbar() {
        mCollapsingToolbarLayout.setTitleEnabled(true);
        mCollapsingToolbarLayout.setTitle(ResourceHelper.getText(getActivity(), R.string.title_channels_toolbar));
    }

    private void setUpRecyclerView() {
        mRecyclerView.setEmptyView(mTextViewEmpty);
        mRecyclerView.setProgressBar(mProgressBarContainer);

        //setting up display mode (0 = grid, 1 = list).
        int numberOfItemsPerLine = 1;
        // Grid mode takes its column count from the grid_items resource, and list mode uses one
        // column. Any other stored value keeps the default of one. For example, grid mode with
        // grid_items set to 2 gives two staggered columns.
        int display_mode = PreferencesHelper.getPreferences(getAppCompatActivity(), Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
        if (display_mode == Constants.DISPLAY_AS_GRID) {
            numberOfItemsPerLine = getActivity().getResources().getInteger(R.integer.grid_items);
        } else if (display_mode == Constants.DISPLAY_AS_LIST) {
            numberOfItemsPerLine = 1;
        }
        RecyclerView.LayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(numberOfItemsPerLine,
                StaggeredGridLayoutManager.VERTICAL);
        // The spacing decoration is added only here. The toggle swaps only the layout manager, so
        // decorations never stack up.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new ChannelsAdapter(getAppCompatActivity());
        // The adapter starts with an empty dataset, so the list can show its empty or progress
        // state before the first event arrives.
        mAdapter.updateDataset(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setUpFloatingActionButton() {
        mFloatActionButton.setOnClickListener(onClickListener);
        mFloatActionButton.setAlpha(FAB_ANIM_START_VALUE);
        mFloatActionButton.setScaleX(FAB_ANIM_START_VALUE);
        mFloatActionButton.setScaleY(FAB_ANIM_START_VALUE);
    }

    /**
     * Set up the toolbar, inflated the items and set up the menu items listeners.
     */
    private void setUpToolbar() {
        mToolbar.inflateMenu(R.menu.toolbar_menu);
        displayModeMenuItem = mToolbar.getMenu().findItem(R.id.action_display_mode);

        displayModeMenuItem.setOnMenuItemClickListener(onDisplayModeClick);

        int display_mode = PreferencesHelper.getPreferences(getAppCompatActivity(), Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
        // The icon shows the mode a tap switches to: list mode shows the grid icon and grid mode
        // shows the list icon.
        displayModeMenuItem.setIcon(display_mode == Constants.DISPLAY_AS_LIST ? R.drawable.ic_view_grid
                : R.drawable.ic_view_list);
    }

    /**
     * Set up the toolbar search view and it's listeners.
     */
    private void setUpSearchView() {
        if (mToolbar != null) {
            searchViewMenuItem = mToolbar.getMenu().findItem(R.id.action_search);
            searchView =
                    (SearchView) mToolbar.getMenu().findItem(R.id.action_search)
                            .getActionView();
            // The action view of the inflated search item is configured here, so the menu must
            // already be inflated by setUpToolbar.
            searchView.setQueryHint(ResourceHelper.getText(getAppCompatActivity(), R.string.hint_search_experiences));
            searchView.setIconifiedByDefault(true);
            searchView.setOnQueryTextListener(onQueryTextListener);
            searchView.setOnQueryTextFocusChangeListener(onQueryFocusChangeListener);
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            // Links the view to the activity's searchable configuration, which drives submitted
            // queries and the suggestions it shows.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // The cast requires the host activity to be MainActivity. Any other host throws
            // ClassCastException.
            setSearchViewActionListener();
        } else {
            logHelper.info(TAG, "Trying to setup searchView when toolbar is null");
        }
    }

    /**
     * Listener for the floating action button.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expanding starts the bottom sheet transition. Its listener tints the status bar at
            // the start and navigates to the add-channel screen at the end.
            floatingActionButtonTransition.expand();
        }
    };

    /**
     * Listener for the list/grid view mode.
     */
    private MenuItem.OnMenuItemClickListener onDisplayModeClick = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Flips the stored mode: list becomes grid, and any other value becomes list. For
            // example, a stored grid value becomes list, giving one column, the grid icon and a
            // saved list preference.
            int display_mode = PreferencesHelper.getPreferences(getAppCompatActivity(), Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
            if (display_mode == Constants.DISPLAY_AS_LIST) {
                display_mode = Constants.DISPLAY_AS_GRID;
            } else {
                display_mode = Constants.DISPLAY_AS_LIST;
            }

            int numberOfItemsPerLine;
            if (display_mode == Constants.DISPLAY_AS_LIST) {
                numberOfItemsPerLine = 1;
            } else {
                numberOfItemsPerLine = getActivity().getResources().getInteger(R.integer.grid_items);
            }

            displayModeMenuItem.setIcon(display_mode == Constants.DISPLAY_AS_GRID ? R.drawable.ic_view_list
                    : R.drawable.ic_view_grid);

            // Persisted so that the next setUpRecyclerView and setUpToolbar start in the chosen
            // mode.
            PreferencesHelper.setPreferences(getAppCompatActivity(), Constants.DISPLAY_MODE_KEY, display_mode);

            // A fresh layout manager carries the new span count. notifyDataSetChanged then rebinds
            // the rows so they lay out in the new arrangement.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(numberOfItemsPerLine,
                    StaggeredGridLayoutManager.VERTICAL));

            mAdapter.notifyDataSetChanged();

            return true;
        }
    };

    /**
     * Listener for search view.
     */
    private final SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // A query is stored as a recent suggestion only when it is non-empty and a provider is
            // set. The search itself is sent either way, even for an empty query.
            if (!StringHelper.isEmpty(query) && suggestionsProvider != null) {
                suggestionsProvider.saveRecentQuery(query, null);
            }
            sendSearchExperienceAction(query);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Every text change sends a new search, so results follow each keystroke. Returning
            // true marks the event as handled.
            sendSearchExperienceAction(newText);
            return true;
        }
    };
    /**
     * Listener for search view focus changes; collapses the app bar and hides the display mode item while searching.
     */
    private final View.OnFocusChangeListener onQueryFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus brings the display mode item back. Gaining focus collapses the app bar
            // with animation and hides that item while typing.
            if (!hasFocus) {
                displayModeMenuItem.setVisible(true);
            } else {
                mAppBarLayout.setExpanded(false, true);
                mAppBarLayout.setActivated(false);
                displayModeMenuItem.setVisible(false);
            }
        }
    };

    private final SearchViewActionListener onSearchViewCollapsedListener = new SearchViewActionListener() {
        @Override
        public boolean onSearchViewCollapsedListener() {
            // Returns true when the search view is already iconified. Otherwise it collapses the
            // action view and returns false, telling the caller the action went to closing the
            // search.
            boolean isSearchViewCollapsed = searchView.isIconified();
            if (!isSearchViewCollapsed) {
                searchViewMenuItem.collapseActionView();
            }
            return isSearchViewCollapsed;
        }
    };

    private void setSearchViewActionListener() {
        ((MainActivity) getActivity()).setUpSearchViewActionListener(onSearchViewCollapsedListener);
    }

    /**
     * Requests the experiences, animates the floating action button and shows the one-time
     * prompt over it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so returning to the fragment reloads the list. The
        // button animation and the prompt also run on each resume.
        populateFragmentItems();
        floatingActionButtonAnimation();
        targetPromptHelper.showFloatingActionButtonPrompt(getActivity(), mFloatActionButton);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the layout manager's scroll state under SAVE_LAYOUT_MANAGER_STATE. The null check
        // covers a save before setup has found the recycler view.
        if(mRecyclerView != null) {
            outState.putParcelable(SAVE_LAYOUT_MANAGER_STATE, mRecyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // Only kept here. Restoring it now would find no rows, so it waits until
            // populateChannelsItem has filled the adapter.
            savedRecyclerLayoutState = savedInstanceState.getParcelable(SAVE_LAYOUT_MANAGER_STATE);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Auxiliary method to animate the floating action button.
     */
    private void floatingActionButtonAnimation() {
        // The scale animators get only an end value, so they run from the current scale, which is
        // 0 after setup, to 1. Alpha has an explicit start of 0, so the button fades in from
        // invisible on every resume.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(mFloatActionButton, "scaleX", 1f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(mFloatActionButton, "scaleY", 1f);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mFloatActionButton, "alpha", FAB_ANIM_START_VALUE, 1f);
        animatorScaleX.setDuration(ANIM_DURATION);
        animatorScaleY.setDuration(ANIM_DURATION);
        animatorAlpha.setDuration(ANIM_DURATION);
        AnimatorSet fabAnimatorSet = new AnimatorSet();
        // All three animators start together and run for the same duration.
        fabAnimatorSet.play(animatorScaleX).with(animatorScaleY).with(animatorAlpha);
        fabAnimatorSet.start();
    }

    /**
     * Auxiliary method to populate the recycler view.
     */
    private void populateFragmentItems() {
        mGetExperiencesAction = sendGetExperiencesAction();
    }

    /**
     * Auxiliary method that wraps each experience group in a ChannelsListWrapper and updates the adapter.
     *
     * @param experiencesItem list of experience groups
     */
    private void populateChannelsItem(List<ExperienceGroupModel> experiencesItem) {
        // A null list collapses the app bar and leaves the adapter's current items as they are. An
        // empty list clears the adapter and also collapses the bar.
        if (experiencesItem != null) {
            List<Object> wrappers = new ArrayList<>();
            for (ExperienceGroupModel experienceGroupModel : experiencesItem) {
                ChannelsListWrapper channelWrapper = new ChannelsListWrapper(experienceGroupModel);
                wrappers.add(channelWrapper);
            }

            mAdapter.updateDataset(wrappers);
            mAdapter.notifyDataSetChanged();
            // Restored only after the adapter has its items, so the saved scroll position has rows
            // to land on. The saved state is applied once, then cleared, so later lists keep the
            // user's own scrolling.
            mRecyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
            savedRecyclerLayoutState = null;
            if (experiencesItem.isEmpty()) {
                mAppBarLayout.setExpanded(false);
            }
        } else {
            mAppBarLayout.setExpanded(false);
        }
    }

    /**
     * Passes the experiences of the event into the auxiliary method to populate the recycler view items.
     *
     * @param event the experiences event
     */
    @Override
    public void HandleOnExperiencesEvent(OnExperiencesEvent event) {
        // The raw list is kept in channelsItem before it is wrapped for the adapter.
        channelsItem = event.getExperiences();
        populateChannelsItem(channelsItem);
    }

    @Override
    public void HandleOnRemoveFavoriteExperiencesResultEvent(OnRemoveFavoriteExperiencesResultEvent event) {

    }


    @Override
    public void HandleOnExperienceEvent(OnExperienceEvent event) {
        // The launch uses the first AR group id found in the experience contents and clears the
        // task. A null experience, a null id list or an empty id list does nothing.
        ExperienceGroupModel currentExperience = event.getExperience();
        if(currentExperience != null) {
            List<Long> arGroupList = ContentModelHelper.getAllArGroupIds(currentExperience.getContents());
            if (arGroupList != null && !arGroupList.isEmpty()) {
                Long channelId = arGroupList.get(0);
                NextRealityHelper.getInstance().setupAndLaunchClearTask(getActivity(), channelId);

            }
        }
    }

    @Override
    public void HandleOnAddFavoriteExperiencesResultEvent(OnAddFavoriteExperiencesResultEvent event) {

    }

    /**
     * Runs at the two ends of the bottom sheet transition started by the button click.
     */
    FloatingActionButtonTransition.OnAnimationListener onFabAnimationListener = new FloatingActionButtonTransition.OnAnimationListener() {
        @Override
        public void onAnimationEnd() {
            // Navigates only after the expand animation finishes, so the transition is seen in
            // full.
            navigationHelper.navigateToAddChannelFragment(getAppCompatActivity());
        }

        @Override
        public void onAnimationStart() {
            // Animates the status bar color from the primary color to the accent color as the
            // sheet starts expanding.
            TintHelper.tintStatusBarWithAnimation(getActivity(),
                    ResourceHelper.getColor(getActivity(), R.color.colorPrimary),
                    ResourceHelper.getColor(getActivity(), R.color.colorAccent));
        }
    };
}
