/*
 * Shows the user's favorite channels in a staggered grid or a single-column list, with search, a
 * toggle for the display mode and an undo for removals. setup finds the views and builds the
 * collapsing toolbar, the recycler, the toolbar menu and the search view in that order. onResume
 * then either reuses the cached channelsItem or calls sendGetFavoritesExperiencesAction. Results
 * arrive through the Handle methods, which wrap each model, feed the adapter, hide the progress
 * bar and reapply any saved scroll state. The display mode is shared through preferences by
 * setUpRecyclerView, setUpToolbar and onDisplayModeClick.
 */
package pt.ixvilix.nextreality.ui.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.SearchRecentSuggestions;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pt.ixvilix.app.helper.BusHelper;
import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.nextreality.Constants;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.adapter.ChannelsAdapter;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.action.AddFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.GetFavoritesExperiencesAction;
import pt.ixvilix.nextreality.business.action.RemoveFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.event.OnAddFavoriteExperiencesResultEvent;
import pt.ixvilix.nextreality.business.event.OnFavoriteExperiencesEvent;
import pt.ixvilix.nextreality.business.event.OnRemoveFavoriteExperiencesResultEvent;
import pt.ixvilix.nextreality.listener.SearchViewActionListener;
import pt.ixvilix.nextreality.ui.activity.MainActivity;
import pt.ixvilix.nextreality.ui.controller.RecyclerViewEmptySupport;
import pt.ixvilix.nextreality.ui.controller.SpaceItemDecoration;
import pt.ixvilix.nextreality.ui.fragment.generated.FavoriteChannelsFragmentGenerated;
import pt.ixvilix.nextreality.wrappers.ChannelsListWrapper;

public class FavoriteChannelsFragment extends FavoriteChannelsFragmentGenerated {

    public static final String TAG = "FavoriteChannelsFragment";
    /**
     * Bundle key for the layout manager state. onSaveInstanceState writes it and
     * onViewStateRestored reads it.
     */
    private static String SAVE_LAYOUT_MANAGER_STATE = "KeyForLayoutManagerState";
    private GetFavoritesExperiencesAction mGetFavoritesExperiencesAction;
    private ChannelsAdapter mAdapter;
    private RecyclerViewEmptySupport mRecyclerView;
    private TextView mTextViewEmpty;
    private View mProgressBarContainer;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private MenuItem searchViewMenuItem;
    private SearchView searchView;
    private SearchRecentSuggestions suggestionsProvider;
    /**
     * Holds the restored layout state from onViewStateRestored until the next populateChannelsItem
     * applies it. It is null the rest of the time.
     */
    private Parcelable savedRecyclerLayoutState;
    private AppBarLayout mAppBarLayout;
    /**
     * The last list received from the favorites event. While it is non-null, onResume redraws from
     * it instead of requesting the list again.
     */
    private List<ExperienceGroupModel> channelsItem;
    private MenuItem displayModeMenuItem;

