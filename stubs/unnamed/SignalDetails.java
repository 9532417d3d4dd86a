// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's signal details.
package unnamed;

public class SignalDetails {
}
