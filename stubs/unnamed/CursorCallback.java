// Stand-in for datatransport transport-runtime internals (not served): SQLiteEventStore's dropped-event recorder and its cursor Function.
package unnamed;

public interface CursorCallback {
    void onRow(int id, EventLog.RetryStatus reason, String name);

    interface Reader {
        Object readRows(Object cursor);
    }
}
