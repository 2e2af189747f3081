package pt.ixvilix.nextreality.business.action.generated;

import pt.ixvilix.app.base.ActionBase;

/**
 * Holds the id of the experience to unmark as a favorite.
 */
public abstract class RemoveFavoriteExperiencesActionGenerated extends ActionBase {

    private long id;

    public RemoveFavoriteExperiencesActionGenerated(long id) {
        this.id = id;
    }

    /**
     * @return the experience id
     */
    public long getId() {
        return id;
    }
}
