// Stand-in for Google Mobile Ads SDK internals (not served): the flag store; a caller sets values in store.values.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public final Values store = new Values();

    public static final class Values {
        public final Map<ConfigKey, Object> values = new ConcurrentHashMap<>();

        /** The set value, else the key's default. */
        public Object get(ConfigKey key) {
            Object value = values.get(key);
            return value != null ? value : key.defaultValue;
        }
    }
}
