// Stand-in for Google Mobile Ads SDK internals (not served): a request's client.
package unnamed;

public class ClientSource {
}
