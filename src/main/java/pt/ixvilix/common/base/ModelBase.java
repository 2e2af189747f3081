package pt.ixvilix.common.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for objects that can be serialized to and deserialized from JSON and parcels
 */

public abstract class ModelBase implements Parcelable {

    /**
     * Constructor
     */
    public ModelBase() {
        // This runs before subclass field initializers. Subclass fields that have initializers are
        // reset after this call and after fromJson or readFromParcel.
        setDefaultValues();
    }

    /**
     * Constructor that fills the object from JSON data
     * @param jObj
     * @throws JSONException
     */
    public ModelBase(JSONObject jObj) throws JSONException {
        // Defaults are applied first, so fields that fromJson leaves alone keep their defaults.
        this();
        fromJson(jObj);
    }

    /**
     * Constructor that fills the object from a parcel
     * @param source
     */
    public ModelBase(Parcel source) {
        this();
        readFromParcel(source);
    }

    /**
     * Sets default values in the constructor
     */
    protected void setDefaultValues() {

    }

    /**
     * Serialize the object into a JSONObject
     * @return @JSONObject
     * @throws JSONException
     */
    public abstract JSONObject toJson() throws JSONException;

    /**
     * Deserialize JSON data and fill the object attributes
     * @param jObj
     * @throws JSONException
     */
    public abstract void fromJson(JSONObject jObj) throws JSONException;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * An override must read fields in the same order that writeToParcel writes them.
     */
    public void readFromParcel(Parcel source) {

    }
}
