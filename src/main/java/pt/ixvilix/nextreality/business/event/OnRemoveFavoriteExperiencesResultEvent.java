/*
 * Concrete event that carries the originating action and a boolean outcome of a favorite removal,
 * passed unchanged to its generated superclass.
 */
package pt.ixvilix.nextreality.business.event;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.nextreality.business.event.generated.OnRemoveFavoriteExperiencesResultEventGenerated;

public class OnRemoveFavoriteExperiencesResultEvent extends OnRemoveFavoriteExperiencesResultEventGenerated {

    public OnRemoveFavoriteExperiencesResultEvent(ActionBase action, boolean result) {
        super(action, result);
    }


}
