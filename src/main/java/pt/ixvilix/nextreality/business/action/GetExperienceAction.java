package pt.ixvilix.nextreality.business.action;

import pt.ixvilix.nextreality.business.action.generated.GetExperienceActionGenerated;

/**
 * Custom action class. Use this class to customize the action.
 *
 */
public class GetExperienceAction extends GetExperienceActionGenerated {
    /**
     * Constructor.
     *
     * @param friendlyId experience friendly id.
     */
    public GetExperienceAction(String friendlyId) {
        // The lookup uses a friendly id string, not the numeric id the favorite actions take.
        super( friendlyId);
    }
}
