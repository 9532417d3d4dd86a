// Stand-in for Google Mobile Ads SDK internals (not served) (a session config), filled by the caller.
package unnamed;

public class SessionConfig {
    public Object d;
    public Object e;
    public Object h;
}
