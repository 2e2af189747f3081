package pt.ixvilix.nextreality.sdk.business.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

/**
 * Enumeration of NextReality error types
 */
public enum NextRealityErrorEnum implements EnumValueBase {

    /** Error connection */
    NO_INTERNET(0),
    /** Error comunication */
    COMMUNICATION_ERROR(1),
    /** Error not have content */
    NO_CONTENTS(2),
    /** Error not internet for content */
    NO_INTERNET_CONTENT(3),
    /** Error not has engine service */
    NO_ARENGINE(4),
    /**
     * A new constant needs its own branch in getErrorTypeFromInt, or its code maps to null.
     */
    CANCELED_BY_USER(5)
    ;

    private final int value;

    /**
     * Constructor for initialization
     * @param iValue
     */
    NextRealityErrorEnum(final int iValue) {
        value = iValue;
    }

    public int getIntValue() {
        return value;
    }

    /**
     * Method to get NextRealityErrorEnum from Int
     *
     * @param errorCode The code
     * @return NextRealityErrorEnum
     */
    public static NextRealityErrorEnum getErrorTypeFromInt(final int errorCode){
        NextRealityErrorEnum errorType = null;

        if(errorCode ==  NO_INTERNET.getIntValue()){errorType = NO_INTERNET;}
        else if (errorCode ==  COMMUNICATION_ERROR.getIntValue()){errorType = COMMUNICATION_ERROR;}
        else if(errorCode ==  NO_CONTENTS.getIntValue()){errorType = NO_CONTENTS;}
        else if(errorCode ==  NO_INTERNET_CONTENT.getIntValue()){errorType = NO_INTERNET_CONTENT;}
        else if (	errorCode ==  NO_ARENGINE.getIntValue()){errorType = NO_ARENGINE;}
        else if (	errorCode ==  CANCELED_BY_USER.getIntValue()) {
            errorType = CANCELED_BY_USER;
        }
        return errorType;
    }

}
