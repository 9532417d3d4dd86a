/*
 * Robolectric tests for pieces that need the Android runtime: a parameter reporter gated by flags,
 * a row writer that fills an in-memory SQLite table, a message that is sent and then pooled, the
 * main coroutine dispatcher, and an index backfill run through a task adapter. The flag map in
 * FlagStore and the message pool are static, so they carry over between tests unless cleared. Each
 * helper builds fakes that log what they were handed into a list. The tests then compare those
 * lists, so a change in call order or arguments shows up as a mismatch.
 */
package unnamed;

import static java.util.Collections.emptyList;
import static java.util.Collections.emptyMap;
import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Library pieces that need the Android runtime (logging, SQLite, messages, the main looper). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryAndroidPiecesTest {

    /**
     * Runs after every test. Without it, flags written by report() or messages pooled by the
     * message test would still be there in the next test, and the exact pool assertions could
     * fail.
     */
    @After
    public void resetShared() {
        FlagStore.INSTANCE.store.values.clear();
        MessagePool.pool.clear();
    }

    @Test
    public void paramReporterSendsOnlyWhatItsFlagsAllow() {
        Map<String, String> plain = singletonMap("a", "1");
        Map<String, String> scar = singletonMap("scar", "true");
        // Each call sets the three flags and sends one map. It returns what reached the sender,
        // which is the sorted map text. Here reporting is on with the other flags off, so the map
        // goes through.
        assertEquals(singletonList("{a=1}"), report(true, false, false, plain, false));
        assertEquals(emptyList(), report(false, true, true, plain, false));
        // An error report with the limit flag off sends nothing. With the limit flag on, as on the
        // next line, the same error is sent.
        assertEquals(emptyList(), report(true, false, true, plain, true));
        assertEquals(singletonList("{a=1}"), report(true, true, false, plain, true));
        // A map with scar=true is dropped when the secondary flag is off (here with the limit flag
        // on). The next line shows it sent when the secondary flag is on.
        assertEquals(emptyList(), report(true, true, false, scar, false));
        assertEquals(singletonList("{scar=true}"), report(true, false, true, scar, false));
        // scar=false goes through with both flags off, so only the value "true" holds the map
        // back.
        assertEquals(singletonList("{scar=false}"),
                report(true, false, false, singletonMap("scar", "false"), false));
        // an empty map is only logged, never encoded or sent
        assertEquals(emptyList(), report(true, true, true, emptyMap(), false));
        // ShadowLog keeps what android.util.Log was given, so the test can check that the "Ads"
        // message was logged.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> "Empty paramMap.".equals(l.msg)));
    }

    /**
     * Writes the flags straight into the shared store, which is why resetShared clears it.
     * Runnable::run as the executor makes the reporter's work happen before report() returns, so
     * sent is complete. Sorting through a TreeMap makes the expected text independent of map
     * order.
     */
    private static List<String> report(boolean enabled, boolean limit, boolean secondary, Map<String, String> params,
                                       boolean isError) {
        Map<ConfigKey, Object> flags = FlagStore.INSTANCE.store.values;
        flags.put(ConfigKeys.REPORTING_ENABLED, enabled);
        flags.put(ConfigKeys.REPORTING_LIMIT, limit);
        flags.put(ConfigKeys.REPORTING_SECONDARY, secondary);
        List<String> sent = new ArrayList<>();
        new ParamReporter(Runnable::run, sent::add, map -> {
            assertFalse("encoded an empty map", map.isEmpty());
            return new TreeMap<Object, Object>(map).toString();
        }).report(params, isError);
        return sent;
    }

    @Test
    public void filteredRowWriterWritesOnlyMatchingRows() {
        // create(null) opens an in-memory database that is gone once it is closed.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT)");
        FilteredRowWriter writer = new FilteredRowWriter(r -> !r.getKey().startsWith("skip"),
                db.compileStatement("INSERT INTO collection_parents VALUES (?, ?)"));
        // The row "messages" has parents "rooms" and then "chat". The expected parent column is
        // "chat/rooms", root first. The "skipped" row fails the predicate and writes nothing.
        writer.accept(row("messages", row("rooms", row("chat", null))));
        writer.accept(row("skipped", row("users", null)));
        writer.accept(row("orders", row("shop", null)));
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM collection_parents", null)) {
            while (c.moveToNext()) rows.add(c.getString(0) + " <- " + c.getString(1));
        }
        assertEquals(Arrays.asList("messages <- chat/rooms", "orders <- shop"), rows);
        db.close();
    }

    /**
     * Builds a chain of rows, each pointing at its parent, with null at the root.
     */
    private static DataRow row(String key, DataRow parent) {
        return new DataRow() {
            public String getKey() { return key; }
            public Object getParent() { return parent; }
        };
    }

    @Test
    public void reusableMessageIsSentThenPooledUpToFifty() {
        List<Integer> handled = new ArrayList<>();
        // The callback records each message's what value.
        Handler handler = new Handler(Looper.getMainLooper(), m -> handled.add(m.what));
        ReusableMessage message = new ReusableMessage();
        message.pendingMessage = handler.obtainMessage(7);
        message.send();
        // Robolectric holds main-looper work until it is idled, so without this the message would
        // not be delivered yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(singletonList(7), handled);
        assertNull(message.pendingMessage);
        assertEquals(singletonList(message), MessagePool.pool);
        // The pool already holds one message. Sixty more recycles leave exactly 50, so recycles
        // past that count are not kept.
        for (int i = 0; i < 60; i++) new ReusableMessage().recycle();
        assertEquals(50, MessagePool.pool.size());
    }

    @Test
    public void mainDispatcherRunsWorkOnTheMainLooper() {
        MainCoroutineDispatcher main = MainDispatcherHolder.mainDispatcher;
        // The plain main dispatcher asks to dispatch even from the main thread. Its immediate
        // form, on the next line, does not, because the test is already on the main looper.
        assertTrue(main.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        assertFalse(main.getImmediate().isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        boolean[] ran = {false};
        // dispatch only posts the block, so ran[0] stays false until the looper is idled. The
        // block also records whether it ran on the main looper.
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = Looper.myLooper() == Looper.getMainLooper());
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void indexBackfillTakesEachCollectionOncePerPassWithinTheBudget() {
        List<String> log = new ArrayList<>();
        // "a" has two documents, "b" one document and one overlay (batch 4) of a document not yet loaded
        assertEquals(4, backfill(10, log, "a", "b", "a", "c"));
        // Trace with a budget of 10. "a" loads 2 documents, so the secondary fetch is asked for 8.
        // Offset sequence 2 comes from a/2's read time, and batch id -1 from the start position.
        // "b" then gets the remaining 8, loads 1 and is asked for 7. It adds b/9, so its offset is
        // 9 with batch id 4 from that record's version. The second "a" ends the pass, so "c" is
        // never run, and the total is 2 + 2 = 4.
        assertEquals(Arrays.asList("load a 10", "fetch a 8", "index a 2", "offset a 2 a/2 -1",
                "load b 8", "fetch b 7", "index b 2", "offset b 9 b/9 4"), log);
        log.clear();
        // the budget is spent after "a": "b" is not asked for
        assertEquals(2, backfill(2, log, "a", "b"));
        assertEquals(Arrays.asList("load a 2", "index a 2", "offset a 2 a/2 -1"), log);
    }

    /**
     * current[0] keeps the collection that nextCollection last returned, because putIndex is not
     * told which collection it is indexing.
     */
    private static int backfill(int batchSize, List<String> log, String... queue) {
        Iterator<String> next = Arrays.asList(queue).iterator();
        String[] current = {null};
        CollectionStore collections = new CollectionStore() {
            public String nextCollection() { return current[0] = next.hasNext() ? next.next() : null; }
            // Every collection starts from sequence 0, an empty key and batch id -1.
            public IndexState.CursorPosition getPosition(String collection) {
                return new IndexState.CursorPosition(new Sequence(0), new Key(""), -1);
            }
            public void putIndex(IndexMap index) { log.add("index " + current[0] + " " + index.size()); }
            public void updateOffset(String collection, Offset o) {
                log.add("offset " + collection + " " + o.sequence + " " + o.key + " " + o.largestBatchId);
            }
        };
        // Returns 2 documents for "a" and 1 for any other collection, never more than limit. With
        // a limit of 2, "a" still fits.
        IndexStore.Primary primary = (collection, offset, limit) -> {
            log.add("load " + collection + " " + limit);
            Map<Key, Entry> docs = new HashMap<>();
            for (int i = 1; i <= (collection.equals("a") ? 2 : 1) && i <= limit; i++) {
                docs.put(new Key(collection + "/" + i), new Entry(new Key(collection + "/" + i)));
            }
            return docs;
        };
        // Only "b" has a record, b/9 with version 4, so only "b" shows a nonzero batch id.
        IndexStore.Secondary secondary = (collection, fromVersion, limit) -> {
            log.add("fetch " + collection + " " + limit);
            Key key = new Key(collection + "/9");
            return collection.equals("b") ? singletonMap(key, new Record() {
                public Key key() { return key; }
                public int version() { return 4; }
            }) : emptyMap();
        };
        IndexStore documents = new IndexStore(primary, secondary) {
            public Entry createEntry(Key key, Record record) { return new Entry(key); }
            public void markDone(Map deletions, Set keys) { }

            // The read time is the number after the slash in the key path, for example "a/2" gives
            // 2 and "b/9" gives 9. That value becomes the offset sequence in the log.
            public HashMap<Key, Value> merge(Map entries, Map deletions, Set extra) {
                HashMap<Key, Value> merged = new HashMap<>();
                for (Object k : entries.keySet()) {
                    Key key = (Key) k;
                    long readTime = Long.parseLong(key.path.substring(key.path.indexOf('/') + 1));
                    merged.put(key, new Value(new IndexValue(key, new Sequence(readTime))));
                }
                return merged;
            }
        };
        // get() gives the number of documents indexed in the pass. The suppliers hand the worker
        // the fakes above.
        return (Integer) new ConfigTaskAdapter(new IndexWorker(() -> collections, () -> documents, batchSize)).get();
    }
}
