package pt.ixvilix.nextreality.sdk.business.model.generated;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.base.ModelBase;

/**
 * Representation Model of a DataIndex
 * This class is generated and expected to contain the plain properties of the relative object.
 * Nothing in the app sets or reads an index's fields, so it holds none: fromJson reads nothing
 * and toJson writes an empty object.
 */
public abstract class DataIndexModelGenerated  extends ModelBase {

    // ____________________________________________________________________________________________________ //
    // ________________________________ Constructor(s) of the class ______________________________________ //
    // ______________________________________________ //

    /**
     * Constructor for the class
     */
    public DataIndexModelGenerated() {
        super();
    }

    /**
     * Constructor populating the model with the values of a json object
     * @param json Object with the json values
     * @throws JSONException
     */
    public DataIndexModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Contructor reading and parsing the parcel
     * @param in The parcel to get values from
     */
    public DataIndexModelGenerated(Parcel in) {
        super(in);
    }

    // ____________________________________________________________________________________________________ //
    // ____________________________________ JSON Methods _____________________________
    // ______________________________________________ //

    @Override
    public void fromJson(JSONObject json) throws JSONException {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }

}
