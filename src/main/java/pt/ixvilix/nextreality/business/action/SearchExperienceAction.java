package pt.ixvilix.nextreality.business.action;

import pt.ixvilix.nextreality.business.action.generated.SearchExperienceActionGenerated;

/**
 * Custom action class. Use this class to customize the action.
 *
 */
public class SearchExperienceAction extends SearchExperienceActionGenerated {
    /**
     * Constructor.
     *
     * @param query query string.
     */
    public SearchExperienceAction(String query) {
        // The query string is handed to the generated parent unchanged.
        super(query);
    }
}
