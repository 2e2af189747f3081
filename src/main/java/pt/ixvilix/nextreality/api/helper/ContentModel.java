/*
 * Getters and setters for one content item: its identity and text, the enum types that say how it
 * is classified and shown, its tags, ordering, deep link and platform, and a free-form value
 * string. ContentModelHelper filters lists of implementations by these fields. There, an image
 * media reference's value is returned as a URL, and an ArGroup reference's value is parsed as a
 * Long id.
 */
package pt.ixvilix.nextreality.api.helper;

import java.util.List;

import pt.ixvilix.api.enumeration.EntityContentType;
import pt.ixvilix.api.enumeration.EntityReferenceType;
import pt.ixvilix.api.enumeration.FieldType;
import pt.ixvilix.api.enumeration.MediaContentType;
import pt.ixvilix.api.enumeration.PlatformType;

public interface ContentModel {

    long getId();

    void setId(long id);

    String getAppId();

    void setAppId(String value);

    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    EntityContentType getEntityContentType();

    void setEntityContentType(EntityContentType value);

    EntityReferenceType getEntityReferenceType();

    void setEntityReferenceType(EntityReferenceType entityReferenceType);

    List<String> getTags();

    void setTags(List<String> value);

    String getValue();

    void setValue(String value);

    /**
     * Boxed, so an implementation may return null when no order is set, unlike the primitive id.
     */
    Long getOrder();

    void setOrder(Long value);

    FieldType getFieldType();

    void setFieldType(FieldType value);

    MediaContentType getMediaContentType();

    void setMediaContentType(MediaContentType value);

    String getDeepLink();

    void setDeepLink(String value);

    PlatformType getPlatform();

    void setPlatform(PlatformType value);
}
