package pt.ixvilix.nextreality.business.action;

import pt.ixvilix.nextreality.business.action.generated.GetFavoritesExperiencesActionGenerated;

/**
 * Custom action class. Use this class to customize the action.
 *
 */
public class GetFavoritesExperiencesAction extends GetFavoritesExperiencesActionGenerated {

    /**
     * Constructor.
     *
     */
    public GetFavoritesExperiencesAction() {
        // Takes no parameters, so its behaviour is entirely that of the generated parent.
        super();
    }
}
