/*
 * Event carrying the action that failed, an error code and an optional message.
 */
package pt.ixvilix.app.eventbus.event;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.base.EventBase;

public class OnErrorEvent extends EventBase {

    /**
     * Error categories numbered 100 to 108; the constructors accept any int, not only these.
     */
    public final static int CouldNotSaveDataLocally = 100;
    public final static int JsonParse = 101;
    public final static int ConnectionTimeout = 102;
    public final static int ClientProtocol = 103;
    public final static int IO = 104;
    public final static int Initialize = 105;
    public final static int XmlParse = 106;
    public final static int CsvParse = 107;
    public final static int UnknownException = 108;

    private Integer errorCode = null;
    private String message = null;

    /**
     * Leaves the message null.
     */
    public OnErrorEvent(ActionBase action, int error) {
        super(action);
        setError(error);
    }

    public OnErrorEvent(ActionBase action, int error, String message) {
        super(action);
        setError(error);
        setMessage(message);
    }

    public Integer getError() {
        return errorCode;
    }

    public void setError(Integer error) {
        this.errorCode = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
