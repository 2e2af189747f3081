package pt.ixvilix.app.eventbus.event;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;

/**
 * Posted by BusHelper when the last open call of a tag finishes.
 */
public class OnAPICallFinishedEvent extends EventBase {

    private String tag;

    public OnAPICallFinishedEvent(ActionBase action, String tag) {
        super(action);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
