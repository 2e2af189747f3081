/*
 * Abstract action carrying an ApiCallActionType, which ApiCallHandlerBase.execute switches on; the
 * no-argument constructor sets Both.
 */
package pt.ixvilix.app.base;

public abstract class ApiCallActionBase extends ActionBase {
    private static final ApiCallActionType DEFAULT_ACTION_TYPE = ApiCallActionType.Both;

    private ApiCallActionType actionType;

    public ApiCallActionBase() {
        setActionType(DEFAULT_ACTION_TYPE);
    }

    public ApiCallActionBase(ApiCallActionType actionType) {
        setActionType(actionType);
    }

    public ApiCallActionType getActionType() {
        return actionType;
    }

    public void setActionType(ApiCallActionType actionType) {
        this.actionType = actionType;
    }


    /**
     * Selects cache, API or both, and in which order; ApiCallHandlerBase.execute gives each case.
     */
    public enum ApiCallActionType {
        Cache,
        CacheOrApi,
        ApiOrCache,
        Api,
        Both
    }
}
