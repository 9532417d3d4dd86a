// Stand-in for Google Mobile Ads SDK internals (not served): the trustless-token signal task whose reporter gets errors.
package unnamed;

public class TokenSignalTask {
    public ErrorReporter errorReporter;

    public TokenSignalTask(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }
}
