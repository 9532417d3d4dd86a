/*
 * Plain mutable record: a key, a version number, an extras map and a timestamp.
 */
package unnamed;

import java.util.HashMap;

public final class CacheRecord {
    public String key;
    public int version;
    public HashMap extras;
    public long timestamp;
}
