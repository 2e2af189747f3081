/*
 * Concrete event that carries the originating action and a list of favorite experience models,
 * passed unchanged to the generated superclass, which keeps the reference as given.
 */
package pt.ixvilix.nextreality.business.event;

import java.util.List;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.event.generated.OnFavoriteExperiencesEventGenerated;

public class OnFavoriteExperiencesEvent extends OnFavoriteExperiencesEventGenerated {

    public OnFavoriteExperiencesEvent(ActionBase action, List<ExperienceGroupModel> experiences) {
        super(action, experiences);
    }


}
