package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The auto-change wallpaper list: table WALLPAPER, one row per picture (PATH_WALLPAPER: a
 * file:///android_asset/imagebackground/... address or a file name in getExternalFilesDir(null)),
 * INDEX_WALLPAPER giving its place in the rotation.
 */
public final class MyDatabaseHelper extends SQLiteOpenHelper {
    public final String tag = "MyDatabaseHelper";

    public MyDatabaseHelper(Context context) {
        super(context, "wallpaper.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE WALLPAPER (PATH_WALLPAPER TEXT UNIQUE, INDEX_WALLPAPER INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS WALLPAPER");
        onCreate(db);
    }

    /** Adds a picture at the end of the rotation; -1 when it is already in the list. */
    public long addWallpaper(String path) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("PATH_WALLPAPER", path);
        values.put("INDEX_WALLPAPER", DatabaseUtils.queryNumEntries(db, "WALLPAPER"));
        return db.insert("WALLPAPER", null, values);
    }

    /** The pictures in rotation order. */
    public ArrayList<String> getWallpapers() {
        ArrayList<String> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT PATH_WALLPAPER FROM WALLPAPER ORDER BY INDEX_WALLPAPER", null)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public void deleteWallpaper(String path) {
        getWritableDatabase().delete("WALLPAPER", "PATH_WALLPAPER = ?", new String[]{path});
    }
}
