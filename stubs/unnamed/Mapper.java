// Stand-in for Google Mobile Ads SDK internals (not served): a function applied to a result (AdResultHandler).
package unnamed;

public interface Mapper {
    Object apply(Object obj);
}
