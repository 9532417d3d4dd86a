// Stand-in for Google Mobile Ads SDK internals (not served): a provider of the Context.
package unnamed;

import android.content.Context;

public interface ContextSupplier extends CachedProvider {
    Context supply();
}
