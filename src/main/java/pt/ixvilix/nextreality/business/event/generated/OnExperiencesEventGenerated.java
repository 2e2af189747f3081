/*
 * Abstract event that holds a list of experience models and passes the action to EventBase. The
 * constructor stores the list through the setter, and neither the setter nor the getter copies it,
 * so later changes to that list show through the event.
 */
package pt.ixvilix.nextreality.business.event.generated;

import java.util.List;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;

public abstract class OnExperiencesEventGenerated extends EventBase {

    private List<ExperienceGroupModel> experiences;

    public OnExperiencesEventGenerated(ActionBase action, List<ExperienceGroupModel> experiences) {
        super(action);
        setExperiences(experiences);
    }

    /**
     * @return list of experiences
     */
    public List<ExperienceGroupModel> getExperiences() {
        return experiences;
    }

    /**
     * @param experiences set list of experiences
     */
    public void setExperiences(List<ExperienceGroupModel> experiences) {
        this.experiences = experiences;
    }

}
