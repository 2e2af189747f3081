/*
 * Concrete event that carries the originating action and a boolean outcome, passing both unchanged
 * to its generated superclass.
 */
package pt.ixvilix.nextreality.business.event;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.nextreality.business.event.generated.OnAddFavoriteExperiencesResultEventGenerated;

public class OnAddFavoriteExperiencesResultEvent extends OnAddFavoriteExperiencesResultEventGenerated {

    public OnAddFavoriteExperiencesResultEvent(ActionBase action, boolean result) {
        super(action, result);
    }


}
