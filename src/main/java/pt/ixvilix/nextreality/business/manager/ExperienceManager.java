/*
 * Answers get, search and favorite actions by combining an in-memory cache (cacheRepository),
 * persisted data (persistenceRepository) and a remote ExperienceAPI, and reports each outcome by
 * sending an event. HandleInitializeAction has to run first: it creates the API client from string
 * resources and fills the public, private and favorite caches from persisted lists. API fetches
 * reuse a stored access token, or fetch one when none is stored, and retry once with a fresh token
 * when the HTTP code equals ExperienceAPI.ERROR_FORBIDDEN. Fetched results go into the cache and
 * then into storage. Favorite changes set a flag on the cached model and rewrite both persisted
 * lists.
 */
package pt.ixvilix.nextreality.business.manager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.LogHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.api.ExperienceAPI;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.api.response.APIResponse;
import pt.ixvilix.nextreality.business.action.AddFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.GetExperienceAction;
import pt.ixvilix.nextreality.business.action.GetExperiencesAction;
import pt.ixvilix.nextreality.business.action.GetFavoritesExperiencesAction;
import pt.ixvilix.nextreality.business.action.RemoveFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.SearchExperienceAction;
import pt.ixvilix.nextreality.business.action.SearchFavoriteExperienceAction;
import pt.ixvilix.nextreality.business.manager.generated.ExperienceManagerGenerated;

public class ExperienceManager extends ExperienceManagerGenerated {

    /**
     * Log tag for the logHelper calls; the two API fetch methods log through
     * LogHelper.getInstance() with the tag "Error" instead.
     */
    private static final String TAG = "ExperienceManager";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ExperienceManager instance = null;
    /**
     * Built in HandleInitializeAction and null until then, so the handlers that fetch from the API
     * rely on initialization having run.
     */
    private ExperienceAPI experienceAPI;

    // Singleton
    public static ExperienceManager getInstance() {
        if (instance == null) {
            instance = new ExperienceManager();
        }
        return instance;
    }

    /**
     * Private, so managers are only obtained through getInstance.
     */
    private ExperienceManager() {}

    private void populatePublicExperiencesCache(List<ExperienceGroupModel> publicExperiencesList) {
        // A null or empty list leaves the public cache untouched.
        if (publicExperiencesList != null && !publicExperiencesList.isEmpty()) {
            cacheRepository.addPublicExperiences(publicExperiencesList);
        }
    }

    private void populatePrivateExperiencesCache(List<ExperienceGroupModel> privateExperiencesList) {
        if (privateExperiencesList != null && !privateExperiencesList.isEmpty()) {
            cacheRepository.addPrivateExperiences(privateExperiencesList);
        }
    }

    private void populateFavoriteExperiencesCache(List<ExperienceGroupModel> experienceList) {
        // Keeps only models whose getIsFavorite() is true, so a non-empty input with no favorites
        // still calls addFavoriteExperiences, with an empty list. Example: three models with one
        // flagged adds a one-element list.
        if (experienceList != null && !experienceList.isEmpty()) {
            List<ExperienceGroupModel> favoriteExperiences = new ArrayList<ExperienceGroupModel>();
            for (ExperienceGroupModel experienceGroupModel : experienceList) {
                if (experienceGroupModel.getIsFavorite()) {
                    favoriteExperiences.add(experienceGroupModel);
                }
            }
            cacheRepository.addFavoriteExperiences(favoriteExperiences);
        }
    }

    private List<ExperienceGroupModel> loadPublicExperienceGroupFromData() {
        // Stays null if loadPublicExperiences throws JSONException; the error is logged, not
        // rethrown, so callers check for null.
        List<ExperienceGroupModel> experienceGroupModelList = null;
        try {
            experienceGroupModelList = persistenceRepository.loadPublicExperiences();
        } catch (JSONException e) {
            logHelper.error(TAG, "Error getting data from persistent repository (experienceGroupModelList)", e);
        }
        return experienceGroupModelList;
    }

    private List<ExperienceGroupModel> loadPrivateExperienceGroupFromData() {
        // As in the public loader, a JSONException is logged and null is returned.
        List<ExperienceGroupModel> experienceGroupModelList = null;
        try {
            experienceGroupModelList = persistenceRepository.loadPrivateExperiences();
        } catch (JSONException e) {
            logHelper.error(TAG, "Error getting data from persistent repository (experienceGroupModelList)", e);
        }
        return experienceGroupModelList;
    }

