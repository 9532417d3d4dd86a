// Stand-in for Google Mobile Ads SDK internals (not served): an async function over the ad sources.
package unnamed;

public interface SourceTask {
    Object runWithSources(Object res) throws SourceException, AdParseException;
}
