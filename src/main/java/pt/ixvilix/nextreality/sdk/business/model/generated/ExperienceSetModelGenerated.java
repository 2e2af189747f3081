package pt.ixvilix.nextreality.sdk.business.model.generated;

import android.os.Parcel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.base.ModelBase;
import pt.ixvilix.common.helper.JsonHelper;

/**
 * Representation Model of a ExperienceSet
 * This class is generated and expected to contain the plain properties of the relative object
 */
public abstract class ExperienceSetModelGenerated  extends ModelBase {

/**
 * Shared by fromJson and toJson, so the key name must stay identical on both sides.
 */
protected static final String JSON_EXPERIENCE_IDS = "experienceIds";

    // ____________________________________________________________________________________________________ //
    // ________________________________ Constructor(s) of the class ______________________________________ //
    // ______________________________________________ //

    /**
     * Constructor for the class
     */
    public ExperienceSetModelGenerated() {
        super();
    }

    /**
     * Constructor populating the model with the values of a json object
     * @param json Object with the json values
     * @throws JSONException
     */
    public ExperienceSetModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Contructor reading and parsing the parcel
     * @param in The parcel to get values from
     */
    public ExperienceSetModelGenerated(Parcel in) {
        super(in);
    }

    // ____________________________________________________________________________________________________ //
    // ___________________________________Getters and Setters________________________________________ //
    // ______________________________________________ //

    public void setExperienceIds(List<Long> experienceIds) {
        this.experienceIds = experienceIds;
    }

    // ____________________________________________________________________________________________________ //
    // ____________________________________ JSON Methods _____________________________
    // ______________________________________________ //

    /**
     * Sets the values of the object in the json object to the correspondent property in the class
     * @param json The object with all the values
     * @throws JSONException
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {

        if (JsonHelper.hasKey(json,JSON_EXPERIENCE_IDS)) {
            this.setExperienceIds(JsonHelper.parseLongList(json,JSON_EXPERIENCE_IDS));
        }

    }

    /**
     * Returns a JSON representation of the current model
     * @return The new JSON with all the values
     * @throws JSONException
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();

        // A null list omits the key, while an empty list writes an empty array.
        if (this.experienceIds != null) {
            JSONArray jsonExperienceIds = new JSONArray();
            for (int i = 0; i < this.experienceIds.size(); i++) {
                jsonExperienceIds.put(this.experienceIds.get(i));
            }
            obj.put(JSON_EXPERIENCE_IDS, jsonExperienceIds);
        }

        return obj;
    }

    // ____________________________________________________________________________________________________ //
    // ________________________________ Properties of the class ______________________________________ //
    // ______________________________________________ //

private List<Long> experienceIds;

}