    /**
     * Unchecked because getApiExperience is cast to a list here and to a single model in
     * collectPrivateExperienceApiData.
     */
    @SuppressWarnings("unchecked")
    private List<ExperienceGroupModel> collectPublicExperienceApiData() {
        List<ExperienceGroupModel> experienceGroupModelList = null;
        try {
            String accessToken = getAccessToken();
            APIResponse apiResponse = experienceAPI.getPublicExperiences(null,accessToken);
            // A forbidden code means the stored token was refused: a new one is fetched and
            // stored, and the request is repeated once; the second response is used whatever its
            // code.
            if(apiResponse.getHttpCode() == ExperienceAPI.ERROR_FORBIDDEN){
                accessToken = experienceAPI.getAccessToken();
                saveAccessToken(accessToken);
                apiResponse = experienceAPI.getPublicExperiences(null,accessToken);
            }

            experienceGroupModelList = (List<ExperienceGroupModel>) apiResponse.getApiExperience();

            // The cache is updated first, then storage; both steps skip a null or empty list, so
            // an empty reply changes neither.
            setPublicExperienceCache(experienceGroupModelList);
            savePublicExperienceData(experienceGroupModelList);
        } catch (IOException | JSONException e) {
            LogHelper.getInstance().error("Error", "fetching data error", e);
        }
        return experienceGroupModelList;
    }

    private ExperienceGroupModel collectPrivateExperienceApiData(String friendlyId) {
        ExperienceGroupModel privateExperienceGroupModel = null;
        try {
            String accessToken = getAccessToken();
            APIResponse apiResponse = experienceAPI.getPrivateExperienceById(null,accessToken, friendlyId);
            // Same token handling and single retry as the public fetch, with the friendly id added
            // to the request.
            if(apiResponse.getHttpCode() == ExperienceAPI.ERROR_FORBIDDEN){
                accessToken = experienceAPI.getAccessToken();
                saveAccessToken(accessToken);
                apiResponse = experienceAPI.getPrivateExperienceById(null,accessToken, friendlyId);
            }

            privateExperienceGroupModel = (ExperienceGroupModel) apiResponse.getApiExperience();

            // The fetched model is merged into the private cache, then the whole private cache,
            // not just this model, is written to storage, so earlier private experiences stay
            // persisted.
            setPrivateExperienceCache(privateExperienceGroupModel);
            savePrivateExperienceData(new ArrayList<ExperienceGroupModel>(cacheRepository.getPrivateExperiences().values()));
        } catch (IOException | JSONException e) {
            LogHelper.getInstance().error("Error", "fetch data error", e);
        }
        // Null after a caught exception or a null reply; HandleGetExperienceAction then sends a
        // failed event.
        return privateExperienceGroupModel;
    }

    private void setPublicExperienceCache(List<ExperienceGroupModel> experienceGroupModelList) {
        // Same null-and-empty guard as populatePublicExperiencesCache, applied after API fetches.
        if (experienceGroupModelList != null && !experienceGroupModelList.isEmpty()) {
            cacheRepository.addPublicExperiences(experienceGroupModelList);
        }
    }

    private void setPrivateExperienceCache(ExperienceGroupModel experienceGroupModel) {
        // A null model is skipped; otherwise the single model goes to updatePrivateExperiences.
        if (experienceGroupModel != null) {
            cacheRepository.updatePrivateExperiences(experienceGroupModel);
        }
    }

    private void savePublicExperienceData(List<ExperienceGroupModel> experienceGroupModelList) {
        if (experienceGroupModelList != null && !experienceGroupModelList.isEmpty()) {
            try {
                persistenceRepository.savePublicExperiences(experienceGroupModelList);
            } catch (JSONException e) {
                logHelper.error(TAG, "Error when storing in data repo the api response", e);
            }
        }
    }

    private void savePrivateExperienceData(List<ExperienceGroupModel> experienceGroupModelList) {
        // The stored private list is cleared and rewritten as a whole; a null or empty list skips
        // both steps, so the stored list stays as it was.
        if (experienceGroupModelList != null && !experienceGroupModelList.isEmpty()) {
            try {
                persistenceRepository.clearPrivateExperiences();
                persistenceRepository.savePrivateExperiences(experienceGroupModelList);
            } catch (JSONException e) {
                logHelper.error(TAG, "Error when storing in data repo the api response", e);
            }
        }
    }
    /**
     * To get Access Token Locally and Via API
     * @return accessToken
     */
    private String getAccessToken(){
        // Reads the stored token; when StringHelper.isEmpty holds, a new token comes from the API
        // and is stored, so later calls reuse it until the server answers forbidden.
        String accessToken = loadAccessToken();
        if(StringHelper.isEmpty(accessToken)){
            accessToken = experienceAPI.getAccessToken();
            saveAccessToken(accessToken);
        }
        return accessToken;
    }
    /**
     * To load Access Token from the persistence repository
     * */
    private String loadAccessToken(){
        return persistenceRepository.loadAccessToken();
    }

