/*
 * Runs a cache lookup and an API call in the order an ApiCallActionType selects. Any cache result
 * that shouldSend accepts goes to sendResult. How API results reach callers is up to each
 * subclass's getFromApi.
 */
package pt.ixvilix.app.base;

public abstract class ApiCallHandlerBase<TArg, TArg2, TResult> {
    public abstract TResult getFromCache(TArg arg, TArg2 arg2);

    public abstract boolean getFromApi(TArg arg, TArg2 arg2);

    public abstract void sendResult(TArg arg, TArg2 arg2, TResult result);

    /**
     * By default any non-null cache result counts as sendable; subclasses may override this test.
     */
    public boolean shouldSend(TResult result) {
        return result != null;
    }

    public void execute(TArg arg, TArg2 arg2, ApiCallActionBase.ApiCallActionType actionType){
        TResult result;

        // A null actionType makes this switch throw NullPointerException.
        switch (actionType){
            // Cached data goes out first, and the API is still called afterwards.
            case Both:
                    result = getFromCache(arg, arg2);
                    if (shouldSend(result))
                        sendResult(arg, arg2, result);
                    getFromApi(arg, arg2);
                break;
            case ApiOrCache:
                // Only a false return from getFromApi triggers the cache fallback.
                if(!getFromApi(arg, arg2)){
                    result = getFromCache(arg, arg2);
                    if (shouldSend(result))
                        sendResult(arg, arg2, result);
                }
                break;
            case CacheOrApi:
                // The API is called only when no sendable cache result exists.
                result = getFromCache(arg, arg2);
                if (shouldSend(result)){
                    sendResult(arg, arg2, result);
                }else{
                    getFromApi(arg, arg2);
                }
                break;
            case Cache:
                result = getFromCache(arg, arg2);
                if (shouldSend(result))
                    sendResult(arg, arg2, result);
                break;
            case Api:
                getFromApi(arg, arg2);
                break;
        }
    }
}
