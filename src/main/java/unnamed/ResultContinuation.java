package unnamed;

public interface ResultContinuation<TResult, TContinuationResult> {
    public Response<TContinuationResult> continueWith(TResult result) throws Exception;
}
