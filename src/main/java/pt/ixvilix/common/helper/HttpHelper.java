/*
 * Wraps a shared OkHttp client for JSON and multipart requests, and returns response streams or a
 * small HttpResponse holder. Callers take the singleton from getInstance and call initialize,
 * after DebugHelper.setup, so that in debug mode a logging interceptor is added to the static
 * client once. Each public verb builds a Request.Builder through buildBaseRequest, which applies
 * the caller's headers and then Accept-Encoding while gzip is enabled, and then runs the call
 * synchronously on the calling thread. Non-2xx responses are closed and raised as IOException,
 * except in the ETag form of get, which hands the status code back.
 */
package pt.ixvilix.common.helper;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pt.ixvilix.common.entity.NameValuePair;

public class HttpHelper {

    public static final String TAG = "HttpHelper";
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final String UTF8 = "UTF-8";
    private static final String USER_AGENT = "User-Agent";
    private static final String AUTHORIZATION = "Authorization";
    private static final String ACCEPT_ENCODING = "Accept-Encoding";
    private static final String IF_NONE_MATCH = "If-None-Match";
    private static final String ETAG = "ETag";
    private static final String DISK_CACHE_SUB_DIR = "cacheApi";
    private static final int HTTP_CODE_NOT_MODIFIED = 304;
    private static final String GZIP_DEFLATE = "gzip, deflate";

    private static final int CACHE_MODE = 0;
    private static final int CONNECTION_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    private static long HTTP_CACHE_SIZE = 100 * 1024 * 1024; //100 MB

    /**
     * Keeps initialize from stacking a second logging interceptor when it runs more than once.
     */
    private static boolean addedLoggingInterceptor = false;
    private static Cache cache;
    protected static LogHelper logHelper = LogHelper.getInstance();
    /**
     * Static, so every instance and request shares it; initialize can replace it with a copy built
     * by newBuilder, which starts from this client's settings.
     */
    private static OkHttpClient httpClient = new OkHttpClient();
    private static HttpHelper instance = null;
    private Context context;
    /**
     * Per-instance flag read by buildBaseRequest on each request.
     */
    private boolean gzipEnabled = true;

    private HttpHelper() {
    }

    /**
     * Call before initialize: the logging interceptor receives whichever logger is set at the
     * moment it is built.
     */
    public static void setLogHelper(LogHelper logger) {
        logHelper = logger;
    }

    /**
     * Creates the single instance on first call; later calls return that same object.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    public void initialize(Context context) {


        setContext(context);

        // The debug flag is read here, so DebugHelper.setup must run first; calling setup(true)
        // after this adds no interceptor.
        if (DebugHelper.isDebug() && !addedLoggingInterceptor) {
            httpClient = httpClient.newBuilder().addInterceptor(new LoggingInterceptor(logHelper)).build();
            addedLoggingInterceptor = true;
        }
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Query pairs are appended in order and encoded by OkHttp, for example pairs a=1 and b=2 add
     * ?a=1&b=2 to the url.
     */
    public String buildUrl(String url, NameValuePair... queryStringParams) {
        // HttpUrl.parse returns null for text it cannot read as an http or https url, and
        // newBuilder then throws NullPointerException.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

        if (queryStringParams != null && queryStringParams.length > 0) {

            for (NameValuePair pair : queryStringParams) {
                urlBuilder.addQueryParameter(pair.name, pair.value);
            }
        }
        return urlBuilder.build().toString();
    }

    private Request.Builder buildBaseRequest(String url, NameValuePair... headerParams) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (headerParams != null && headerParams.length > 0) {
            for (NameValuePair pair : headerParams) {
                // header replaces any earlier value with the same name, so when a name repeats in
                // headerParams the last pair wins.
                requestBuilder.header(pair.name, pair.value);
            }
        }

        if (isGzipEnabled()) {
            // Set after the caller's headers, so it overrides any Accept-Encoding passed in;
            // OkHttp only decompresses transparently when it adds this header itself, so callers
            // may receive the body still compressed.
            requestBuilder.header(ACCEPT_ENCODING, GZIP_DEFLATE);
        }

