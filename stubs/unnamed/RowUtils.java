// Stand-in for Firestore's EncodedPath.encode (not served): a row's path as one string.
package unnamed;

public final class RowUtils {
    /** The keys from the root down to the row, joined with "/"; "" for no row. */
    public static String serialize(DataRow row) {
        StringBuilder path = new StringBuilder();
        for (DataRow current = row; current != null; current = (DataRow) current.getParent()) {
            path.insert(0, path.length() == 0 ? current.getKey() : current.getKey() + "/");
        }
        return path.toString();
    }
}
