package pt.ixvilix.nextreality.business.action.generated;

import pt.ixvilix.app.base.ActionBase;

/**
 * Holds the id of the experience to mark as a favorite.
 */
public abstract class AddFavoriteExperiencesActionGenerated extends ActionBase {

    private long id;

    public AddFavoriteExperiencesActionGenerated(long id) {
        this.id = id;
    }

    /**
     * @return the experience id
     */
    public long getId() {
        return id;
    }
}
