/*
 * Implements several callback interfaces at once, and each method casts the single target object
 * to the type it needs, so an instance works only through the method that matches its target. As a
 * cursor reader it passes each row's id and name to a CursorCallback. As a Firestore completion
 * listener it copies remote ad settings into a MainActivityNew's preferences and into the
 * application's MY_PREFS. Its get method runs one index backfill pass for an IndexWorker and
 * returns how many entries it indexed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigTaskAdapter implements CursorCallback.Reader, OnCompleteListener<DocumentSnapshot>, ConfigCallback, Listener.Callback {
    /**
     * Held as a plain Object: a method used with a target of another type throws
     * ClassCastException when it casts.
     */
    public final Object target;

    @Override
    public final Object readRows(Object obj) {
        CursorCallback callback = (CursorCallback) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(callback);
        // Reads from the cursor's current position to the end, so column 0 must hold an int id and
        // column 1 a string name; every row is reported with MAX_RETRIES_REACHED, and the method
        // always returns null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            callback.onRow(id, EventLog.RetryStatus.MAX_RETRIES_REACHED, name);
        }
        return null;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> response) {
        MainActivityNew activity = (MainActivityNew) this.target;
        Objects.requireNonNull(activity);
        // Only a successful read of the document changes preferences. Otherwise the method just logs.
        Objects.requireNonNull(response);
        if (response.isSuccessful()) {
            DocumentSnapshot configMap = response.getResult();
            SharedPreferences.Editor editor = activity.prefs.edit();
            // A missing document only logs a message, so values stored earlier stay in place.
            if (configMap.exists()) {

                // Each key is handled on its own: a field that is absent or of another type is
                // skipped and does not affect the other two.
                Object countObj = configMap.get("unlockcount");
                if (countObj instanceof Number) {
                    int count = ((Number) countObj).intValue();
                    // A negative count is stored as its absolute value, so -5 becomes 5; the
                    // percentage below is handled the same way.
                    if (count < 0) {
                        count *= -1;
                    }
                    Log.e("devtag", "getCountUnlockShowAds: " + count);

                    editor.putInt("COUNT_UNLOCK_SHOW_ADS", count);
                    editor.apply();
                }
                Object adsObj = configMap.get("enableAds");
                if (adsObj instanceof Boolean) {
                    boolean enableAds = (Boolean) adsObj;
                    editor.putBoolean("ENABLE_ADS_BANNER", enableAds);
                    editor.apply();
                    Log.e("devtag", "enableAds: " + adsObj);
                }
                Object percentObj = configMap.get("percentShowAds");
                if (percentObj instanceof Number) {
                    int count = ((Number) percentObj).intValue();
                    if (count < 0) {
                        count *= -1;
                    }
                    // The percentage goes to MY_PREFS as well, through the application's preferences.
                    SharedPreferences sharedPref = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPref, "getInstance().getSharedP…ME, Context.MODE_PRIVATE)");
                    // Defaults to 0 when no percentage was stored, so a first remote value of 0
                    // matches, causes no roll and leaves SHOWADS unwritten.
                    int oldCount = sharedPref.getInt("PERCENTSHOWADS", 0);

                    // The show-ads decision is only re-rolled when the configured percentage changes.
                    if (oldCount != count) {
                        SharedPreferences sharedPref2 = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPref2, "getInstance().getSharedP…ME, Context.MODE_PRIVATE)");
                        SharedPreferences.Editor editor2 = sharedPref2.edit();
                        Intrinsics.checkNotNullExpressionValue(editor2, "sharedPref.edit()");
                        // The new percentage is saved before the roll, so when the same value
                        // arrives again the earlier decision is kept.
                        editor2.putInt("PERCENTSHOWADS", count);
                        editor2.apply();

                        // nextInt(100) yields 0 to 99, so random < count holds for exactly count
                        // of those values: with 30, values 0 to 29 enable ads, about 30 percent of
                        // rolls; 100 or more always enables and 0 never does.
                        int random = new Random().nextInt(100);
                        SharedPreferences sharedPref3 = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPref3, "getInstance().getSharedP…ME, Context.MODE_PRIVATE)");
                        boolean setting = random < count;
                        SharedPreferences.Editor editor3 = sharedPref3.edit();
                        Intrinsics.checkNotNullExpressionValue(editor3, "sharedPref.edit()");
                        editor3.putBoolean("SHOWADS", setting);
                        editor3.apply();

                        Log.e("devtag", "getPercentShowSds: " + count + "__" + random +"__" + PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", Context.MODE_PRIVATE, "getInstance().getSharedP…ME, Context.MODE_PRIVATE)", "SHOWADS", false));
                    }

                }
            } else {
                Log.e("devtag", "getCountUnlockShowAds: not exit");
            }
        } else {
            Log.e("devtag", "getCountUnlockShowAds: error");
        }
    }

    /**
     * Processes one collection at a time until batchSize entries are indexed or no new collection
     * comes back, and returns batchSize minus what remains: with batchSize 50 and collections
     * yielding 20 and then 10 entries before null, it returns 30.
     */
    @Override
    public final Object get() {
        IndexWorker worker = (IndexWorker) this.target;
        CollectionStore collectionStore = worker.collections.get();
        HashSet used = new HashSet<>();
        int remaining = worker.batchSize;
        while (remaining > 0) {
            String collection = collectionStore.nextCollection();
            // Stopping on a collection already handled in this pass means a store that cycles back
            // is not processed twice in one call.
            if (collection == null || used.contains(collection)) {
                break;
            }
            ServerConfig.debug(1, "IndexBackfiller", "Processing collection: %s", collection);
            CollectionStore collectionStore2 = worker.collections.get();
            IndexStore indexStore = worker.indexStores.get();
            IndexState.CursorPosition offset = collectionStore2.getPosition(collection);
            Map<Key, Entry> entriesByKey = indexStore.primary.load(collection, offset, remaining);
            // Only the shortfall is fetched from the secondary source: with remaining 50 and 20
            // primary entries, up to 30 records are asked for, and none when the primary source
            // filled the budget.
            Map<Key, Record> deletions = (remaining - entriesByKey.size() > 0)
                    ? indexStore.secondary.fetch(collection, offset.getValue(), remaining - entriesByKey.size())
                    : Collections.emptyMap();
            // Stays -1 when there are no secondary records, and the max with the old offset value
            // below then keeps that value.
            int maxVersion = -1;
            for (Record record : deletions.values()) {
                // Primary entries win on a duplicate key, and a secondary record only adds an
                // entry for a new key, but its version counts toward maxVersion either way.
                if (!entriesByKey.containsKey(record.key())) {
                    entriesByKey.put(record.key(), indexStore.createEntry(record.key(), record));
                }
                maxVersion = Math.max(maxVersion, record.version());
            }
            indexStore.markDone(deletions, entriesByKey.keySet());
            Map<Key, Value> map = indexStore.merge(entriesByKey, deletions, Collections.emptySet());

            IndexMap indexMap = Index.EMPTY;
            // The merge result is cast to HashMap here, so merge must return one or this line
            // throws.
            for (java.util.Map.Entry entry : (Set<java.util.Map.Entry>) ((HashMap) map).entrySet()) {
                indexMap = indexMap.with((Key) entry.getKey(), ((Value) entry.getValue()).index);
            }
            collectionStore2.putIndex(indexMap);

            Iterator iterator = indexMap.iterator();
            // Starting from the old offset means the cursor never moves backwards, even when the
            // index map is empty.
            IndexState.CursorPosition latest = offset;
            while (iterator.hasNext()) {
                IndexState.CursorPosition current = IndexState.CursorPosition.of((IndexValue) ((java.util.Map.Entry) iterator.next()).getValue());
                if (current.compareTo(latest) > 0) {
                    latest = current;
                }
            }

            Sequence sequence = latest.sequence();
            Key key = latest.key();
            int maxPersisted = Math.max(maxVersion, offset.getValue());
            Offset offset2 = new Offset(sequence, key, maxPersisted);
            ServerConfig.debug(1, "IndexBackfiller", "Updating offset: %s", offset2);
            collectionStore2.updateOffset(collection, offset2);
            // The budget shrinks by index entries written, not by records read.
            remaining -= indexMap.size();
            used.add(collection);
        }
        return Integer.valueOf(worker.batchSize - remaining);
    }

    public ConfigTaskAdapter(Object obj) {
        this.target = obj;
    }
}
