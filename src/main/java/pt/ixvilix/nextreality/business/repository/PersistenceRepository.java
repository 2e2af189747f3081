/*
 * Supplies one shared persistence repository, created on the first getInstance call; the private
 * constructor blocks any other instantiation.
 */
package pt.ixvilix.nextreality.business.repository;

import pt.ixvilix.nextreality.business.repository.generated.PersistenceRepositoryGenerated;

/**
 * Class responsible for persistence operations
 */
public class PersistenceRepository extends PersistenceRepositoryGenerated {

    private static PersistenceRepository instance = null;

    public static PersistenceRepository getInstance() {

        if (instance == null)
            instance = new PersistenceRepository();
        return (instance);
    }

    private PersistenceRepository() {
    }
}
