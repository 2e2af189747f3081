/*
 * Serialises a wrapped SetupModel into a JSONObject, reading every value from the model passed to
 * the constructor rather than from the fields this subclass inherits. Nullable fields are left out
 * when null, while download mode, minimum download size, app identifier, API key and the
 * load-on-demand flag are always written through JsonHelper.format.
 */
package pt.ixvilix.nextreality.legacy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.nextreality.sdk.business.model.SetupModel;

public class LegacySetupModel extends SetupModel{

    /**
     * Source of all values in toJson; if it is null, toJson throws NullPointerException on its
     * first getter call.
     */
    SetupModel setup ;


    public LegacySetupModel(SetupModel setup) {
        this.setup = setup;
    }


    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject obj = new JSONObject();

        // daysToKeep is unboxed to int before formatting, so the key appears only when a value is
        // set.
        if(setup.getDaysToKeep() != null)
            obj.put("daysToKeep", JsonHelper.format(setup.getDaysToKeep().intValue()));

        obj.put("downloadMode", JsonHelper.format(setup.getDownloadMode()));

        obj.put("minimumDownloadSize", JsonHelper.format(setup.getMinimumDownloadSize()));

        if(setup.getUpdateMessage() != null)
            obj.put("updateMessage", JsonHelper.format(setup.getUpdateMessage()));

        if(setup.getExperienceGroups() != null)
        {
            JSONArray jsonExperienceGroups = new JSONArray();

            // Elements go into the array as they are, without toJson, unlike the set lists further
            // down.
            for(int i = 0; i < setup.getExperienceGroups().size(); ++i)
            {
                jsonExperienceGroups.put(setup.getExperienceGroups().get(i));
            }

            obj.put("experienceGroups", jsonExperienceGroups);
        }

        if(setup.getExperiences() != null)
        {
            JSONArray jsonExperiences = new JSONArray();

            for(int i = 0; i < setup.getExperiences().size(); ++i)
            {
                jsonExperiences.put(setup.getExperiences().get(i));
            }

            obj.put("experiences", jsonExperiences);
        }

        obj.put("appIdentifier", JsonHelper.format(setup.getAppIdentifier()));

        obj.put("apiKey", JsonHelper.format(setup.getApiKey()));

        if(setup.getUsername() != null)
            obj.put("username", JsonHelper.format(setup.getUsername()));

        if(setup.getEnvironment() != null)
            obj.put("environment", JsonHelper.format(setup.getEnvironment()));

        if(setup.getUIBundlePath() != null)
            obj.put("uIBundlePath", JsonHelper.format(setup.getUIBundlePath()));

        if(setup.getExperienceDescriptor() != null)
            obj.put("experienceDescriptor", JsonHelper.format(setup.getExperienceDescriptor()));

        if(setup.getAREngine() != null)
            obj.put("aREngine", new JSONObject().put("aREngine", 2).put("key", setup.getAREngine().getKey()));

        if(setup.getExtraData() != null)
            obj.put("extraData", setup.getExtraData().toJson());

        if(setup.getExperienceSets() != null)
        {
            JSONArray jsonExperienceSets = new JSONArray();

            for(int i = 0; i < setup.getExperienceSets().size(); ++i)
            {
                // Each set serialises itself; a JSONException from any element aborts the whole
                // toJson call.
                jsonExperienceSets.put(setup.getExperienceSets().get(i).toJson());
            }

            obj.put("experienceSets", jsonExperienceSets);
        }

        if(setup.getExperienceGroupSets() != null)
        {
            JSONArray jsonExperienceGroupSets = new JSONArray();

            for(int i = 0; i < setup.getExperienceGroupSets().size(); ++i)
            {
                jsonExperienceGroupSets.put(setup.getExperienceGroupSets().get(i).toJson());
            }

            obj.put("experienceGroupSets", jsonExperienceGroupSets);
        }

        if(setup.getDeviceConfiguration() != null)
            obj.put("deviceConfiguration", setup.getDeviceConfiguration().toJson());

        // Last key written; the object is returned with no further check on which keys exist.
        obj.put("loadBundlesOnDemand", JsonHelper.format(setup.getLoadBundlesOnDemand()));

        return obj;
    }

}
