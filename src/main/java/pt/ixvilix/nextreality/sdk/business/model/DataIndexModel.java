/*
 * Adds empty, JSON and Parcel constructors to DataIndexModelGenerated and exposes the CREATOR
 * Android needs to rebuild instances from a Parcel.
 */
package pt.ixvilix.nextreality.sdk.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.sdk.business.model.generated.DataIndexModelGenerated;

/**
 * Model Data Index
 */
public class DataIndexModel extends DataIndexModelGenerated {
    /**
     * Must stay a public static field named CREATOR for Android to find it. newArray only
     * allocates a typed array whose slots start null.
     */
    public static final Parcelable.Creator<DataIndexModel> CREATOR = new Parcelable.Creator<DataIndexModel>() {
        public DataIndexModel createFromParcel(Parcel in) {
            return new DataIndexModel(in);
        }

        public DataIndexModel[] newArray(int size) {
            return new DataIndexModel[size];
        }
    };

    public DataIndexModel() {
    }

    /**
     * Throws JSONException when the parent constructor rejects the given object.
     */
    public DataIndexModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public DataIndexModel(Parcel parcel) {super(parcel);}
}
