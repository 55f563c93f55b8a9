package admodel;

/**
 * Result code and message of an ad load; a null code means the load succeeded.
 */
public class AdLoadError {
    public final Integer code;
    public final String message;

    public AdLoadError(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
