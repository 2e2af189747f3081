package pt.ixvilix.common.entity;

/**
 * A header or query string parameter.
 */
public class NameValuePair {

    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
