/*
 * Base for API clients: subclasses must supply the base URL, and getTimeout returns
 * DEFAULT_TIMEOUT (30000) unless overridden.
 */
package pt.ixvilix.api.base;

public abstract class ApiBase {

    public static final int DEFAULT_TIMEOUT = 30 * 1000;


    protected abstract String getApiBaseUrl();

    protected int getTimeout() {
        return DEFAULT_TIMEOUT;
    }

}
