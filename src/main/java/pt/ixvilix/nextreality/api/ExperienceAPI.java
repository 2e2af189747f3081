/*
 * Fetches experience groups from a remote experience service and gets client-credentials access
 * tokens from an auth service, turning JSON replies into ExperienceGroupModel objects.
 * getAccessToken posts a fixed form and returns the "access_token" field, or null. Each fetch
 * method takes a bearer token and an etag from the caller, adds a language query from the default
 * locale, and GETs through the HttpHelper instance held in httpHelper. The body is read by
 * loadJSONFromStream, and its "data" field is parsed. The HTTP code and etag are passed back in an
 * APIResponse. Every request method switches gzip off on httpHelper before it sends.
 */
package pt.ixvilix.nextreality.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.entity.NameValuePair;
import pt.ixvilix.common.helper.Base64;
import pt.ixvilix.common.helper.HttpHelper;
import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.common.helper.LogHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.nextreality.api.generated.ExperienceAPIGenerated;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.api.response.APIResponse;

public final class ExperienceAPI extends ExperienceAPIGenerated {

    /**
     * HTTP status code for Forbidden.
     */
    public static final int ERROR_FORBIDDEN = 403;
    private static final String TAG = "ExperienceAPI";
    /**
     * The service URLs are read from system properties once, when the class is initialised, so
     * setting a property after that has no effect.
     */
    private static final String PUBLIC_EXPERIENCE_GROUP_URL = System.getProperty("nextreality.experience.url", "https://experience.service.example") + "/api/v1/experienceClusters/public/experienceGroups";
    /**
     * The friendly id is appended to this as one more path segment.
     */
    private static final String PRIVATE_EXPERIENCE_GROUP_BY_FRIENDLY_ID = System.getProperty("nextreality.experience.url", "https://experience.service.example") + "/api/v1/experienceClusters/private/experienceGroups";
    /**
     * The token endpoint uses its own property, separate from the experience service base.
     */
    private static final String TOKEN_URL = System.getProperty("nextreality.auth.url", "https://auth.service.example") + "/core/connect/token";
    /**
     * Appended only when the default locale yields a non-empty language code.
     */
    private static final String LANG_KEY = "?lang=";
    private String clientId;
    private String clientSecret;
    /**
     * Each request method sets the gzip flag on this instance before it sends.
     */
    private HttpHelper httpHelper = HttpHelper.getInstance();

