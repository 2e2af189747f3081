package pt.ixvilix.nextreality.business.repository.generated;

import pt.ixvilix.app.base.ApiRepositoryBase;

/**
 * Class responsible for API operations
 */
public abstract class ExperienceApiRepositoryGenerated extends ApiRepositoryBase {

    protected static final String API_KEY = "NR KEY HERE";

    public void setup() {
        //put setup code here
    }
}