        return requestBuilder;
    }

    private Request.Builder buildPost(String url, String jsonContent, NameValuePair... headerParams) {
        RequestBody postBody = null;

        // When StringHelper.isEmpty reports the content empty, no body is made, post is never
        // called, and the request keeps Request.Builder's default GET method.
        if (!StringHelper.isEmpty(jsonContent)) {
            postBody = buildJsonRequestBody(jsonContent);
        }
        return buildPost(url, postBody, headerParams);
    }

    private Request.Builder buildPost(String url, RequestBody body, NameValuePair... headerParams) {
        Request.Builder builder = buildBaseRequest(url, headerParams);
        if (body != null) {
            builder.post(body);
        }
        return builder;
    }

    private Request.Builder buildGet(String url, NameValuePair... headerParams) throws UnsupportedEncodingException {
        // GET is Request.Builder's default method, so the base request needs nothing more.
        return buildBaseRequest(url, headerParams);
    }

    private Request.Builder buildPut(String url, String jsonContent, NameValuePair... headerParams) {
        RequestBody putBody = null;
        if (!StringHelper.isEmpty(jsonContent)) {
            putBody = buildJsonRequestBody(jsonContent);
        }
        return buildPut(url, putBody, headerParams);
    }

    private Request.Builder buildPut(String url, RequestBody body, NameValuePair... headerParams) {

        Request.Builder builder = buildBaseRequest(url, headerParams);
        if (body != null) {
            builder.put(body);
        }
        return builder;
    }

    private Request.Builder buildDelete(String url, NameValuePair... headerParams) throws UnsupportedEncodingException {
        Request.Builder builder = buildBaseRequest(url, headerParams);
        // delete() with no arguments sends a DELETE without a body.
        builder.delete();
        return builder;
    }

    public InputStream post(String url, RequestBody body, NameValuePair... headerParams) throws IOException {
        Request.Builder requestBuilder = buildPost(url, body, headerParams);
        return post(requestBuilder);
    }

    public InputStream post(String url, String jsonContent, NameValuePair... headerParams) throws IOException {
        Request.Builder requestBuilder = buildPost(url, jsonContent, headerParams);
        return post(requestBuilder);
    }


    private InputStream post(Request.Builder requestBuilder) throws IOException {
        Response response = httpClient.newCall(requestBuilder.build()).execute();
        // A non-2xx response is closed before throwing, so its connection is released and nothing
        // leaks to the caller.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        // The caller owns the returned stream and must close it to release the connection.
        return response.body().byteStream();
    }

    public boolean put(String url, RequestBody body, NameValuePair... headerParams) throws IOException {
        Request.Builder requestBuilder = buildPut(url, body, headerParams);
        return put(requestBuilder);
    }

    public boolean put(String url, String jsonContent, NameValuePair... headerParams) throws IOException {
        Request.Builder requestBuilder = buildPut(url, jsonContent, headerParams);
        return put(requestBuilder);
    }


    /**
     * Only ever returns true, because a failed status throws IOException instead. No body is
     * read, so the response is closed at once.
     */
    private boolean put(Request.Builder requestBuilder) throws IOException {
        Response response = httpClient.newCall(requestBuilder.build()).execute();
        response.close();
        if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
        return response.isSuccessful();
    }


    public HttpResponse get(String url, NameValuePair... headerParams) throws IOException {
        Request.Builder requestBuilder = buildGet(url, headerParams);
        Response response = httpClient.newCall(requestBuilder.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return new HttpResponse(response);
    }

    /**
     * Unlike the other get, a non-2xx status does not throw: the caller checks code, and
     * isNotModified for the 304 answer to If-None-Match.
     */
    public HttpResponse get(String url, String etag, NameValuePair... headerParams) throws IOException {
        Request.Builder requestBuilder = buildGet(url, headerParams);

        if (!StringHelper.isEmpty(etag)) {
            requestBuilder.header(IF_NONE_MATCH, etag);
        }
        Response response = httpClient.newCall(requestBuilder.build()).execute();
        return new HttpResponse(response);
    }

    public InputStream delete(String url, NameValuePair... headerParams) throws IOException {
        Request.Builder requestBuilder = buildDelete(url, headerParams);
        Response response = httpClient.newCall(requestBuilder.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().byteStream();
    }

    public RequestBody buildJsonRequestBody(String jsonContent) {
        return RequestBody.create(JSON_MEDIA_TYPE, jsonContent);
    }

    public RequestBody buildMultipartFormRequestBody(String jsonContent, HttpHelper.MultipartFormDataPart... parts) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM gives a multipart/form-data body, the type HTML form uploads use.
        builder.setType(MultipartBody.FORM);

        // Parts are added in array order; with none at all, MultipartBody.Builder.build throws
        // IllegalStateException.
        for (HttpHelper.MultipartFormDataPart part : parts) {
            part.populatePart(builder);
        }

        return builder.build();
    }


    public boolean isGzipEnabled() {
        return gzipEnabled;
    }

    public void setGzipEnabled(boolean gzipEnabled) {
        this.gzipEnabled = gzipEnabled;
    }

    public static class HttpResponse {

        /**
         * Null unless the status was 2xx; the reader must close it.
         */
        public InputStream stream;
        public int code;
        public String etag;

        /**
         * code and etag are always filled, with etag null when there is no ETag header. stream is
         * set only for 2xx, so it is null on a 304; any other response is closed here.
         */
        public HttpResponse(Response resp) throws IOException {
            code = resp.code();
            etag = resp.header(ETAG);
            if (resp.isSuccessful()) {
                stream = resp.body().byteStream();
            } else {
                resp.close();
            }

        }

        /**
         * Only the ETag form of get can hand back a 304 here, because the plain get throws on any
         * non-2xx code.
         */
        public boolean isNotModified() {
            return code == HTTP_CODE_NOT_MODIFIED;
        }
    }

    public static class MultipartFormDataPart {

        public String name;
        public String value;
        /**
         * Null for a plain text field and set for a file part, which decides the branch taken in
         * populatePart.
         */
        RequestBody body;

        public MultipartFormDataPart(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public MultipartFormDataPart(String key, String filename, RequestBody body) {
            this.name = key;
            this.value = filename;
            this.body = body;
        }

        /**
         * Without a body, value is sent as the field's text; with a body, value becomes the
         * filename of a file part.
         */
        public void populatePart(MultipartBody.Builder builder) {
            if (body == null) {
                builder.addFormDataPart(name, value);
            } else {
                builder.addFormDataPart(name, value, body);
            }
        }
    }



}
