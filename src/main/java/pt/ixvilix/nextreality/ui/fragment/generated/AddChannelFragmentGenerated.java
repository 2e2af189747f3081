/*
 * Abstract base for the add-channel screen, which looks up one experience by its friendly id and
 * passes the answer to a subclass. A subclass calls sendGetExperienceAction to post the request on
 * the shared bus. The fragment is subscribed only between onResume and onPause. While subscribed,
 * an OnExperienceEvent reaches onEventMainThread, which forwards it unchanged to
 * HandleOnExperienceEvent.
 */
package pt.ixvilix.nextreality.ui.fragment.generated;

import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.base.FragmentBase;
import pt.ixvilix.nextreality.business.action.GetExperienceAction;
import pt.ixvilix.nextreality.business.event.OnExperienceEvent;

public abstract class AddChannelFragmentGenerated
    extends FragmentBase
{

    private static final String TAG = AddChannelFragmentGenerated.class.getSimpleName();

    protected AddChannelFragmentGenerated()
    {
        super();
    }

    @Override 
    public void onResume()
    {
        super.onResume();

        // The check stops a repeated onResume from subscribing the same fragment twice.
        if (!busHelper.isRegistered(this))
        {
            busHelper.register(this);
        }
    }

    @Override 
    public void onPause()
    {
        super.onPause();

        if (busHelper.isRegistered(this))
        {
            busHelper.unregister(this);
        }
    }

    public void onEventMainThread(OnExperienceEvent event)
    {
        HandleOnExperienceEvent(event);
    }

    @Override
    protected int getMainLayoutRes()
    {
        return R.layout.fragment_add_channel;
    }

    protected GetExperienceAction sendGetExperienceAction(String friendlyId)
    {
        GetExperienceAction getExperienceAction = new GetExperienceAction(friendlyId);

        busHelper.post(getExperienceAction);

        return getExperienceAction;
    }

    public abstract void HandleOnExperienceEvent(OnExperienceEvent event);
}
