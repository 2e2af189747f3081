package pt.ixvilix.app.eventbus.event;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;

/**
 * Posted sticky by BusHelper when the first call of a tag starts.
 */
public class OnAPICallEvent extends EventBase {

    private String tag;

    public OnAPICallEvent(ActionBase action, String tag) {
        super(action);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
