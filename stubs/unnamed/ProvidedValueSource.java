// Stand-in for Google Mobile Ads SDK internals (not served) (the provider result that yields a ProvidedValue).
package unnamed;

public interface ProvidedValueSource {
    ProvidedValue value();
}