    private void saveAccessToken(String token){
        // Empty tokens are not stored, so an empty token from the API is still used for the
        // request but is fetched again on the next call.
        if(!StringHelper.isEmpty(token)){
            persistenceRepository.saveAccessToken(token);
        }
    }

    private boolean containsQuery(String query,String name,String description){
        // && binds tighter than ||, so this is a match in a non-empty name or a match in a
        // non-empty description, both compared in lower case. Example: query "Tour" matches the
        // name "City tour". The query must not be null; both callers pass only a non-empty one.
        if((!StringHelper.isEmpty(name)) && name.toLowerCase().contains(query.toLowerCase())
                || ((!StringHelper.isEmpty(description)) && (description.toLowerCase().contains(query.toLowerCase())))){
            return true;
        }
        return false;
    }

    @Override
    public void HandleInitializeAction(){

        // The client id and secret are read from string resources through this.context, so the
        // context must be set before initialization.
        experienceAPI = new ExperienceAPI(ResourceHelper.getText(this.context, R.string.auth_client_id),
                ResourceHelper.getText(this.context,R.string.auth_client_secret));

        // Persisted public and private lists go into their caches; a list that failed to load or
        // is empty is skipped.
        List<ExperienceGroupModel> publicExperienceGroupModelList = loadPublicExperienceGroupFromData();
        if (publicExperienceGroupModelList != null && !publicExperienceGroupModelList.isEmpty()) {
            populatePublicExperiencesCache(publicExperienceGroupModelList);
        }

        List<ExperienceGroupModel> privateExperienceGroupModelList = loadPrivateExperienceGroupFromData();
        if (privateExperienceGroupModelList != null && !privateExperienceGroupModelList.isEmpty()) {
            populatePrivateExperiencesCache(privateExperienceGroupModelList);
        }
        // Both lists are joined so favorites are picked from public and private entries alike; if
        // neither loaded, the joined list is empty and the favorite cache is left alone.
        List<ExperienceGroupModel> allExperienceGroupModelList = new ArrayList<ExperienceGroupModel>();
        if (publicExperienceGroupModelList != null && !publicExperienceGroupModelList.isEmpty()) {
            allExperienceGroupModelList.addAll(publicExperienceGroupModelList);
        }
        if(privateExperienceGroupModelList != null && !privateExperienceGroupModelList.isEmpty()){
            allExperienceGroupModelList.addAll(privateExperienceGroupModelList);
        }
        populateFavoriteExperiencesCache(allExperienceGroupModelList);
    }

    @Override
    public void HandleGetExperiencesAction(GetExperiencesAction action){
        // The cached list is sent at once, before the network call; a successful fetch then sends
        // a second event with the refreshed cache, so one action can produce two events.
        List<ExperienceGroupModel> publicPrivateExperiences = new ArrayList<ExperienceGroupModel>(cacheRepository.getExperiences().values());
        sendOnExperiencesEvent(action, publicPrivateExperiences);
        List<ExperienceGroupModel> experiences = collectPublicExperienceApiData();
        // Null means the fetch threw; an empty list is not null, so it still triggers the second
        // event with the unchanged cache.
        if(experiences != null){
            List<ExperienceGroupModel> experiencesList = new ArrayList<ExperienceGroupModel>(cacheRepository.getExperiences().values());
            sendOnExperiencesEvent(action, experiencesList);
        }
    }

    @Override
    public void HandleGetExperienceAction(GetExperienceAction action) {
        String friendlyId = action.getFriendlyId();
        ExperienceGroupModel experience = null;
        // An empty friendly id skips the fetch and ends in a failed event with a null experience.
        if (!StringHelper.isEmpty(friendlyId)) {
            // The API is asked every time, even when the private cache already holds this id.
            ExperienceGroupModel privateExperience = collectPrivateExperienceApiData(friendlyId);
            if (privateExperience != null) {
                // The event carries the cached entry matched case-insensitively by friendly id,
                // not the fetched object itself; result is true only when such an entry is found.
                List<ExperienceGroupModel> experiencesList = new ArrayList<ExperienceGroupModel>(cacheRepository.getPrivateExperiences().values());
                for (ExperienceGroupModel experienceGroupModel : experiencesList) {
                    if(experienceGroupModel.getFriendlyId().equalsIgnoreCase(friendlyId)) {
                        experience = experienceGroupModel;
                        break;
                    }
                }
            }
        }
        sendOnExperienceEvent(action, experience, experience != null);
    }

