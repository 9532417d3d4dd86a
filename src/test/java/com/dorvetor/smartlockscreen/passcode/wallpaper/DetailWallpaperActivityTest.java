/*
 * Robolectric tests for the wallpaper detail screen, opened the way
 * DetailWallpaperActivity.Launcher.launch opens it from WallpaperActivity. In set mode the screen
 * downloads the picture from a local WallpaperServer into the app's external files dir. It then
 * saves that path as wallpaper_online, blanks the other background keys and turns auto-change off.
 * In add mode it copies the picture there and adds its name to the MyDatabaseHelper list, unless
 * the name is already on it. Each test starts its own server on a temporary folder, and the After
 * hook stops it.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper;

import static com.dorvetor.smartlockscreen.passcode.wallpaper.WallpaperTestServer.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import unnamed.MyDatabaseHelper;
import wallpaperserver.WallpaperServer;

/** The detail screen: download and set as the background, or add to the auto-change list. */
@RunWith(RobolectricTestRunner.class)
public class DetailWallpaperActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WallpaperServer server;
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = app.getSharedPreferences("MY_PREFS", 0);

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // The property is cleared after every test so each test begins without it.
        System.clearProperty("wallpaper.server");
    }

    /** Opens the detail screen as a tap on a picture does (Launcher.launch). */
    private DetailWallpaperActivity open(String url, boolean addToAuto) {
        // The launcher needs a live activity and a view, so a created WallpaperActivity and a bare
        // View are passed.
        Activity from = Robolectric.buildActivity(WallpaperActivity.class).create().get();
        DetailWallpaperActivity.Launcher.launch(from, new View(from), url, addToAuto);
        // Robolectric records the started intent without launching it, so that intent is fed into
        // a new DetailWallpaperActivity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get();
    }

    @Test
    public void setDownloadsThePictureAndSavesTheBackgroundKeys() throws Exception {
        server = WallpaperTestServer.start(folder.getRoot(), null);
        // These keys are seeded to show that setting an online picture blanks them and turns
        // auto-change off.
        prefs.edit().putString("imagebackground", "bg1.jpg").putString("deviceimagebackground", "/x.png")
                .putBoolean("wallpaperautochange", true).apply();
        DetailWallpaperActivity activity = open(server.baseUrl() + "pictures/nature_1.png", false);
        // The download mark shows while the picture is not yet on this device.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDownload).getVisibility());
        View set = activity.findViewById(R.id.llSetWallpaper);
        // The set button appears only after the picture has loaded.
        assertTrue("set button shown once the picture is in", until(() -> set.getVisibility() == View.VISIBLE));

        activity.findViewById(R.id.llSetWallpaper).performClick();
        assertTrue(until(activity::isFinishing));

        File saved = new File(app.getExternalFilesDir(null), "nature_1.png");
        assertEquals(saved.getAbsolutePath(), prefs.getString("wallpaper_online", null));
        // The saved file must match the server's source picture byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("wallpaper-server/pictures/nature_1.png")), Files.readAllBytes(saved.toPath()));
        assertEquals("", prefs.getString("imagebackground", null));
        assertEquals("", prefs.getString("deviceimagebackground", null));
        assertFalse(prefs.getBoolean("wallpaperautochange", true));
        assertEquals(app.getString(R.string.set_wallpaper_successfully), ShadowToast.getTextOfLatestToast());
        // the picture is now on this device: no download mark
        assertEquals(View.GONE, open(server.baseUrl() + "pictures/nature_1.png", false).findViewById(R.id.ivDownload).getVisibility());
    }

    @Test
    public void addToAutoListRefusesADuplicate() throws Exception {
        // The same asset is added twice. The first pass should toast success, the second the
        // duplicate message, and the list should end with one row.
        for (String toast : new String[]{app.getString(R.string.tv_add_wallpaper_auto_successfully), app.getString(R.string.tv_wallpaper_exists)}) {
            DetailWallpaperActivity activity = open("file:///android_asset/imagebackground/a1.jpg", true);
            assertEquals(app.getString(R.string.tv_add_to_auto_wallpaper),
                    ((TextView) activity.findViewById(R.id.tvSetWallpaper)).getText().toString());
            activity.findViewById(R.id.llSetWallpaper).performClick();
            assertTrue(until(activity::isFinishing));
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Collections.singletonList("a1.jpg"), new MyDatabaseHelper(app).getWallpapers());
        assertTrue(new File(app.getExternalFilesDir(null), "a1.jpg").isFile());
        // Adding to the auto list leaves wallpaper_online untouched.
        assertFalse(prefs.contains("wallpaper_online"));
    }

    @Test
    public void failedDownloadKeepsTheScreenAndTheOldBackground() throws Exception {
        server = WallpaperTestServer.start(folder.getRoot(), null);
        // missing.png is not on the server, so the download fails.
        DetailWallpaperActivity activity = open(server.baseUrl() + "pictures/missing.png", false);
        View progress = activity.findViewById(R.id.progress);
        activity.findViewById(R.id.llSetWallpaper).performClick();
        // The progress view shows during the download and hides again on failure. The screen stays
        // open and nothing is saved.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(until(() -> progress.getVisibility() == View.GONE));
        assertFalse(activity.isFinishing());
        assertFalse(prefs.contains("wallpaper_online"));
        assertFalse(new File(app.getExternalFilesDir(null), "missing.png").exists());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
