// Stand-in for Firebase Crashlytics internals (not served): the stack-trace trimming strategy, handed in by the caller.
package unnamed;

public interface StackTraceParser {
    Object parse(StackTraceElement[] stackTrace);
}
