package pt.ixvilix.nextreality.api.model.generated;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.base.ModelBase;
import pt.ixvilix.nextreality.api.model.ExperienceTagModel;

/**
 * Generated base model: {@link ExperienceTagModel}. Nothing in the app reads a tag's fields, so it
 * holds none: fromJson reads nothing and toJson writes an empty object.
 */
public abstract class ExperienceTagModelGenerated extends ModelBase {

    public ExperienceTagModelGenerated() {
        super();
    }

    public ExperienceTagModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public ExperienceTagModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
