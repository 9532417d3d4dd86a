/*
 * Registers a broadcast receiver for the closing of system dialogs and turns the reason extra into
 * home or recent-apps callbacks. Callers must set receiver, an inner Receiver tied to this
 * registrar, before calling registerReceiver. They may set or swap callback at any time, because
 * it is read on each broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Home-key watcher: listens for ACTION_CLOSE_SYSTEM_DIALOGS and tells the callback when the
 * reason is the home key or the recent-apps key. The owner unregisters receiver from context.
 */
public final class ReceiverRegistrar {
    public static final String REASON = "reason";
    public static final String REASON_HOME_KEY = "homekey";
    public static final String REASON_RECENT_APPS = "recentapps";

    public final Context context;
    public final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public HomeKeyCallback callback;
    public Receiver receiver;

    public ReceiverRegistrar(Context context) {
        this.context = context;
    }

    public final void registerReceiver() {
        // With no receiver set, registration is skipped without any error.
        if (receiver == null) {
            return;
        }
        // RECEIVER_EXPORTED exists only from API 33, so older releases use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public final class Receiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context ctx, Intent intent) {
            if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                return;
            }
            String reason = intent.getStringExtra(REASON);
            // A missing reason or an unset callback ends handling here; reasons other than the two
            // keys are ignored.
            if (reason == null || callback == null) {
                return;
            }
            if (reason.equals(REASON_HOME_KEY)) {
                callback.onHomePressed();
            } else if (reason.equals(REASON_RECENT_APPS)) {
                callback.onRecentApps();
            }
        }
    }
}
