// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's render flags.
package unnamed;

public class RenderFlags {
}
