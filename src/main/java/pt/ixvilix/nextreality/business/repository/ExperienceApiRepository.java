/*
 * Supplies one shared API repository, created on the first getInstance call; the private
 * constructor leaves getInstance as the only way to obtain it.
 */
package pt.ixvilix.nextreality.business.repository;

import pt.ixvilix.nextreality.business.repository.generated.ExperienceApiRepositoryGenerated;

/**
 * Class responsible for API operations
 */
public class ExperienceApiRepository extends ExperienceApiRepositoryGenerated {

    private static ExperienceApiRepository instance = null;

    public static ExperienceApiRepository getInstance() {

        if (instance == null)
            instance = new ExperienceApiRepository();

        return (instance);
    }

    private ExperienceApiRepository() {
    }
}
