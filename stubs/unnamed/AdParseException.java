// Stand-in for Google Mobile Ads SDK internals (not served): an ad that cannot be parsed.
package unnamed;

public class AdParseException extends Exception {
}
