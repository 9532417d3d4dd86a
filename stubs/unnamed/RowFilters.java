// Stand-in for Firestore's row filter used by FilteredRowWriter (not served).
package unnamed;

public final class RowFilters {
    public interface RowPredicate {
        boolean test(DataRow row);
    }
}
