// Stand-in for Google Mobile Ads SDK internals (not served): the native-ad builder, handed in by the caller.
package unnamed;

public interface AdBuilder {
    Object build(AdRequestParams adRequest, SignalParams signals, AdTemplate adTemplate) throws SourceException, AdParseException;
}
