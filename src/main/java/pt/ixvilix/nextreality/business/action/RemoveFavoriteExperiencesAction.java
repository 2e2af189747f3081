package pt.ixvilix.nextreality.business.action;

import pt.ixvilix.nextreality.business.action.generated.RemoveFavoriteExperiencesActionGenerated;

/**
 * Custom action class. Use this class to customize the action.
 *
 */
public class RemoveFavoriteExperiencesAction extends RemoveFavoriteExperiencesActionGenerated {

    /**
     * Takes the experience id. ExperienceViewHolderBase posts this when a favorite is removed.
     */
    public RemoveFavoriteExperiencesAction( long id ) {
        super(id);
    }
}
