/*
 * Concrete event that carries the originating action, one experience model and a success flag, all
 * handed unchanged to the generated superclass.
 */
package pt.ixvilix.nextreality.business.event;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.event.generated.OnExperienceEventGenerated;

public class OnExperienceEvent extends OnExperienceEventGenerated {

    public OnExperienceEvent(ActionBase action, ExperienceGroupModel experience, boolean result) {
        super(action, experience, result);
    }


}
