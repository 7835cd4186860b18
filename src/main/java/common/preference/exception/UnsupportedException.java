package common.preference.exception;

/**
 * Indicates that there is no need for handling the URI to query something
 */
public final class UnsupportedException extends Exception {

    /**
     * This constructor creates the exception with no message.
     */
    public UnsupportedException(){
        super();
    }

    public UnsupportedException(String message){
        super(message);
    }
}
