// Stand-in for Google Mobile Ads SDK internals (not served): an ad request's signals.
package unnamed;

public class SignalParams {
}
