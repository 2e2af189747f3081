/*
 * Extends the generated setup model with JSON and Parcel constructors and adds class-wide static
 * settings: the string resource ids for the connection-error alert title and message and for the
 * back label, plus a shared NextRealityHelperBase. These statics belong to the class, not to any
 * instance. Every caller reads the same values, and a setter call changes them for all later
 * readers.
 */
package pt.ixvilix.nextreality.sdk.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.sdk.R;
import pt.ixvilix.nextreality.sdk.business.model.generated.SetupModelGenerated;
import pt.ixvilix.nextreality.sdk.helper.NextRealityHelperBase;

/**
 * Setup Model
 */
public class SetupModel extends SetupModelGenerated {
    /**
     * Unmarshals through the Parcel constructor. Only instance state is rebuilt, so the static
     * settings below keep whatever values the process already holds.
     */
    public static final Parcelable.Creator<SetupModel> CREATOR = new Parcelable.Creator<SetupModel>() {
        @Override
        public SetupModel createFromParcel(Parcel in) {
            return new SetupModel(in);
        }

        @Override
        public SetupModel[] newArray(int size) {
            return new SetupModel[size];
        }
    };
    /**
     * Defaults point at the SDK's own string resources. A setter replaces an id for every later
     * reader, and the value is stored unchecked, so it must be a valid string resource id for a
     * later lookup to succeed.
     */
    private static int connectionErrorAlertTitleStringRes = R.string.connection_error_alert_title;
    private static int connectionErrorAlertMessageStringRes = R.string.connection_error_alert_message;
    private static int backStringRes = R.string.back;
    /**
     * Starts null and stays null until setNextRealityHelper is called, so callers of
     * getNextRealityHelper must handle null.
     */
    private static NextRealityHelperBase nextRealityHelper;


    public SetupModel() {}

    public SetupModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public SetupModel(Parcel parcel) {super(parcel);}

    public static int getConnectionErrorAlertTitleStringRes() {
        return connectionErrorAlertTitleStringRes;
    }
    public static void setConnectionErrorAlertTitleStringRes(int connectionErrorAlertTitleStringRes) {
        SetupModel.connectionErrorAlertTitleStringRes = connectionErrorAlertTitleStringRes;
    }
    public static int getConnectionErrorAlertMessageStringRes() {
        return connectionErrorAlertMessageStringRes;
    }
    public static void setConnectionErrorAlertMessageStringRes(int connectionErrorAlertMessageStringRes) {
        SetupModel.connectionErrorAlertMessageStringRes = connectionErrorAlertMessageStringRes;
    }
    public static int getBackStringRes() {
        return backStringRes;
    }
    public static void setBackStringRes(int backStringRes) {
        SetupModel.backStringRes = backStringRes;
    }

    public static NextRealityHelperBase getNextRealityHelper() {
        return nextRealityHelper;
    }

    /**
     * Replaces the helper shared by all callers, and passing null clears it.
     */
    public static void setNextRealityHelper(NextRealityHelperBase nextRealityHelper) {
        SetupModel.nextRealityHelper = nextRealityHelper;
    }
}
