// Stand-in for Google Mobile Ads SDK internals (not served) (the value ProviderAdapter provides).
package unnamed;

public class ProvidedValue {
}
