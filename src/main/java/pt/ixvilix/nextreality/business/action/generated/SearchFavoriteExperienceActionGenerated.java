package pt.ixvilix.nextreality.business.action.generated;

import pt.ixvilix.app.base.ActionBase;

/**
 * Holds the text to look for in the names and descriptions of the cached favorite experiences.
 */
public abstract class SearchFavoriteExperienceActionGenerated extends ActionBase {

    private String query;

    public SearchFavoriteExperienceActionGenerated(String query) {
        this.query = query;
    }

    /**
     * @return the search text
     */
    public String getQuery() {
        return query;
    }
}
