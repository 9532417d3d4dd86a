// Stand-in for Google Mobile Ads SDK internals (not served) (a service with one action), handed in by the caller.
package unnamed;

public interface ActionService {
    void perform();
}