    public ExperienceAPI(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /**
     * Returns null; every request here builds its full URL from the constants above.
     */
    @Override
    protected String getApiBaseUrl() {
        return null;
    }

    /**
     * Sends HTTP Basic credentials built from clientId and clientSecret. Returns null rather than
     * throwing when the request or the JSON parse fails; the failure is logged.
     */
    public String getAccessToken() {
        httpHelper.setGzipEnabled(false);

        // The form body is fixed, so every token is requested with the same grant type and scope.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "grant_type=client_credentials&scope=experience.api.read");

        NameValuePair headerContentType = new NameValuePair("Content-Type", "application/x-www-form-urlencoded");
        NameValuePair headerAuth = new NameValuePair("Authorization",
                "basic " + base64Encode(MessageFormat.format("{0}:{1}", clientId, clientSecret)));
        // Stays null if the post or the parse throws.
        String accessToken = null;

        try {

            InputStream response = httpHelper.post(TOKEN_URL, requestBody, headerContentType, headerAuth);
            String resultJson = loadJSONFromStream(response);

            accessToken = JsonHelper.parseString(new JSONObject(resultJson), "access_token");

        } catch (IOException | JSONException e) {
            LogHelper.getInstance().error(TAG, MessageFormat.format("Error getting token {0}", e.getMessage()), e);
        }

        return accessToken;
    }

    /**
     * With default language "pt" the URL ends in "experienceGroups?lang=pt". An empty body returns
     * an empty list, not null. The "data" value is read as a string and parsed again, so it must
     * hold a JSON array.
     */
    public APIResponse getPublicExperiences(String etag, String bearerToken) throws IOException, JSONException {
        httpHelper.setGzipEnabled(false);
        final String languageCode = getDeviceLanguage();
        String targetUrl = PUBLIC_EXPERIENCE_GROUP_URL;

        if (!StringHelper.isEmpty(languageCode))
            targetUrl = MessageFormat.format("{0}{1}{2}", PUBLIC_EXPERIENCE_GROUP_URL, LANG_KEY, languageCode);

        List<ExperienceGroupModel> experienceItemsModel = new ArrayList<>();

        // MessageFormat renders a null argument as "null", so a null token is sent as "Bearer
        // null".
        NameValuePair headerAuth = new NameValuePair("Authorization", MessageFormat.format("Bearer {0}", bearerToken));

        // The etag goes to HttpHelper.get with the header; the code and etag of the reply are
        // returned unchanged.
        HttpHelper.HttpResponse httpResponse = httpHelper.get(targetUrl, etag, headerAuth);

        InputStream stream = httpResponse.stream;
        String resultJson = loadJSONFromStream(stream);

        if (!StringHelper.isEmpty(resultJson)) {
            String experienceData = JsonHelper.parseString(new JSONObject(resultJson), "data");
            JSONArray jsonArray = new JSONArray(experienceData);
            experienceItemsModel = ExperienceGroupModel.fromJsonArray(jsonArray);
        }
        return new APIResponse<>(experienceItemsModel, httpResponse.code, httpResponse.etag);
    }


    /**
     * friendlyId is put into the path as given, without encoding. The model is null when the body is
     * empty, and "data" must hold a JSON object.
     */
    public APIResponse getPrivateExperienceById(String etag, String bearerToken, String friendlyId) throws IOException, JSONException {
        // Unlike the list fetches, the model here is a single object built from a JSON object in
        // "data".
        httpHelper.setGzipEnabled(false);
        final String languageCode = getDeviceLanguage();
        String targetUrl = MessageFormat.format("{0}/{1}", PRIVATE_EXPERIENCE_GROUP_BY_FRIENDLY_ID, friendlyId);

        // Either branch leaves base/friendlyId, with "?lang=xx" appended only when a language is
        // known. For example, friendlyId "tour" and language "en" give
        // ".../experienceGroups/tour?lang=en".
        if (!StringHelper.isEmpty(languageCode))
            targetUrl = MessageFormat.format("{0}{1}{2}", targetUrl, LANG_KEY, languageCode);
        else
            targetUrl = MessageFormat.format("{0}/{1}", PRIVATE_EXPERIENCE_GROUP_BY_FRIENDLY_ID, friendlyId);

        ExperienceGroupModel experienceItemsModel = null;

        NameValuePair headerAuth = new NameValuePair("Authorization", MessageFormat.format("Bearer {0}", bearerToken));

        HttpHelper.HttpResponse httpResponse = httpHelper.get(targetUrl, etag, headerAuth);

        InputStream stream = httpResponse.stream;
        String resultJson = loadJSONFromStream(stream);

        if (!StringHelper.isEmpty(resultJson)) {
            String experienceData = JsonHelper.parseString(new JSONObject(resultJson), "data");
            JSONObject jsonObject = new JSONObject(experienceData);
            experienceItemsModel = new ExperienceGroupModel(jsonObject);
        }
        return new APIResponse<>(experienceItemsModel, httpResponse.code, httpResponse.etag);
    }

    /**
     * Builds the same public URL, sends the same request and parses it the same way as
     * getPublicExperiences.
     */
    public APIResponse getAllExperiences(String etag, String bearerToken) throws IOException, JSONException {
        httpHelper.setGzipEnabled(false);

        final String languageCode = getDeviceLanguage();
        String targetUrl = PUBLIC_EXPERIENCE_GROUP_URL;

        if (!StringHelper.isEmpty(languageCode))
            targetUrl = MessageFormat.format("{0}{1}{2}", PUBLIC_EXPERIENCE_GROUP_URL, LANG_KEY, languageCode);

        List<ExperienceGroupModel> experienceItemsModel = new ArrayList<>();

        NameValuePair headerAuth = new NameValuePair("Authorization", MessageFormat.format("Bearer {0}", bearerToken));

        HttpHelper.HttpResponse httpResponse = httpHelper.get(targetUrl, etag, headerAuth);

        InputStream stream = httpResponse.stream;
        String resultJson = loadJSONFromStream(stream);

        if (!StringHelper.isEmpty(resultJson)) {
            String experienceData = JsonHelper.parseString(new JSONObject(resultJson), "data");
            JSONArray jsonArray = new JSONArray(experienceData);
            experienceItemsModel = ExperienceGroupModel.fromJsonArray(jsonArray);
        }
        return new APIResponse<>(experienceItemsModel, httpResponse.code, httpResponse.etag);
    }

    /**
     * A null stream yields "", which callers treat as an empty body. Lines are joined without
     * separators, and bytes are decoded with the platform default charset. Read errors propagate
     * after the stream is closed.
     */
    private String loadJSONFromStream(InputStream stream) throws IOException {
        String json = "";

        if (stream != null) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
            // available() only sizes the builder's first buffer and may be 0; the loop reads to
            // end of stream regardless.
            StringBuilder total = new StringBuilder(stream.available());
            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    total.append(line);
                }
            } finally {
                // Closes the stream even when readLine throws.
                stream.close();
            }
            json = total.toString();
        }
        return json;
    }

    /**
     * Encodes the string's bytes in the platform default charset; a null argument throws
     * NullPointerException.
     */
    public String base64Encode(String string) {
        return Base64.encode(string.getBytes());
    }

    /**
     * Returns a lowercase language code such as "pt", or "" when the locale has none, in which
     * case no lang parameter is added.
     */
    private String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
