package pt.ixvilix.nextreality.business.action.generated;

import pt.ixvilix.app.base.ActionBase;

/**
 * Holds the friendly id of the private experience to fetch; the manager reports failure when it is
 * null or empty.
 */
public abstract class GetExperienceActionGenerated extends ActionBase {

    private String friendlyId;

    public GetExperienceActionGenerated(String friendlyId) {
        setFriendlyId(friendlyId);
    }

    /**
     * Class parameter representing friendly id for private Experience
     * @return a String with friendlyId
     */
    public String getFriendlyId() {
        return friendlyId;
    }

    /**
     * @param friendlyId set friendly id for private Experience
     */
    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }
}
