/*
 * Base for request models, passing each construction route (empty, Parcel, JSON text, JSONObject)
 * to ModelBase. Its fromJson reads nothing and its toJson returns an empty object, which
 * subclasses extend by calling super first.
 */
package pt.ixvilix.api.base;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.base.ModelBase;

public abstract class RequestBase extends ModelBase {

    // ===========================================================================
    // Constructor(s)
    // ===========================================================================

    public RequestBase() {
        super();
    }

    public RequestBase(Parcel in) {
        super(in);
    }

    public RequestBase(String jsonString) throws JSONException {
        // The text is parsed here, so malformed JSON throws JSONException before ModelBase
        // receives anything.
        super(new JSONObject(jsonString));
    }

    public RequestBase(JSONObject json) throws JSONException {
        super(json);
    }

    // ===========================================================================
    // Methods
    // ===========================================================================

    @Override
    public void fromJson(JSONObject json) throws JSONException {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A new object on each call, so a caller adding keys never alters the result of another
        // serialization.
        return new JSONObject();
    }

}
