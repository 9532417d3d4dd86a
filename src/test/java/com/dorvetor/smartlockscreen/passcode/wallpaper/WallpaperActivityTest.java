/*
 * Robolectric tests for the wallpaper browser. WallpaperActivity turns the config served by a
 * local WallpaperServer into tabs that follow a fixed Offline tab. Each tab is a fragment whose
 * rvWallpaper grid lists that category's pictures, and the Offline grid lists bundled assets.
 * Tapping a server picture opens DetailWallpaperActivity with its URL, or shows a toast when there
 * is no active network. The FROM_AUTO extra makes every tab raise the detail screen's
 * addToAutoWallpaper flag. open and page wait with until because the tabs and grids fill in after
 * setup returns.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper;

import static com.dorvetor.smartlockscreen.passcode.wallpaper.WallpaperTestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetor.smartlockscreen.passcode.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.WallpaperAdapter;
import wallpaperserver.WallpaperServer;

/** The wallpaper screen: the server's config becomes its tabs; a tap opens the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WallpaperServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("wallpaper.server");
    }

    private WallpaperActivity open(boolean fromAuto) throws Exception {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class,
                new Intent(app, WallpaperActivity.class).putExtra("FROM_AUTO", fromAuto)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Waits until the config has been read and at least the Offline tab exists.
        until(() -> tabs.getTabCount() > 0);
        return activity;
    }

    private static String tabTitle(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabText)).getText().toString();
    }

    /** The grid of tab [page], once its pictures are in. */
    private static RecyclerView page(WallpaperActivity activity, int page) throws Exception {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        // A one-element array lets the polling lambda hand the found grid back out.
        RecyclerView[] grid = new RecyclerView[1];
        until(() -> {
            // ViewPager2's FragmentStateAdapter tags each page fragment with "f" followed by its
            // item id, which here is the position.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
            grid[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rvWallpaper);
            // Waits for data and for the first holder, so callers can click position 0.
            return grid[0] != null && grid[0].getAdapter().getItemCount() > 0
                    && grid[0].findViewHolderForAdapterPosition(0) != null;
        });
        return grid[0];
    }

    @Test
    public void configFromServerBecomesTabsEachWithItsPictures() throws Exception {
        server = WallpaperTestServer.start(folder.getRoot(), WallpaperTestServer.CONFIG);
        WallpaperActivity activity = open(false);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);

        // Three tabs: Offline plus the config's two categories.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Offline", tabTitle(tabs, 0));
        assertEquals("Nature", tabTitle(tabs, 1));
        assertEquals("City", tabTitle(tabs, 2));

        WallpaperAdapter offline = (WallpaperAdapter) page(activity, 0).getAdapter();
        // The Offline tab lists the four bundled pictures as asset URLs. The server tabs use
        // server.baseUrl() followed by the picture's path.
        assertEquals(4, offline.getItemCount());
        assertEquals("file:///android_asset/imagebackground/a1.jpg", offline.getUrl(0));
        WallpaperAdapter nature = (WallpaperAdapter) page(activity, 1).getAdapter();
        assertEquals(1, nature.getItemCount());
        assertEquals(server.baseUrl() + "pictures/nature_1.png", nature.getUrl(0));
        WallpaperAdapter city = (WallpaperAdapter) page(activity, 2).getAdapter();
        assertEquals(2, city.getItemCount());
        assertEquals(server.baseUrl() + "pictures/city_2.png", city.getUrl(1));
    }

    @Test
    public void tapOpensDetailToSetOrWithoutNetworkShowsToast() throws Exception {
        server = WallpaperTestServer.start(folder.getRoot(), WallpaperTestServer.CONFIG);
        WallpaperActivity activity = open(false);
        RecyclerView city = page(activity, 2);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The current network is kept so it can be restored after the no-network tap.
        shadowOf(cm).setActiveNetworkInfo(null);
        city.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(network);
        city.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pictures/city_1.png", detail.getStringExtra("extra_image"));
        // Opened without FROM_AUTO, the detail screen is not in add-to-auto mode.
        assertFalse(DetailWallpaperActivity.addToAutoWallpaper);

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromAutoEveryTabAddsToTheAutoList() throws Exception {
        server = WallpaperTestServer.start(folder.getRoot(), WallpaperTestServer.CONFIG);
        WallpaperActivity activity = open(true);
        RecyclerView[] grids = {page(activity, 0), page(activity, 1)};
        for (int tab : new int[]{0, 1}) {
            // The static flag is reset before each tap, so a true value can only come from that
            // tap.
            DetailWallpaperActivity.addToAutoWallpaper = false;
            grids[tab].findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue("tab " + tab, DetailWallpaperActivity.addToAutoWallpaper);
            assertTrue(shadowOf(app).getNextStartedActivity().hasExtra("extra_image"));
        }
    }

    @Test
    public void unreadableConfigLeavesOnlyTheOfflineTab() throws Exception {
        // Both a missing config (null) and one that is not JSON must leave only the Offline tab.
        for (String config : new String[]{null, "not json"}) {
            // newFolder gives each pass's server its own root.
            server = WallpaperTestServer.start(folder.newFolder(), config);
            TabLayout tabs = open(false).findViewById(R.id.tabLayout);
            assertEquals(String.valueOf(config), 1, tabs.getTabCount());
            assertEquals("Offline", tabTitle(tabs, 0));
            // Each pass starts a new server, so it is stopped inside the loop. The field is nulled
            // afterwards so the After hook does not stop it a second time.
            server.stop();
        }
        server = null;
    }
}
