/*
 * Wraps an Android Message so it can be sent once and then returned to a shared pool with at most
 * 50 entries.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class ReusableMessage implements Poolable {
    public Message pendingMessage;

    public final void send() {
        Objects.requireNonNull(this.pendingMessage);
        this.pendingMessage.sendToTarget();
        // Recycling right after sending clears the message reference, so a second send() on the
        // same wrapper fails the null check.
        recycle();
    }

    public final void recycle() {
        this.pendingMessage = null;
        ArrayList pool = MessagePool.pool;
        synchronized (pool) {
            // Once the pool holds 50 wrappers, extra ones are not added and are left for garbage
            // collection.
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }

    public ReusableMessage() {}

    public ReusableMessage(PoolMarker marker) {}
}
