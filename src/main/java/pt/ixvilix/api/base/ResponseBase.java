/*
 * Base for response models that carry an optional error message. hasError reports whether error is
 * non-null, setDefaultValues resets it to null after the parent's defaults, and setError may
 * change it at any time. toJson writes an empty object, so this class serializes neither the error
 * nor anything else. The string constructor parses the text first, so malformed JSON throws
 * JSONException before ModelBase sees it.
 */
package pt.ixvilix.api.base;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.base.ModelBase;

public abstract class ResponseBase extends ModelBase {

    // ===========================================================================
    // Fields
    // ===========================================================================

    private String error;

    // ===========================================================================
    // Constructor(s)
    // ===========================================================================

    public ResponseBase(String jsonString) throws JSONException {
        super(new JSONObject(jsonString));
    }

    public ResponseBase(JSONObject json) throws JSONException {
        super(json);
    }

    public ResponseBase(Parcel in) {
        super(in);
    }

    public ResponseBase() {
    }

    // ===========================================================================
    // Methods
    // ===========================================================================

    @Override
    protected void setDefaultValues() {
        // The parent's defaults run first, and this class's reset of error is applied on top of
        // them.
        super.setDefaultValues();

        // Can be null by default

        error = null;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Returns a fresh empty object; the error field is not included.
        return new JSONObject();
    }

    public boolean hasError() {
        // An empty string still counts as an error; only null means there is none.
        return error != null;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
