/*
 * Lists the image categories that image URL generation maps to path segments; abstract falls to
 * the switch default.
 */
package pt.ixvilix.libdummy.enumeration;

public enum ImageType {
    IMAGE_TYPE_ABSTRACT,
    IMAGE_TYPE_ANIMALS,
    IMAGE_TYPE_BUSINESS,
    IMAGE_TYPE_CATS,
    IMAGE_TYPE_CITY,
    IMAGE_TYPE_FOOD,
    IMAGE_TYPE_NIGHTLIFE,
    IMAGE_TYPE_FASHION,
    IMAGE_TYPE_PEOPLE,
    IMAGE_TYPE_NATURE,
    IMAGE_TYPE_SPORTS,
    IMAGE_TYPE_TECHNICS,
    IMAGE_TYPE_TRANSPORT
}
