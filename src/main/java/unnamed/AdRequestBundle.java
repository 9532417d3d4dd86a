/*
 * Immutable holder that carries two task handles together with the request config and the listener
 * that should receive the outcome.
 */
package unnamed;

public final class AdRequestBundle {
    public final TaskHandle firstTask;
    public final TaskHandle secondTask;
    public final RequestConfig config;
    public final RequestListener listener;

    public AdRequestBundle(TaskHandle firstTask, TaskHandle secondTask, RequestConfig config, RequestListener listener) {
        this.firstTask = firstTask;
        this.secondTask = secondTask;
        this.config = config;
        this.listener = listener;
    }
}
