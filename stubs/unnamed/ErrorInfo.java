// Stand-in for gRPC's io.grpc.Status (not served): a status code, a description and a cause.
package unnamed;

public class ErrorInfo {
    public final String code;
    public final String description;
    public final Throwable cause;

    public ErrorInfo(String code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /** "CODE" or "CODE: description", as the exception message. */
    public static String describe(ErrorInfo errorInfo) {
        return errorInfo.description == null ? errorInfo.code : errorInfo.code + ": " + errorInfo.description;
    }
}
