/*
 * Subclasses drive the favourites screen by posting three kinds of request on the shared bus:
 * fetch the whole favourites list, search it by a query string, or remove one favourite by numeric
 * id. Each send method builds the action, posts it and returns the same instance to the caller.
 * Results reach the fragment only while it is subscribed between onResume and onPause, and each
 * onEventMainThread overload hands its event unchanged to the abstract handler for that event
 * type.
 */
package pt.ixvilix.nextreality.ui.fragment.generated;

import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.base.FragmentBase;
import pt.ixvilix.nextreality.business.action.GetFavoritesExperiencesAction;
import pt.ixvilix.nextreality.business.action.RemoveFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.SearchFavoriteExperienceAction;
import pt.ixvilix.nextreality.business.event.OnAddFavoriteExperiencesResultEvent;
import pt.ixvilix.nextreality.business.event.OnFavoriteExperiencesEvent;
import pt.ixvilix.nextreality.business.event.OnRemoveFavoriteExperiencesResultEvent;

/**
 * Abstract base for the favourites screen. While resumed it receives the favourites list and the
 * add and remove results, and forwards them to abstract handlers.
 */
public abstract class FavoriteChannelsFragmentGenerated
    extends FragmentBase
{

    private static final String TAG = FavoriteChannelsFragmentGenerated.class.getSimpleName();

    protected FavoriteChannelsFragmentGenerated()
    {
        super();
    }

    @Override 
    public void onResume()
    {
        super.onResume();

        // Guarding on isRegistered keeps a repeated onResume from subscribing this fragment a
        // second time.
        if (!busHelper.isRegistered(this))
        {
            busHelper.register(this);
        }
    }

    @Override 
    public void onPause()
    {
        super.onPause();

        // After this point, results posted on the bus are not routed to this fragment's handlers
        // until the next resume.
        if (busHelper.isRegistered(this))
        {
            busHelper.unregister(this);
        }
    }

    /**
     * These are the bus entry points: the overload is chosen by event type, and each one only
     * forwards to the subclass handler.
     */
    public void onEventMainThread(OnFavoriteExperiencesEvent event)
    {
        HandleOnFavoriteExperiencesEvent(event);
    }

    public void onEventMainThread(OnRemoveFavoriteExperiencesResultEvent event)
    {
        HandleOnRemoveFavoriteExperiencesResultEvent(event);
    }

    public void onEventMainThread(OnAddFavoriteExperiencesResultEvent event)
    {
        HandleOnAddFavoriteExperiencesResultEvent(event);
    }

    @Override
    protected int getMainLayoutRes()
    {
        return R.layout.fragment_favorite_channels;
    }

    /**
     * Searches only the favourites, unlike sendSearchExperienceAction on the channels screen, and
     * returns the instance that was posted.
     */
    protected SearchFavoriteExperienceAction sendSearchFavoriteExperienceAction(String query)
    {
        SearchFavoriteExperienceAction searchFavoriteExperienceAction = new SearchFavoriteExperienceAction(query);

        busHelper.post(searchFavoriteExperienceAction);

        return searchFavoriteExperienceAction;
    }

    protected GetFavoritesExperiencesAction sendGetFavoritesExperiencesAction()
    {
        GetFavoritesExperiencesAction getFavoritesExperiencesAction = new GetFavoritesExperiencesAction();

        busHelper.post(getFavoritesExperiencesAction);

        return getFavoritesExperiencesAction;
    }

    protected RemoveFavoriteExperiencesAction sendRemoveFavoriteExperiencesAction(long experienceId)
    {
        RemoveFavoriteExperiencesAction removeFavoriteExperiencesAction = new RemoveFavoriteExperiencesAction(experienceId);

        busHelper.post(removeFavoriteExperiencesAction);

        return removeFavoriteExperiencesAction;
    }

    public abstract void HandleOnFavoriteExperiencesEvent(OnFavoriteExperiencesEvent event);
    public abstract void HandleOnRemoveFavoriteExperiencesResultEvent(OnRemoveFavoriteExperiencesResultEvent event);
    public abstract void HandleOnAddFavoriteExperiencesResultEvent(OnAddFavoriteExperiencesResultEvent event);
}
