package pt.ixvilix.nextreality.business.action;

import pt.ixvilix.nextreality.business.action.generated.AddFavoriteExperiencesActionGenerated;

/**
 * Custom action class. Use this class to customize the action.
 *
 */
public class AddFavoriteExperiencesAction extends AddFavoriteExperiencesActionGenerated {

    /**
     * Constructor.
     *
     * @param id remote content id
     */
    public AddFavoriteExperiencesAction( long id ) {
        // The experience id is passed through unchanged. ExperienceViewHolderBase posts this
        // action when favoriting.
        super(id);
    }
}
