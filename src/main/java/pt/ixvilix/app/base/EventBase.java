/*
 * Abstract event carrying the ActionBase given to its constructor; setAction can replace it later.
 */
package pt.ixvilix.app.base;

public abstract class EventBase {
    private ActionBase action;

    public EventBase(ActionBase action) {
        setAction(action);
    }

    public ActionBase getAction() {
        return action;
    }

    public void setAction(ActionBase action) {
        this.action = action;
    }

}