    /**
     * Both a submit and every text change call sendSearchFavoriteExperienceAction. A submitted
     * query is also stored as a recent suggestion, but only when it is non-empty and a suggestions
     * provider is set.
     */
    private final SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            if (!StringHelper.isEmpty(query) && suggestionsProvider != null) {
                suggestionsProvider.saveRecentQuery(query, null);
            }
            sendSearchFavoriteExperienceAction(query);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            sendSearchFavoriteExperienceAction(query);
            return true;
        }
    };

    /**
     * While the search field has focus, the app bar is collapsed with animation and the
     * display-mode item is hidden. When focus is lost the item is shown again. displayModeMenuItem
     * is non-null here because setup calls setUpToolbar before setUpSearchView attaches this
     * listener.
     */
    private final View.OnFocusChangeListener onQueryFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                displayModeMenuItem.setVisible(true);
            } else {
                mAppBarLayout.setExpanded(false, true);
                mAppBarLayout.setActivated(false);
                displayModeMenuItem.setVisible(false);
            }
        }
    };

    /**
     * Returns true when the search view is already iconified. Otherwise it collapses the search
     * action view and returns false. MainActivity receives this listener from
     * setSearchViewActionListener.
     */
    private final SearchViewActionListener onSearchViewCollapsedListener = new SearchViewActionListener() {
        @Override
        public boolean onSearchViewCollapsedListener() {
            boolean isSearchViewCollapsed = searchView.isIconified();
            if (!isSearchViewCollapsed) {
                searchViewMenuItem.collapseActionView();
            }
            return isSearchViewCollapsed;
        }
    };

    // Display mode 0 is the grid, 1 is the single-column list
    private MenuItem.OnMenuItemClickListener onDisplayModeClick = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // A stored list mode switches to grid; any other stored value switches to list. For
            // example, a stored list mode becomes grid, laid out with R.integer.grid_items
            // columns.
            int displayMode = PreferencesHelper.getPreferences(getAppCompatActivity(), Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
            displayMode = displayMode == Constants.DISPLAY_AS_LIST ? Constants.DISPLAY_AS_GRID : Constants.DISPLAY_AS_LIST;
            int numberOfItemsPerLine = displayMode == Constants.DISPLAY_AS_LIST ? 1 : getActivity().getResources().getInteger(R.integer.grid_items);
            // The icon shows the mode a tap would switch to, matching the rule in setUpToolbar.
            displayModeMenuItem.setIcon(displayMode == Constants.DISPLAY_AS_GRID ? R.drawable.ic_view_list : R.drawable.ic_view_grid);
            PreferencesHelper.setPreferences(getAppCompatActivity(), Constants.DISPLAY_MODE_KEY, displayMode);
            // Replacing the layout manager is what changes the column count. notifyDataSetChanged
            // then rebinds the current items.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(numberOfItemsPerLine, StaggeredGridLayoutManager.VERTICAL));
            mAdapter.notifyDataSetChanged();
            return true;
        }
    };

    public static FavoriteChannelsFragment newInstance() {
        FavoriteChannelsFragment fragment = new FavoriteChannelsFragment();
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        // Every lookup below goes through getView, so the fragment's view must already exist.
        // setUpToolbar must run before setUpSearchView, because the search item comes from the
        // menu that setUpToolbar inflates.
        super.setup(savedInstanceState);
        mAppBarLayout = (AppBarLayout) this.getView().findViewById(R.id.flexibleSpace);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) getView().findViewById(R.id.collapsingToolbarLayout);
        mToolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerViewEmptySupport) getView().findViewById(R.id.recyclerView);
        mTextViewEmpty = (TextView) getView().findViewById(R.id.textView_empty_favorites);
        mProgressBarContainer = getView().findViewById(R.id.progress_bar_container);
        // The progress bar stays visible until populateChannelsItem receives a non-null list.
        setProgressBarVisibility(true);
        setUpCollapsingToolbar();
        setUpRecyclerView();
        setUpToolbar();
        setUpSearchView();
    }

    private void setProgressBarVisibility(boolean visible) {
        mProgressBarContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setUpCollapsingToolbar() {
        mCollapsingToolbarLayout.setTitleEnabled(true);
        mCollapsingToolbarLayout.setTitle(ResourceHelper.getText(getActivity(), R.string.title_channels_toolbar));
    }

    // Setup the Recycler View
    private void setUpRecyclerView() {
        mRecyclerView.setEmptyView(mTextViewEmpty);

        // A stored value that is neither list nor grid keeps this default of one column.
        int numberOfItemsPerLine = 1;
        int displayMode = PreferencesHelper.getPreferences(getAppCompatActivity(), Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
        if (displayMode == Constants.DISPLAY_AS_LIST) {
            numberOfItemsPerLine = 1;
        } else if (displayMode == Constants.DISPLAY_AS_GRID) {
            numberOfItemsPerLine = getActivity().getResources().getInteger(R.integer.grid_items);
        }
        RecyclerView.LayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(numberOfItemsPerLine, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));
        mAdapter = new ChannelsAdapter(getAppCompatActivity());
        // The adapter starts with an empty list and is filled when the favorites event arrives.
        mAdapter.updateDataset(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setUpToolbar() {
        mToolbar.inflateMenu(R.menu.toolbar_menu);

        displayModeMenuItem = mToolbar.getMenu().findItem(R.id.action_display_mode);
        displayModeMenuItem.setOnMenuItemClickListener(onDisplayModeClick);

        int displayMode = PreferencesHelper.getPreferences(getAppCompatActivity(), Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
        // In list mode the icon offers the grid, and in any other mode it offers the list.
        displayModeMenuItem.setIcon(displayMode == Constants.DISPLAY_AS_LIST ? R.drawable.ic_view_grid : R.drawable.ic_view_list);
    }

    private void setUpSearchView() {
        // Without a toolbar the search view is not set up, and the only effect is a log message.
        if (mToolbar != null) {
            searchViewMenuItem = mToolbar.getMenu().findItem(R.id.action_search);
            searchView = (SearchView) mToolbar.getMenu().findItem(R.id.action_search).getActionView();

            searchView.setQueryHint(ResourceHelper.getText(getAppCompatActivity(), R.string.hint_search_experiences));
            searchView.setIconifiedByDefault(true);
            searchView.setOnQueryTextListener(onQueryTextListener);
            searchView.setOnQueryTextFocusChangeListener(onQueryFocusChangeListener);
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

            // The searchable info is looked up by the host activity's component name, which ties
            // the view to that activity's search configuration.
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            setSearchViewActionListener();
        } else {
            logHelper.info(TAG, "Trying to setup searchView when toolbar is null");
        }
    }

    /**
     * The cast requires the host activity to be a MainActivity. Any other host throws a
     * ClassCastException.
     */
    private void setSearchViewActionListener() {
        ((MainActivity) getActivity()).setUpSearchViewActionListener(onSearchViewCollapsedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the fragment either redraws the cached list or
        // requests it again.
        populateFragmentItems();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The guard skips saving when setup has not assigned the recycler yet.
        if (mRecyclerView != null) {
            outState.putParcelable(SAVE_LAYOUT_MANAGER_STATE, mRecyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The state is kept in a field rather than applied here, because the items arrive
            // later in populateChannelsItem.
            savedRecyclerLayoutState = savedInstanceState.getParcelable(SAVE_LAYOUT_MANAGER_STATE);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void HandleOnFavoriteExperiencesEvent(OnFavoriteExperiencesEvent event) {
        // The list is cached so that a later onResume can redraw it without a new request.
        channelsItem = event.getExperiences();
        populateChannelsItem(channelsItem);
    }

    @Override
    public void HandleOnRemoveFavoriteExperiencesResultEvent(OnRemoveFavoriteExperiencesResultEvent event) {
        // After a removal the list is requested again. The removed id comes from the action
        // carried by the event, which must be a RemoveFavoriteExperiencesAction or the cast fails.
        mGetFavoritesExperiencesAction = sendGetFavoritesExperiencesAction();
        RemoveFavoriteExperiencesAction action = (RemoveFavoriteExperiencesAction) event.getAction();
        long experienceId = action.getId();
        showUndoRemoveOption(experienceId);
    }

    @Override
    public void HandleOnAddFavoriteExperiencesResultEvent(OnAddFavoriteExperiencesResultEvent event) {
        // The list is requested once the add is done, so it holds the restored channel.
        mGetFavoritesExperiencesAction = sendGetFavoritesExperiencesAction();
    }

    private void showUndoRemoveOption(final long experienceId) {
        // The Snackbar is shown only while the fragment has a view. Its undo posts an
        // AddFavoriteExperiencesAction with the same id on the bus.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.hint_removed_favorite, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_undo, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AddFavoriteExperiencesAction addFavoriteExperiencesAction =
                                    new AddFavoriteExperiencesAction(experienceId);
                            BusHelper.getInstance().post(addFavoriteExperiencesAction);
                        }
                    }).setActionTextColor(ResourceHelper.getColor(getActivity(), R.color.colorPrimary)).show();
        }
    }

    private void populateFragmentItems() {
        // With a cached list, the app bar opens animated and the list is redrawn at once. Without
        // one, the bar collapses without animation until the request's result arrives.
        if (channelsItem != null) {
            mAppBarLayout.setExpanded(true, true);
            mAppBarLayout.setActivated(true);
            populateChannelsItem(channelsItem);
        } else {
            mAppBarLayout.setExpanded(false, false);
            mAppBarLayout.setActivated(false);
            mGetFavoritesExperiencesAction = sendGetFavoritesExperiencesAction();
        }
    }

    private void populateChannelsItem(List<ExperienceGroupModel> experienceGroupModelList) {
        // A null list is ignored, which leaves the progress bar showing.
        if (experienceGroupModelList != null) {
            List<Object> wrappers = new ArrayList<Object>();
            ChannelsListWrapper channelWrapper;
            for (ExperienceGroupModel experienceGroupModel : experienceGroupModelList) {
                channelWrapper = new ChannelsListWrapper(experienceGroupModel);
                wrappers.add(channelWrapper);
            }
            // The app bar is expanded and activated only when there is at least one channel. An
            // empty result collapses it.
            mAppBarLayout.setExpanded(!wrappers.isEmpty());
            mAppBarLayout.setActivated(!wrappers.isEmpty());
            mAdapter.updateDataset(wrappers);
            mAdapter.notifyDataSetChanged();
            setProgressBarVisibility(false);
            // Restore the scroll position only after the new dataset is in place, so the saved
            // positions can be applied to existing items. The saved state stays null when there
            // was nothing to restore, and is cleared once applied.
            mRecyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
            savedRecyclerLayoutState = null;
        }
    }
}
