/*
 * An OkHttp interceptor that times each call around chain.proceed and writes both lines at debug
 * level through the LogHelper it is given.
 */
package pt.ixvilix.common.helper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the method and URL of each request, and the code, URL and time of its response.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";
    private final LogHelper logHelper;

    public LoggingInterceptor(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        logHelper.debug(TAG, "Sending " + request.method() + " " + request.url());

        // If proceed throws, no Received line is logged and the IOException goes on to the caller.
        Response response = chain.proceed(request);
        // Whole milliseconds, truncated: 2,700,000 ns gives 2 ms.
        long millis = (System.nanoTime() - start) / 1000000;
        logHelper.debug(TAG, "Received " + response.code() + " for " + response.request().url() + " in " + millis + " ms");
        return response;
    }
}
