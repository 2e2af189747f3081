package pt.ixvilix.common.exception;

/**
 * Unchecked, thrown when something is used before its initialize call.
 */
public class NotInitializedException extends RuntimeException {

    public NotInitializedException(String message) {
        super(message);
    }
}
