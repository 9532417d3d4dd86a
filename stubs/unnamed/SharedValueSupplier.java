// Stand-in for Google Mobile Ads SDK internals (not served) (a supplier).
package unnamed;

public interface SharedValueSupplier {
    Object get();
}
