// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated session).
package unnamed;

public class Wu0 implements Ce0 {
    public final String id;
    public final hv0 host;
    public final Object d;
    public final Object e;
    public final Object h;

    public Wu0(String id, hv0 host, Object d, Object e, Object h) {
        this.id = id;
        this.host = host;
        this.d = d;
        this.e = e;
        this.h = h;
    }
}
