package pt.ixvilix.nextreality.business.event.generated;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;

/**
 * Tells whether the experience of the action was removed from the favorites.
 */
public abstract class OnRemoveFavoriteExperiencesResultEventGenerated extends EventBase {

    private boolean result;

    public OnRemoveFavoriteExperiencesResultEventGenerated(ActionBase action, boolean result) {
        super(action);
        this.result = result;
    }

    /**
     * @return true when the experience was removed from the favorites
     */
    public boolean getResult() {
        return result;
    }
}
