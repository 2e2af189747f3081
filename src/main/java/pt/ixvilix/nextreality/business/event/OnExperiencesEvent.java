/*
 * Concrete event that carries the originating action and a list of experience models, handed
 * unchanged to the generated superclass, which keeps the list reference.
 */
package pt.ixvilix.nextreality.business.event;

import java.util.List;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.event.generated.OnExperiencesEventGenerated;

public class OnExperiencesEvent extends OnExperiencesEventGenerated {

    public OnExperiencesEvent(ActionBase action, List<ExperienceGroupModel> experiences) {
        super(action, experiences);
    }


}
