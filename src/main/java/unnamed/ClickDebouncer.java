package unnamed;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listeners that ignore a second tap made too soon after the first. */
public final class ClickDebouncer {
    /** Taps closer together than this are one tap. */
    public static final long INTERVAL_MILLIS = 600L;

    private ClickDebouncer() {
    }

    public static final class Listener implements View.OnClickListener {
        private final Function1<? super View, ?> callback;
        private long lastClickTime;

        public Listener(Function1<? super View, ?> callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            long now = SystemClock.elapsedRealtime();
            if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MILLIS) {
                return;
            }
            lastClickTime = now;
            callback.invoke(view);
        }
    }
}
