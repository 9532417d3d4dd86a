// Stand-in for Google Mobile Ads SDK internals (not served): the client configuration.
package unnamed;

public class ClientConfig {
}
