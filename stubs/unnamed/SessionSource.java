// Stand-in for Google Mobile Ads SDK internals (not served) (a session factory).
package unnamed;

public interface SessionSource {
    Session newSession();
}
