/*
 * Play services task continuation that runs on success and chains the next step by returning a
 * Task.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface ResultContinuation<TResult, TContinuationResult> extends SuccessContinuation<TResult, TContinuationResult> {
    public Task<TContinuationResult> then(TResult result) throws Exception;
}
