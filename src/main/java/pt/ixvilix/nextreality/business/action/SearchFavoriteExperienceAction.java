package pt.ixvilix.nextreality.business.action;

import pt.ixvilix.nextreality.business.action.generated.SearchFavoriteExperienceActionGenerated;

/**
 * Custom action class. Use this class to customize the action.
 *
 */
public class SearchFavoriteExperienceAction extends SearchFavoriteExperienceActionGenerated {

    /**
     * Constructor.
     *
     * @param query query string.
     */
    public SearchFavoriteExperienceAction(String query) {
        // The query is passed through unchanged. This type is distinct from SearchExperienceAction
        // despite the identical constructor.
        super(query);
    }
}
