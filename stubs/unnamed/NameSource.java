// Stand-in for Google Mobile Ads SDK internals (not served): a request's name source.
package unnamed;

public class NameSource {
}
