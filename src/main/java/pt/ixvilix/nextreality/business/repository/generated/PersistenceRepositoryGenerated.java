package pt.ixvilix.nextreality.business.repository.generated;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import pt.ixvilix.app.base.PreferenceDataRepositoryBase;
import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;

/**
 * Class responsible for persistence operations
 */
public abstract class PersistenceRepositoryGenerated extends PreferenceDataRepositoryBase {

    // key for settings
    private static final String PUBLIC_EXPERIENCES = "PublicExperiences";
    /**
     * These strings are the stored preference keys. Renaming one leaves values saved under the old
     * key unread.
     */
    private static final String PRIVATE_EXPERIENCES = "PrivateExperiences";
    private static final String ACCESS_TOKEN = "AccessToken";

    // context for preference access
    private Context context = null;

    /**
     * Every save, load and clear call passes this context to PreferencesHelper, so it must be set
     * before any of them runs.
     */
    public void setContext(Context cont) {
        this.context = cont;
    }

    public void setup(Context cont) {
        setContext(cont);
    }

    /**
     * Save public NR experiences to persistence
     *
     * @param publicExperiences experiences list to be saved
     * @throws JSONException
     */
    public void savePublicExperiences(List<ExperienceGroupModel> publicExperiences) throws JSONException {

        // A null list removes the stored value instead of writing it, so a later load returns
        // null. A non-null list, even an empty one, is serialized to JSON and written.
        if (publicExperiences != null)

        {
            JSONArray array = ExperienceGroupModel.toJsonArray(publicExperiences);
            String res = array.toString();
            PreferencesHelper.setPreferences(context, getPublicExperiencesKey(), res);
        }
        else {
            clearPublicExperiences();
        }

    }

    /**
     * Load previously saved public NR experiences from persistence
     *
     * @return experiences list
     * @throws JSONException
     */
    public List<ExperienceGroupModel> loadPublicExperiences() throws JSONException {
        List<ExperienceGroupModel> result = null;

        // When no value is stored, null is the default. Missing or empty data yields a null result
        // rather than an empty list, and malformed JSON throws JSONException.
        String resJson = PreferencesHelper.getPreferences(context, getPublicExperiencesKey(), (String) null);

        if (!StringHelper.isEmpty(resJson)) {
            JSONArray jsonArray = new JSONArray(resJson);
            result = ExperienceGroupModel.fromJsonArray(jsonArray);
        }

        return result;
    }

    /**
     * Remove previously saved list from persistence
     */
    public void clearPublicExperiences() {
        PreferencesHelper.removePreferences(context, getPublicExperiencesKey());
    }

    /**
     * Gets NR experiences key value
     *
     * @return key value
     */
    protected String getPublicExperiencesKey() {
        return PUBLIC_EXPERIENCES;
    }

    /**
     * Save NR experiences to persistence
     *
     * @param privateExperiences experiences list to be saved
     * @throws JSONException
     */
    public void savePrivateExperiences(List<ExperienceGroupModel> privateExperiences) throws JSONException {

        // Same rules as savePublicExperiences: null clears the stored value, and any other list is
        // written as JSON.
        if (privateExperiences != null)

        {
            JSONArray array = ExperienceGroupModel.toJsonArray(privateExperiences);
            String res = array.toString();
            PreferencesHelper.setPreferences(context, getPrivateExperiencesKey(), res);
        }
        else {
            clearPrivateExperiences();
        }

    }

    /**
     * Load previously saved NR experiences from persistence
     *
     * @return experiences list
     * @throws JSONException
     */
    public List<ExperienceGroupModel> loadPrivateExperiences() throws JSONException {
        List<ExperienceGroupModel> result = null;

        // Same rules as loadPublicExperiences: nothing stored gives null, and malformed JSON
        // throws.
        String resJson = PreferencesHelper.getPreferences(context, getPrivateExperiencesKey(), (String) null);

        if (!StringHelper.isEmpty(resJson)) {
            JSONArray jsonArray = new JSONArray(resJson);
            result = ExperienceGroupModel.fromJsonArray(jsonArray);
        }

        return result;
    }

    /**
     * Remove previously saved list from persistence
     */
    public void clearPrivateExperiences() {
        PreferencesHelper.removePreferences(context, getPrivateExperiencesKey());
    }

    /**
     * Gets NR experiences key value
     *
     * @return key value
     */
    protected String getPrivateExperiencesKey() {
        return PRIVATE_EXPERIENCES;
    }

    /**
     * Save NR access token to persistence
     *
     * @param accessToken access token to be saved
     */
    public void saveAccessToken(String accessToken) {
        PreferencesHelper.setPreferences(context, getAccessTokenKey(), accessToken);
    }

    /**
     * Load previously saved NR access token from persistence
     *
     * @return access token
     */
    public String loadAccessToken() {
        // Returns null when no token has been saved or after clearAccessToken.
        return PreferencesHelper.getPreferences(context, getAccessTokenKey(), (String) null);
    }

    /**
     * Remove previously saved NR access token from persistence
     */
    public void clearAccessToken() {
        PreferencesHelper.removePreferences(context, getAccessTokenKey());
    }

    /**
     * Gets NR access token key value
     *
     * @return key value
     */
    protected String getAccessTokenKey() {
        return ACCESS_TOKEN;
    }
}
