/*
 * Static filters over lists of ContentModel implementations that match on tags, content type or
 * reference type. A null or empty input list gives an empty list, null or false rather than an
 * exception. containsNextReality and getAllArGroupIds are built on the reference-type filters
 * defined above them.
 */
package pt.ixvilix.nextreality.api.helper;

import java.util.ArrayList;
import java.util.List;

import pt.ixvilix.api.enumeration.EntityContentType;
import pt.ixvilix.api.enumeration.EntityReferenceType;
import pt.ixvilix.api.enumeration.MediaContentType;

public class ContentModelHelper {

    /**
     * Tags are compared ignoring case, and tag must be non-null once any model has tags. A model
     * is added once for each matching tag, so tags ["ar","AR"] searched with "ar" add it twice.
     */
    public static <T extends ContentModel> List<T> getContentsWithTag(final List<T> contentModelList, final String tag) {
        final List<T> contentsWithTag = new ArrayList<>();

        if (contentModelList != null && !contentModelList.isEmpty()) {
            for (final T contentModel : contentModelList) {
                if (contentModel.getTags() != null && !contentModel.getTags().isEmpty()) {
                    for (final String stringTag : contentModel.getTags()) {
                        if (tag.equalsIgnoreCase(stringTag))
                            contentsWithTag.add(contentModel);
                    }
                }
            }
        }

        return contentsWithTag;
    }

    /**
     * The loop does not stop at a match, so the value of the last image media reference wins. With
     * two such models, the second's value is returned; with none, null.
     */
    public static <T extends ContentModel> String getMediaContentUrl(final List<T> contentModelList) {
        String mediaContentUrl = null;

        if (contentModelList != null && !contentModelList.isEmpty()) {
            for (final T contentModel : contentModelList) {

                if (contentModel.getEntityContentType() != null && contentModel.getEntityContentType() == EntityContentType.MediaContentReference) {
                    final MediaContentType mediaContentType = contentModel.getMediaContentType();
                    if (mediaContentType == MediaContentType.Image) {

                        mediaContentUrl = contentModel.getValue();
                    }
                }

            }
        }

        return mediaContentUrl;
    }

    /**
     * Results are grouped by type in argument order, then by list order. A type repeated in the
     * arguments adds its models again, and a null type matches models whose content type is null.
     * No types give an empty list.
     */
    public static <T extends ContentModel> List<ContentModel> getContentByEntityContentType(final List<T> contentModelList, final EntityContentType... entityContentType) {
        final List<ContentModel> filteredContents = new ArrayList<>();
        if (entityContentType != null && contentModelList != null && !contentModelList.isEmpty()) {
            for (final EntityContentType contentType : entityContentType) {
                for (final T contentModel : contentModelList) {
                    if (contentModel.getEntityContentType() == contentType) {
                        filteredContents.add(contentModel);
                    }
                }
            }
        }
        return filteredContents;
    }

    /**
     * Works like getContentByEntityContentType, but on reference type: grouped by argument order,
     * duplicates for repeated types, and a null type matches models with no reference type.
     */
    public static <T extends ContentModel> List<ContentModel> getContentByEntityReferenceType(final List<T> contentModelList, final EntityReferenceType... entityReferenceTypes) {
        final List<ContentModel> filteredContents = new ArrayList<>();

        if (contentModelList != null && !contentModelList.isEmpty() && entityReferenceTypes != null) {
            for (final EntityReferenceType referenceType : entityReferenceTypes) {
                for (final T contentModel : contentModelList) {
                    if (contentModel.getEntityReferenceType() == referenceType) {
                        filteredContents.add(contentModel);
                    }
                }
            }
        }
        return filteredContents;
    }

    /**
     * Keeps, in list order, each model whose reference type is set.
     */
    public static <T extends ContentModel> List<ContentModel> getAllContentsEntityReferenceType(final List<T> contentModelList) {
        final List<ContentModel> filteredContents = new ArrayList<>();

        if (contentModelList != null && !contentModelList.isEmpty()) {
            for (final T contentModel : contentModelList) {
                if (contentModel.getEntityReferenceType() != null) {
                    filteredContents.add(contentModel);
                }
            }
        }
        return filteredContents;
    }

    /**
     * Keeps, in list order, each model whose content type is set.
     */
    public static <T extends ContentModel> List<ContentModel> getAllContentsEntityContentType(final List<T> contentModelList) {
        final List<ContentModel> filteredContents = new ArrayList<>();

        if (contentModelList != null && !contentModelList.isEmpty()) {
            for (final T contentModel : contentModelList) {
                if (contentModel.getEntityContentType() != null) {
                    filteredContents.add(contentModel);
                }
            }
        }
        return filteredContents;
    }

    /**
     * True when at least one model references an Ar, ArCluster or ArGroup entity. The loop keeps
     * going after a hit, but the result can only stay true.
     */
    public static <T extends ContentModel> boolean containsNextReality(final List<T> contentModelList) {
        final List<ContentModel> contentModelTypes = getAllContentsEntityReferenceType(contentModelList);
        boolean result = false;
        if (contentModelList != null && !contentModelList.isEmpty() && contentModelTypes != null && !contentModelTypes.isEmpty()) {
            for (final ContentModel contentType : contentModelTypes) {
                final EntityReferenceType entityReferenceType = contentType.getEntityReferenceType();
                if (entityReferenceType == EntityReferenceType.Ar || entityReferenceType == EntityReferenceType.ArCluster || entityReferenceType == EntityReferenceType.ArGroup) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Each ArGroup model's value is parsed as a Long, so "42" gives 42. Models with a null value
     * are skipped, and a non-numeric value throws NumberFormatException. Ids keep list order.
     */
    public static <T extends ContentModel> List<Long> getAllArGroupIds(final List<T> contentModelList) {
        final List<Long> groupIds = new ArrayList<>();
        final List<ContentModel> arGroupContentModelList = getContentByEntityReferenceType(contentModelList, EntityReferenceType.ArGroup);

        for (final ContentModel contentModel : arGroupContentModelList) {

            if (contentModel != null && contentModel.getValue() != null) {
                groupIds.add(Long.valueOf(contentModel.getValue()));
            }
        }

        return groupIds;
    }
}
