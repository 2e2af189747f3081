package pt.ixvilix.app.eventbus.event;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;

/**
 * Posted by BusHelper with the progress, from 0 to 100, of the calls of a tag.
 */
public class OnAPICallProgressUpdateEvent extends EventBase {

    private String tag;
    private int progress;

    public OnAPICallProgressUpdateEvent(ActionBase action, String tag, int progress) {
        super(action);
        this.tag = tag;
        this.progress = progress;
    }

    public String getTag() {
        return tag;
    }

    public int getProgress() {
        return progress;
    }
}
