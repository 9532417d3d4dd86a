// Stand-in for the unserved HTTP client's GET request (the shape of Fast-Android-Networking's
// ANRequest with GetRequestBuilder), under the alias the decompiled code uses. ConfigManager runs it.
package unnamed;

import org.json.JSONObject;

public class ConfigRequest<T> {
    public final String url;
    public final Object context;
    public final int priority;
    /** Receives the JSON answer (or the error) on the main thread. */
    public Listener listener;
    /** The kind of answer expected; every request of this app reads a JSON object. */
    public int mode;

    public ConfigRequest(Builder<T> builder) {
        this.url = builder.url;
        this.context = builder.context;
        this.priority = builder.priority;
    }

    public interface Listener {
        void onResponse(JSONObject response);

        void onError(Exception error);
    }

    public static class Builder<T> {
        public final String url;
        public Object context;
        public int priority;

        public Builder(String url) {
            this.url = url;
        }
    }
}
