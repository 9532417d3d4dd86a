package unnamed;

import android.content.Context;

/**
 * Warm-up run off the main thread at app start: loads the preference files every screen, the
 * service and the receivers read, so their first read on the main thread does not hit the disk.
 */
public final class DataPreloader {
    public final Context context;

    public DataPreloader(Context context) {
        this.context = context;
    }

    public final void load() {
        this.context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getAll();
        this.context.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE).getAll();
    }
}
