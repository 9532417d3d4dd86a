// Stand-in for Google Mobile Ads SDK internals (not served) (a consumer of a service).
package unnamed;

public interface ServiceConsumer {
    void accept(Object service);
}
