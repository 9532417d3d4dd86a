// Stand-in for the unserved HTTP client's request queue (Fast-Android-Networking's
// ANRequestQueue), under the name the app's code uses: a real GET on a background thread,
// the parsed JSON handed to the request's listener on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger pending = new AtomicInteger();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** True when no request is running. */
    public boolean isIdle() {
        return pending.get() == 0;
    }

    /**
     * Each request runs at once on a cached pool, and the builder's priority is never read,
     * whereas the library schedules requests by their priority. A non-2xx answer fails with a
     * plain IOException, not the library's ANError with its error code and body.
     */
    public void enqueue(final ConfigRequest<?> request) {
        pending.incrementAndGet();
        executor.execute(() -> {
            Object response = null;
            Exception error = null;
            try {
                String body = get(request.url);
                response = request.mode == ConfigRequest.JSON_ARRAY ? new JSONArray(body) : new JSONObject(body);
            } catch (Exception e) {
                error = e;
            }
            final Object result = response;
            final Exception failure = error;
            pending.decrementAndGet();
            mainHandler.post(() -> {
                ConfigRequest.Listener listener = request.listener;
                if (listener == null) {
                    return;
                }
                if (failure != null) {
                    listener.onError(failure);
                } else {
                    listener.onResponse(result);
                }
            });
        });
    }

    private static String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new java.io.IOException("HTTP " + code + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