    @Override
    public void HandleSearchExperienceAction(SearchExperienceAction action) {
        List<ExperienceGroupModel> experiencesResultList = null;
        String query = action.getQuery();
        // With a query, each cached experience is kept when containsQuery matches its name or
        // description; if the cache is null or empty, the result stays null and a null list is
        // sent. Without a query the whole cache is returned. Example: query "art" over the names
        // "Art walk" and "Harbor" sends only "Art walk".
        if (!StringHelper.isEmpty(query)) {
            if (cacheRepository.getExperiences() != null && !cacheRepository.getExperiences().isEmpty()) {
                List<ExperienceGroupModel> experiencesList = new ArrayList<ExperienceGroupModel>(cacheRepository.getExperiences().values());
                experiencesResultList = new ArrayList<ExperienceGroupModel>();
                for (ExperienceGroupModel experienceGroupModel : experiencesList) {
                    String name = experienceGroupModel.getName();
                    String description = experienceGroupModel.getDescription();
                    if(containsQuery(query,name,description)){
                            experiencesResultList.add(experienceGroupModel);
                    }
                }
            }
        } else {
            experiencesResultList = new ArrayList<ExperienceGroupModel>(cacheRepository.getExperiences().values());
        }
        sendOnExperiencesEvent(action, experiencesResultList);
    }

    @Override
    public void HandleSearchFavoriteExperienceAction(SearchFavoriteExperienceAction action) {
        List<ExperienceGroupModel> experiencesResultList = null;
        String query = action.getQuery();
        if (!StringHelper.isEmpty(query)) {
            // Same filtering over the favorite cache; when that cache is empty, a query yields a
            // null list in the event, while an empty query yields an empty list.
            if (cacheRepository.getExperiences() != null && !cacheRepository.getFavoriteExperiences().isEmpty()) {
                List<ExperienceGroupModel> experiencesList = new ArrayList<ExperienceGroupModel>(cacheRepository.getFavoriteExperiences().values());
                experiencesResultList = new ArrayList<ExperienceGroupModel>();
                for (ExperienceGroupModel experienceGroupModel : experiencesList) {
                    String name = experienceGroupModel.getName();
                    String description = experienceGroupModel.getDescription();
                    if(containsQuery(query,name,description)){
                            experiencesResultList.add(experienceGroupModel);
                    }
                }
            }
        } else {
            experiencesResultList = new ArrayList<ExperienceGroupModel>(cacheRepository.getFavoriteExperiences().values());
        }
        sendOnFavoriteExperiencesEvent(action, experiencesResultList);
    }


    @Override
    public void HandleGetFavoritesExperiencesAction(GetFavoritesExperiencesAction action) {
        // Sent as an ArrayList copy, so the receiver's list is separate from the cache map.
        List<ExperienceGroupModel> experienceList = new ArrayList<ExperienceGroupModel>(cacheRepository.getFavoriteExperiences().values());
        sendOnFavoriteExperiencesEvent(action, experienceList);
    }

    @Override
    public void HandleAddFavoriteExperiencesAction(AddFavoriteExperiencesAction action) {
        boolean result = false;
        // The long id is boxed to Long for the map lookup, so it matches only keys stored as Long.
        long id = action.getId();
        // Looked up in the combined cache by numeric id; the flag is set on the cached object
        // itself and stored with the cached lists.
        ExperienceGroupModel experience = cacheRepository.getExperiences().get(id);
        if(experience != null){
            experience.setIsFavorite(true);
            // The model may come from either list, so both persisted lists are rewritten from
            // their caches.
            savePublicExperienceData(new ArrayList<ExperienceGroupModel>(cacheRepository.getPublicExperiences().values()));
            savePrivateExperienceData(new ArrayList<ExperienceGroupModel>(cacheRepository.getPrivateExperiences().values()));
        }
        cacheRepository.addFavoriteExperiences(experience);
        // True exactly when the id was found in the cache; storage errors are only logged and do
        // not change it.
        result = (experience == null)?false:true;
        sendOnAddFavoriteExperiencesResultEvent(action, result);
    }

    @Override
    public void HandleRemoveFavoriteExperiencesAction(RemoveFavoriteExperiencesAction action) {
        boolean result = false;
        long id = action.getId();
        // Same lookup, flagging and storing as adding a favorite.
        ExperienceGroupModel experience = cacheRepository.getExperiences().get(id);
        if(experience != null){
            experience.setIsFavorite(false);
            // Both stored lists are rewritten so the cleared flag is kept in whichever list holds
            // the model.
            savePublicExperienceData(new ArrayList<ExperienceGroupModel>(cacheRepository.getPublicExperiences().values()));
            savePrivateExperienceData(new ArrayList<ExperienceGroupModel>(cacheRepository.getPrivateExperiences().values()));
        }
        cacheRepository.removeFavoriteExperiences(experience);
        // As with adding, the result reflects only whether the id was in the cache.
        result = (experience == null)?false:true;
        sendOnRemoveFavoriteExperiencesResultEvent(action, result);
    }
}
