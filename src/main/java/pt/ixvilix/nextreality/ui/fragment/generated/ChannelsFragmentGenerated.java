/*
 * Abstract base for the channel list screen, combining an optional deep-link argument with bus
 * traffic for listing, searching, favouriting and fetching experiences. setup copies the friendly
 * id from the fragment arguments into deepLinkFriendlyId for the subclass to use. Each send method
 * builds one action, posts it on the shared bus and returns that same instance. The fragment is
 * subscribed only between onResume and onPause, and during that time each onEventMainThread
 * overload passes its event to the abstract handler of the same event type.
 */
package pt.ixvilix.nextreality.ui.fragment.generated;

import android.os.Bundle;

import pt.ixvilix.common.helper.BundleHelper;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.base.FragmentBase;
import pt.ixvilix.nextreality.business.action.AddFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.GetExperienceAction;
import pt.ixvilix.nextreality.business.action.GetExperiencesAction;
import pt.ixvilix.nextreality.business.action.RemoveFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.SearchExperienceAction;
import pt.ixvilix.nextreality.business.event.OnAddFavoriteExperiencesResultEvent;
import pt.ixvilix.nextreality.business.event.OnExperienceEvent;
import pt.ixvilix.nextreality.business.event.OnExperiencesEvent;
import pt.ixvilix.nextreality.business.event.OnRemoveFavoriteExperiencesResultEvent;

public abstract class ChannelsFragmentGenerated
    extends FragmentBase
{

    private static final String TAG = ChannelsFragmentGenerated.class.getSimpleName();

    /* Arguments */
    protected static final String ARG_DEEPLINKFRIENDLYID = "deepLinkFriendlyId";

    /**
     * Holds the friendly id read from the arguments, or null on a fresh instance created without
     * arguments; nothing in this class clears it after setup.
     */
    protected String deepLinkFriendlyId;

    protected ChannelsFragmentGenerated()
    {
        super();
    }

    @Override 
    protected void setup(Bundle savedInstanceState)
    {
        // A fragment created without an arguments bundle skips the read, so deepLinkFriendlyId
        // keeps its current value.
        if (getArguments() != null)
        {
            deepLinkFriendlyId = BundleHelper.getString(getArguments(), ARG_DEEPLINKFRIENDLYID);
        }
    }

    @Override 
    public void onResume()
    {
        super.onResume();

        // Registering only when not yet registered stops repeated resumes from adding this
        // fragment to the bus twice.
        if (!busHelper.isRegistered(this))
        {
            busHelper.register(this);
        }
    }

    @Override 
    public void onPause()
    {
        super.onPause();

        // Unsubscribing on pause means result events are no longer routed to this fragment's
        // handlers while it is paused.
        if (busHelper.isRegistered(this))
        {
            busHelper.unregister(this);
        }
    }

    /**
     * The bus picks among these four overloads by the event's type, and each one only forwards to
     * its abstract handler, so the subclass decides what the result means.
     */
    public void onEventMainThread(OnExperiencesEvent event)
    {
        HandleOnExperiencesEvent(event);
    }

    public void onEventMainThread(OnRemoveFavoriteExperiencesResultEvent event)
    {
        HandleOnRemoveFavoriteExperiencesResultEvent(event);
    }

    public void onEventMainThread(OnAddFavoriteExperiencesResultEvent event)
    {
        HandleOnAddFavoriteExperiencesResultEvent(event);
    }

    public void onEventMainThread(OnExperienceEvent event)
    {
        HandleOnExperienceEvent(event);
    }

    @Override
    protected int getMainLayoutRes()
    {
        return R.layout.fragment_channels;
    }

    /**
     * The action is returned so the caller keeps a reference to exactly the instance that was
     * posted.
     */
    protected GetExperiencesAction sendGetExperiencesAction()
    {
        GetExperiencesAction getExperiencesAction = new GetExperiencesAction();

        busHelper.post(getExperiencesAction);

        return getExperiencesAction;
    }

    protected SearchExperienceAction sendSearchExperienceAction(String query)
    {
        SearchExperienceAction searchExperienceAction = new SearchExperienceAction(query);

        busHelper.post(searchExperienceAction);

        return searchExperienceAction;
    }

    /**
     * The add and remove favourite requests take the numeric experience id, whereas
     * sendGetExperienceAction below takes the string friendly id.
     */
    protected AddFavoriteExperiencesAction sendAddFavoriteExperiencesAction(long experienceId)
    {
        AddFavoriteExperiencesAction addFavoriteExperiencesAction = new AddFavoriteExperiencesAction(experienceId);

        busHelper.post(addFavoriteExperiencesAction);

        return addFavoriteExperiencesAction;
    }

    protected RemoveFavoriteExperiencesAction sendRemoveFavoriteExperiencesAction(long experienceId)
    {
        RemoveFavoriteExperiencesAction removeFavoriteExperiencesAction = new RemoveFavoriteExperiencesAction(experienceId);

        busHelper.post(removeFavoriteExperiencesAction);

        return removeFavoriteExperiencesAction;
    }

    /**
     * Same request as on the add-channel screen, for example to resolve deepLinkFriendlyId into an
     * experience.
     */
    protected GetExperienceAction sendGetExperienceAction(String friendlyId)
    {
        GetExperienceAction getExperienceAction = new GetExperienceAction(friendlyId);

        busHelper.post(getExperienceAction);

        return getExperienceAction;
    }

    public abstract void HandleOnExperiencesEvent(OnExperiencesEvent event);
    public abstract void HandleOnRemoveFavoriteExperiencesResultEvent(OnRemoveFavoriteExperiencesResultEvent event);
    public abstract void HandleOnAddFavoriteExperiencesResultEvent(OnAddFavoriteExperiencesResultEvent event);
    public abstract void HandleOnExperienceEvent(OnExperienceEvent event);
}
