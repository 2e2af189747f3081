/*
 * Abstract action base that takes no parameters and adds nothing beyond ActionBase.
 */
package pt.ixvilix.nextreality.business.action.generated;

import pt.ixvilix.app.base.ActionBase;

public abstract class GetExperiencesActionGenerated extends ActionBase {

    public GetExperiencesActionGenerated() { }
}
