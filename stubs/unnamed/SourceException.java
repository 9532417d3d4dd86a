// Stand-in for Google Mobile Ads SDK internals (not served): a failure of a native-ad build task.
package unnamed;

public class SourceException extends Exception {
}
