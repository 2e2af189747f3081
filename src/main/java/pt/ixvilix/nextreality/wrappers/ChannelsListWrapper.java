/*
 * Holds one ExperienceGroupModel, fixed at construction, and hands it back unchanged through a
 * getter; it adds no behaviour of its own.
 */
package pt.ixvilix.nextreality.wrappers;

import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;

public class ChannelsListWrapper {
    private final ExperienceGroupModel experienceModel;

    public ChannelsListWrapper(ExperienceGroupModel experienceModel) {

        this.experienceModel = experienceModel;
    }

    public ExperienceGroupModel getExperienceModel() {
        return experienceModel;
    }
}
