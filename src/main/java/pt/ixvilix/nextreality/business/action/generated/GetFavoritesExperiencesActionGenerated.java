/*
 * Abstract action base with no parameters; it adds no fields or behavior beyond ActionBase.
 */
package pt.ixvilix.nextreality.business.action.generated;

import pt.ixvilix.app.base.ActionBase;

public abstract class GetFavoritesExperiencesActionGenerated extends ActionBase {

    public GetFavoritesExperiencesActionGenerated() { }
}
