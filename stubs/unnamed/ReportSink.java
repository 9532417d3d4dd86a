// Stand-in for Google Mobile Ads SDK internals (not served): where ParamReporter sends encoded reports, handed in by the caller.
package unnamed;

public interface ReportSink {
    void send(String encodedParams);
}
