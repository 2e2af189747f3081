package pt.ixvilix.nextreality.business.event.generated;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;

/**
 * Tells whether the experience of the action was added to the favorites.
 */
public abstract class OnAddFavoriteExperiencesResultEventGenerated extends EventBase {

    private boolean result;

    public OnAddFavoriteExperiencesResultEventGenerated(ActionBase action, boolean result) {
        super(action);
        this.result = result;
    }

    /**
     * @return true when the experience was added to the favorites
     */
    public boolean getResult() {
        return result;
    }
}
