// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated Dagger component whose providers AdServiceComponents reads), filled by the caller.
package unnamed;

public class Jx0 {
    public Object p;
    public Object C0;
    public Object q;
    public Object U;
    public Object j;
}
