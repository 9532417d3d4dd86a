/*
 * Row consumer that writes each DataRow that passes a predicate into a precompiled SQLite
 * statement: the key in parameter 1 and the serialized parent row in parameter 2. Rows that fail
 * the predicate are skipped without touching the statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class FilteredRowWriter implements RowConsumer {
    public final RowFilters.RowPredicate predicate;
    public final SQLiteStatement insertStatement;

    public FilteredRowWriter(RowFilters.RowPredicate predicate, SQLiteStatement statement) {
        this.predicate = predicate;
        this.insertStatement = statement;
    }

    @Override
    public final void accept(Object item) {
        RowFilters.RowPredicate predicate = this.predicate;
        SQLiteStatement statement = this.insertStatement;
        DataRow node = (DataRow) item;
        if (predicate.test(node)) {
            String key = node.getKey();
            DataRow child = (DataRow) node.getParent();
            // Bindings from the previous row are cleared first so values from the last execution
            // cannot carry over into this one.
            statement.clearBindings();
            statement.bindString(1, key);
            statement.bindString(2, RowUtils.serialize(child));
            // Runs the statement once for each accepted row, so its lifetime and any transaction
            // around it belong to the caller.
            statement.execute();
        }
    }
}
