/*
 * Holds three in-memory maps of experience groups keyed by id, named private, public and favorite.
 * A getter creates each map empty on first access. The add methods store items under their own id
 * or under a given key, replacing any entry with the same key. The clear methods empty a map but
 * keep it allocated.
 */
package pt.ixvilix.nextreality.business.repository.generated;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.ixvilix.app.base.MemoryCacheRepositoryBase;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;

public abstract class CacheRepositoryGenerated extends MemoryCacheRepositoryBase {

    /**
     * These fields stay null until the matching getter runs, so code that reads them directly must
     * allow for null.
     */
    protected Map<Long, ExperienceGroupModel> privateExperiences = null;
    protected Map<Long, ExperienceGroupModel> publicExperiences = null;
    protected Map<Long, ExperienceGroupModel> favoriteExperiences = null;

    protected CacheRepositoryGenerated() {}

    /**
     * Empty, since the getters create the maps when first needed.
     */
    public void setup() {}

    /**
     * Returns null for an id that is not stored.
     */
    public ExperienceGroupModel getPrivateExperiences(Long id) {
        return getPrivateExperiences().get(id);
    }

    public Map<Long, ExperienceGroupModel> getPrivateExperiences() {
        if (privateExperiences == null)
            privateExperiences = new HashMap<>();

        return privateExperiences;
    }

    /**
     * A null list throws. A repeated id overwrites the earlier entry: ids 5, 7, 5 leave two
     * entries, and the second item with id 5 is the one kept.
     */
    public void addPrivateExperiences(List<ExperienceGroupModel> list){
        for(ExperienceGroupModel e : list) getPrivateExperiences().put(e.getId(),e);
    }

    public void addPrivateExperiences(ExperienceGroupModel item){
        getPrivateExperiences().put(item.getId(), item);
    }

    /**
     * The item is stored under the given key, which need not match item.getId(), so a lookup by
     * the item's own id may not find it.
     */
    public void addPrivateExperiences(ExperienceGroupModel item, Long id){
        getPrivateExperiences().put(id,item);
    }

    public void clearPrivateExperiences() {
        getPrivateExperiences().clear();
    }

    public ExperienceGroupModel getPublicExperiences(Long id) {
        return getPublicExperiences().get(id);
    }

    public Map<Long, ExperienceGroupModel> getPublicExperiences() {
        if (publicExperiences == null)
            publicExperiences = new HashMap<>();

        return publicExperiences;
    }

    public void addPublicExperiences(List<ExperienceGroupModel> list){
        for(ExperienceGroupModel e : list) getPublicExperiences().put(e.getId(),e);
    }

    public void addPublicExperiences(ExperienceGroupModel item){
        getPublicExperiences().put(item.getId(), item);
    }

    public void addPublicExperiences(ExperienceGroupModel item, Long id){
        getPublicExperiences().put(id,item);
    }

    public void clearPublicExperiences() {
        getPublicExperiences().clear();
    }

    public ExperienceGroupModel getFavoriteExperiences(Long id) {
        return getFavoriteExperiences().get(id);
    }

    public Map<Long, ExperienceGroupModel> getFavoriteExperiences() {
        if (favoriteExperiences == null)
            favoriteExperiences = new HashMap<>();

        return favoriteExperiences;
    }

    public void addFavoriteExperiences(List<ExperienceGroupModel> list){
        for(ExperienceGroupModel e : list) getFavoriteExperiences().put(e.getId(),e);
    }

    public void addFavoriteExperiences(ExperienceGroupModel item){
        getFavoriteExperiences().put(item.getId(), item);
    }

    public void addFavoriteExperiences(ExperienceGroupModel item, Long id){
        getFavoriteExperiences().put(id,item);
    }

    public void clearFavoriteExperiences() {
        getFavoriteExperiences().clear();
    }

    /**
     * Goes through the clear methods, which use the getters, so any map that is still null is
     * created empty.
     */
    public void clearAll() {
        clearPrivateExperiences();
        clearPublicExperiences();
        clearFavoriteExperiences();
    }
}
