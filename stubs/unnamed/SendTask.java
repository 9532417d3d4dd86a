// Stand-in for Google Mobile Ads SDK internals (not served): the task that sends one encoded report through the reporter's sink.
package unnamed;

public final class SendTask implements Runnable {
    public final ParamReporter reporter;
    public final String encodedParams;

    public SendTask(ParamReporter reporter, String encodedParams) {
        this.reporter = reporter;
        this.encodedParams = encodedParams;
    }

    @Override
    public void run() {
        reporter.sink.send(encodedParams);
    }
}
