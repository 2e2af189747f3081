package pt.ixvilix.nextreality.business.event.generated;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;

/**
 * Pairs one private experience with a success flag for the action that requested it.
 */
public abstract class OnExperienceEventGenerated extends EventBase {

    private ExperienceGroupModel experience;
    private boolean result;

    /**
     * The manager passes result as experience != null, so from there a null experience always
     * comes with false.
     */
    public OnExperienceEventGenerated(ActionBase action, ExperienceGroupModel experience, boolean result) {
        super(action);
        setExperience(experience);
        setResult(result);
    }

    /**
     * @return private experience
     */
    public ExperienceGroupModel getExperience() {
        return experience;
    }

    /**
     * @param experience set private experience
     */
    public void setExperience(ExperienceGroupModel experience) {
        this.experience = experience;
    }

    /**
     *
     * @return private experience info result
     */
    public boolean getResult() {
        return result;
    }

    /**
     * @param result to set the result of experience info
     */
    public void setResult(boolean result) {
        this.result = result;
    }

}
