// Stand-in for Google Mobile Ads SDK internals (not served): an ad template.
package unnamed;

public class AdTemplate {
}
