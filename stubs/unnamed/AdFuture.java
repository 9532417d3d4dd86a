// Stand-in for Google Mobile Ads SDK internals (not served): a pending ad result, handed in by the caller.
package unnamed;

import java.util.concurrent.Future;

public interface AdFuture extends Future<Object> {
}
