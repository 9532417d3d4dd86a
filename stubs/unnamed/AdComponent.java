// Stand-in for Google Mobile Ads SDK internals (not served) (the Dagger component whose providers AdServiceComponents reads), filled by the caller.
package unnamed;

public class AdComponent {
    public Object p;
    public Object C0;
    public Object q;
    public Object U;
    public Object j;
}
