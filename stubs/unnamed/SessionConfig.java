// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated session config), filled by the caller.
package unnamed;

public class Mu0 {
    public Object d;
    public Object e;
    public Object h;
}
