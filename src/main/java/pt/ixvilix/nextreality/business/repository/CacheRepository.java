package pt.ixvilix.nextreality.business.repository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.repository.generated.CacheRepositoryGenerated;

/**
 * Class responsible for cache operations
 */
public class CacheRepository extends CacheRepositoryGenerated {

    private static CacheRepository instance = null;

    /**
     * Created on the first call. Later calls return the same instance.
     */
    public static CacheRepository getInstance() {

        if (instance == null)
            instance = new CacheRepository();
        return (instance);
    }

    private CacheRepository() {
    }

    /**
     * A null experience is ignored. Because the getter creates the map when needed, any non-null
     * experience is stored, replacing any entry with the same id.
     */
    public void updatePrivateExperiences(ExperienceGroupModel experience) {

        if (getPrivateExperiences() != null && experience != null) {
            long key = experience.getId();
            privateExperiences.put(key, experience);
        }
    }

    /**
     * Each incoming item takes the favorite flag of the cached public entry with the same id. Ids
     * not yet cached keep their own flag (an API answer brings none, so they start as not
     * favorite), so a refresh keeps existing favorite marks. A null list throws.
     */
    @Override
    public void addPublicExperiences(List<ExperienceGroupModel> list) {

        for (ExperienceGroupModel e : list) {
            ExperienceGroupModel outDatedExperience = getPublicExperiences(e.getId());
            boolean isFavorite = e.getIsFavorite();

            if (outDatedExperience != null)
                isFavorite = outDatedExperience.getIsFavorite();

            e.setIsFavorite(isFavorite);

            getPublicExperiences().put(e.getId(), e);
        }
    }

    /**
     * The favorite flag is copied from the public cache entry with the same id, or the item keeps
     * its own if there is none. The item is then stored in the private map.
     */
    @Override
    public void addPrivateExperiences(List<ExperienceGroupModel> list) {

        for (ExperienceGroupModel e : list) {
            ExperienceGroupModel outDatedExperience = getPublicExperiences(e.getId());
            boolean isFavorite = e.getIsFavorite();

            if (outDatedExperience != null)
                isFavorite = outDatedExperience.getIsFavorite();

            e.setIsFavorite(isFavorite);

            getPrivateExperiences().put(e.getId(), e);
        }


    }

    /**
     * Removal is by id. Items not present in the favorites map are ignored.
     */
    public void removeFavoriteExperiences(List<ExperienceGroupModel> experiences) {

        for (ExperienceGroupModel e : experiences)
            getFavoriteExperiences().remove(e.getId());
    }

    public void removeFavoriteExperiences(ExperienceGroupModel experience) {

        getFavoriteExperiences().remove(experience.getId());
    }

    public void removeFavoriteExperiences(ExperienceGroupModel experience, Long key) {

        getFavoriteExperiences().remove(experience.getId());
    }

    /**
     * Returns a new map, so changing it does not affect the cache. Private entries are copied last
     * and win on shared ids: if id 5 is in both, the private one is kept.
     */
    public Map<Long, ExperienceGroupModel> getExperiences() {

        Map<Long, ExperienceGroupModel> allExperiences = new HashMap<>();

        if (publicExperiences != null && !publicExperiences.isEmpty())
            allExperiences.putAll(publicExperiences);

        if (privateExperiences != null && !privateExperiences.isEmpty())
                allExperiences.putAll(privateExperiences);

        return allExperiences;
    }
}
