/*
 * Abstract event that holds a list of favorite experience models and passes the action to
 * EventBase; the list is stored and returned as the same reference. The manager's favorite search
 * can send null here when a query is given but the favorite cache is empty.
 */
package pt.ixvilix.nextreality.business.event.generated;

import java.util.List;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;

public abstract class OnFavoriteExperiencesEventGenerated extends EventBase {

    private List<ExperienceGroupModel> experiences;

    public OnFavoriteExperiencesEventGenerated(ActionBase action, List<ExperienceGroupModel> experiences) {
        super(action);
        setExperiences(experiences);
    }

    /**
     * @return list of favorite experiences
     */
    public List<ExperienceGroupModel> getExperiences() {
        return experiences;
    }

    /**
     * @param experiences set list of favorite experiences
     */
    public void setExperiences(List<ExperienceGroupModel> experiences) {
        this.experiences = experiences;
    }

}
