// Stand-in for Google Mobile Ads SDK internals (not served) (a session, with its id and its host when shared).
package unnamed;

public class SessionImpl implements Session {
    public final String id;
    public final SessionHost host;
    public final Object d;
    public final Object e;
    public final Object h;

    public SessionImpl(String id, SessionHost host, Object d, Object e, Object h) {
        this.id = id;
        this.host = host;
        this.d = d;
        this.e = e;
        this.h = h;
    }
}
