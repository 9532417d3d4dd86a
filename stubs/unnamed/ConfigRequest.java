// Stand-in for the unserved HTTP client's GET request (the shape of Fast-Android-Networking's
// ANRequest with GetRequestBuilder), under the name the app's code uses. ConfigManager runs it.
package unnamed;

public class ConfigRequest<T> {
    public final String url;
    /** Receives the JSON answer (or the error) on the main thread. */
    public Listener listener;
    /** The kind of answer expected: JSON_ARRAY, else a JSON object. */
    public int mode;
    public static final int JSON_ARRAY = 2;

    public ConfigRequest(Builder<T> builder) {
        this.url = builder.url;
    }

    public interface Listener {
        /** A JSONArray or a JSONObject, as the mode asks. */
        void onResponse(Object response);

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
