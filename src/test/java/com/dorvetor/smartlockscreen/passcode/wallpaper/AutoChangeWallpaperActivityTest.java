/*
 * Robolectric tests for the auto-change wallpaper screen. The list is read from MyDatabaseHelper
 * and shown by WallpaperAdapter in the rvWallpaper grid. Drag and swipe reorder or drop entries in
 * the adapter, and the new order is in the database soon after the screen pauses. The interval
 * dialog and the two switches write to MY_PREFS. Turning auto-change on clears the
 * single-background keys and resets the rotation index and the last-change time. open waits with
 * until because the list is not yet bound when setup returns.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper;

import static com.dorvetor.smartlockscreen.passcode.wallpaper.WallpaperTestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import unnamed.MyDatabaseHelper;

/** The auto-change screen: the list from the database, reorder/swipe saved, interval, switches, add. */
@RunWith(RobolectricTestRunner.class)
public class AutoChangeWallpaperActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The screen stores the interval and both switch states in MY_PREFS.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MY_PREFS", 0);

    private ActivityController<AutoChangeWallpaperActivity> open(int items) throws Exception {
        ActivityController<AutoChangeWallpaperActivity> controller =
                Robolectric.buildActivity(AutoChangeWallpaperActivity.class).setup();
        RecyclerView grid = controller.get().findViewById(R.id.rvWallpaper);
        // Also waiting for the last view holder means every cell is laid out, so later drags and
        // taps find a holder at each position.
        until(() -> grid.getAdapter().getItemCount() == items && (items == 0 || grid.findViewHolderForAdapterPosition(items - 1) != null));
        return controller;
    }

    private List<String> saved() {
        // A new helper reads back what is actually stored, not the adapter's copy.
        return new MyDatabaseHelper(app).getWallpapers();
    }

    @Test
    public void listFromDatabaseReorderAndSwipeAreSaved() throws Exception {
        MyDatabaseHelper db = new MyDatabaseHelper(app);
        // Insertion order is the order the grid shows.
        for (String name : new String[]{"a1.jpg", "bg1.jpg", "bg2.jpg", "bg3.jpg"}) {
            db.addWallpaper(name);
        }
        ActivityController<AutoChangeWallpaperActivity> controller = open(4);
        RecyclerView grid = controller.get().findViewById(R.id.rvWallpaper);
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        assertEquals(Arrays.asList("a1.jpg", "bg1.jpg", "bg2.jpg", "bg3.jpg"), adapter.getPaths());

        // the grid's drag-and-swipe callback, as ItemTouchHelper calls it: the first cell dragged one row
        // down (3 columns) lands behind the 4th and the others move up; then the 3rd cell swiped away
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        // The ItemTouchHelper is the grid's first item decoration. Its private callback is read by
        // reflection so that onMove and onSwiped can be called directly, without touch events.
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(grid.getItemDecorationAt(0));
        callback.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(3));
        assertEquals(Arrays.asList("bg1.jpg", "bg2.jpg", "bg3.jpg", "a1.jpg"), adapter.getPaths());
        // Idle so the move's notifications settle before the swipe looks up holders by position.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        callback.onSwiped(grid.findViewHolderForAdapterPosition(2), ItemTouchHelper.START);
        assertEquals(Arrays.asList("bg1.jpg", "bg2.jpg", "a1.jpg"), adapter.getPaths());

        // a tap shows the picture, without the set button
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The picture is passed as a file URI under the app's external files dir, built from the
        // stored name.
        assertEquals(android.net.Uri.fromFile(new java.io.File(app.getExternalFilesDir(null), "a1.jpg")).toString(),
                detail.getStringExtra("extra_image"));
        // The tap raises the static hideSetButton flag, which hides the set button on the detail
        // screen.
        assertTrue(DetailWallpaperActivity.hideSetButton);

        controller.pause();
        // The save reaches the database around the pause and may not be finished when pause
        // returns, so until polls for it.
        assertTrue(until(() -> saved().equals(Arrays.asList("bg1.jpg", "bg2.jpg", "a1.jpg"))));
        controller.stop().destroy();
        // Reopening shows three cells, which shows that the swipe removal was stored.
        assertEquals(3, open(3).get().<RecyclerView>findViewById(R.id.rvWallpaper).getAdapter().getItemCount());
    }

    @Test
    public void intervalChoiceIsSavedAndShown() throws Exception {
        AutoChangeWallpaperActivity activity = open(0).get();
        TextView label = activity.findViewById(R.id.tvTimeSelected);
        // With no saved interval the label shows the 10-minute default.
        assertEquals("After 10 minutes", label.getText().toString());

        activity.findViewById(R.id.llChangeTimeAuto).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog opens with item 2 checked, the 10-minute default. Choosing item 4 stores
        // 3600000 ms, which is 60 minutes.
        assertEquals(2, choices.getCheckedItemPosition());
        // performItemClick needs a view, so the adapter's view for index 4 is built and passed
        // with that position and id.
        choices.performItemClick(choices.getAdapter().getView(4, null, choices), 4, 4);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(3600000L, prefs.getLong("time_auto_wallpaper", 0));
        assertEquals("After 1 hour", label.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void switchesAreSavedAndRememberedAcrossRestarts() throws Exception {
        // The single-background and rotation keys are seeded so the test can see auto-change reset
        // them.
        prefs.edit().putString("wallpaper_online", "/x.png").putString("imagebackground", "bg1.jpg")
                .putInt("wallpaper_index_auto_change", 3).putLong("wallpaper_time_auto_last_change", 99L).apply();
        AutoChangeWallpaperActivity activity = open(0).get();
        CompoundButton auto = activity.findViewById(R.id.switchAuto);
        CompoundButton random = activity.findViewById(R.id.switchRandom);
        assertFalse(auto.isChecked());
        assertFalse(random.isChecked());

        // The clicks go to the rows around the switches, and each click toggles its switch.
        activity.findViewById(R.id.ctlSwitchAuto).performClick();
        activity.findViewById(R.id.ctlSwitchRandom).performClick();
        assertTrue(auto.isChecked());
        assertTrue(prefs.getBoolean("wallpaperautochange", false));
        assertTrue(prefs.getBoolean("wallpaper_random", false));
        // Auto-change sets wallpaper_online and imagebackground to an empty string, removes the
        // rotation index and sets the last change to 0, so the rotation starts from the beginning.
        assertEquals("", prefs.getString("wallpaper_online", null));
        assertEquals("", prefs.getString("imagebackground", null));
        assertFalse(prefs.contains("wallpaper_index_auto_change"));
        assertEquals(0L, prefs.getLong("wallpaper_time_auto_last_change", -1));

        // A fresh screen reads the saved switch states back, and turning both off writes false.
        AutoChangeWallpaperActivity again = open(0).get();
        assertTrue(again.<CompoundButton>findViewById(R.id.switchAuto).isChecked());
        assertTrue(again.<CompoundButton>findViewById(R.id.switchRandom).isChecked());
        again.findViewById(R.id.ctlSwitchAuto).performClick();
        again.findViewById(R.id.ctlSwitchRandom).performClick();
        assertFalse(prefs.getBoolean("wallpaperautochange", true));
        assertFalse(prefs.getBoolean("wallpaper_random", true));
        assertFalse(again.<CompoundButton>findViewById(R.id.switchAuto).isChecked());
    }

    @Test
    public void addOpensTheWallpaperScreenInAutoModeAndBackCloses() throws Exception {
        AutoChangeWallpaperActivity activity = open(0).get();
        activity.findViewById(R.id.floatingAdd).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FROM_AUTO", false));

        // ivBack only finishes the screen.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
