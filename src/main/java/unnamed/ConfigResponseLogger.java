package unnamed;

import android.util.Log;

/**
 * Listener of the splash's wallpaper-config request. The request only warms the config up at start;
 * nothing reads the answer here, so it is logged.
 */
public final class ConfigResponseLogger implements ConfigRequest.Listener {
    @Override
    public void onResponse(Object response) {
        Log.d("ConfigRequest", "config loaded: " + response);
    }

    @Override
    public void onError(Exception error) {
        Log.d("ConfigRequest", "config not loaded: " + error);
    }
}
