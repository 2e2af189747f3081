/*
 * Holds one API item of any type together with the HTTP status code and ETag that came with it;
 * values are set once in the constructor and only read afterwards.
 */
package pt.ixvilix.nextreality.api.response;

public class APIResponse<T> {
    private T apiExperience;
    private Integer httpCode;
    private String etag;

    public APIResponse( T apiItem, Integer httpCode, String etag ) {
        this.apiExperience = apiItem;
        this.httpCode = httpCode;
        this.etag = etag;
    }

    public Integer getHttpCode() {
        return httpCode;
    }

    public T getApiExperience() {
        return apiExperience;
    }

    public String getEtag() {
        return etag;
    }
}
