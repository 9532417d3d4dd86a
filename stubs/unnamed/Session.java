// Stand-in for Google Mobile Ads SDK internals (not served) (a session).
package unnamed;

public interface Session {
}
