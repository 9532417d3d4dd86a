// Stand-in for Google Mobile Ads SDK internals (not served): a task handle held by AdRequestBundle.
package unnamed;

public class TaskHandle {
}
