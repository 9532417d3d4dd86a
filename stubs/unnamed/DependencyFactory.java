// Stand-in for Google Mobile Ads SDK internals (not served): a Dagger factory of a request payload.
package unnamed;

public interface DependencyFactory {
    Payload build();
}
