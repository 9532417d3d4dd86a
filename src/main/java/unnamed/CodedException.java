/*
 * Exception whose message and cause both come from an ErrorInfo, which it also keeps for callers.
 */
package unnamed;

public final class CodedException extends Exception {
    public final ErrorInfo errorInfo;
    public final boolean stackTraceEnabled;
    private final static long serialVersionUID = -660954903976144640L;

    public CodedException(ErrorInfo errorInfo) {
        super(ErrorInfo.describe(errorInfo), errorInfo.cause);
        this.errorInfo = errorInfo;
        this.stackTraceEnabled = true;
        fillInStackTrace();
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return stackTraceEnabled ? super.fillInStackTrace() : this;
    }
}
