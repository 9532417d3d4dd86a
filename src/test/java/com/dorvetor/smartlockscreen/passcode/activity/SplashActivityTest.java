/*
 * Robolectric tests of SplashActivity's routing against a real local WallpaperServer, which the
 * splash reaches through the "wallpaper.server" system property. Grants sets which of three
 * permissions are granted and reports the screen the splash opened through Grants.next(). Real
 * sleeps alternate with looper steps so that background threads for HTTP and ads can post back to
 * the main thread. The tests cover three outcomes: a missing permission opens its settings screen,
 * all permissions granted opens MainActivityNew after the progress bar, and a hung config request
 * opens it after the timeout.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.dorvetor.smartlockscreen.passcode.permission.Grants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.AppOpenAdManager;
import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The served folder is new and empty for each test, and the rule deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        // The splash's config request goes to this (empty) server and is answered at once with 404.
        server = WallpaperServer.start(folder.newFolder(), 0);
        // The splash's requests go to this server's base URL.
        System.setProperty("wallpaper.server", server.baseUrl());
        // Tests start with ads unable to load, and the main-screen test later runs with both
        // values.
        MyApplication.canLoadAd = false;
        // Marking the language as already chosen sends the splash on to the permission checks.
        Grants.prefs().edit().putBoolean("FIRST_OPEN_LANGUAGE", true).commit();
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property leaves the next test's setUp to start
        // clean.
        server.stop();
        System.clearProperty("wallpaper.server");
    }

    /** Starts the splash and runs the main looper until its start-up wait is over and its timers run. */
    private static SplashActivity startSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop runs at most 400 rounds of 10 ms sleeps, about four seconds of real time, until
        // either timer is running. It returns the splash even if neither has started.
        for (int i = 0; i < 400 && !splash.loadingTimer.running && !splash.timeoutTimer.running; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    /** Runs {@code millis} of looper time, leaving background work (ads start-up) its turn in between. */
    private static void advance(long millis) throws InterruptedException {
        // The end is measured in looper uptime, and each step moves at most 100 ms, so
        // advance(250) runs steps of 100, 100 and 50.
        long end = SystemClock.uptimeMillis() + millis;
        for (long now; (now = SystemClock.uptimeMillis()) < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, end - now)));
        }
    }

    @Test
    public void languageChosenButPermissionMissingOpensThatPermissionScreen() throws Exception {
        // Permissions are checked in order, and the first one not granted picks the screen: {true,
        // false, false} opens PermissionOverlayActivity.
        boolean[][] granted = {{false, false, false}, {true, false, false}, {true, true, false}};
        String[] screens = {"PermissionSettingActivity", "PermissionOverlayActivity", "PermissionCallActivity"};
        for (int i = 0; i < granted.length; i++) {
            Grants.set(granted[i][0], granted[i][1], granted[i][2]);
            SplashActivity splash = startSplash();
            // 2100 ms of looper time is enough for the splash to route in each case.
            advance(2100);
            assertEquals(screens[i], Grants.next());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void allGrantedOpensMainAfterProgressWhenAdLoadsNothing() throws Exception {
        Grants.set(true, true, true);
        // First start (ads SDK not started: consent, then SDK start) and a later one (ad requested, no fill).
        for (boolean canLoadAd : new boolean[]{false, true}) {
            MyApplication.canLoadAd = canLoadAd;
            SplashActivity splash = startSplash();
            advance(1000);
            int progress = splash.progressBar.getProgress();
            // After one second the progress bar must lie between 800 and 1200.
            assertTrue("progress after 1 s: " + progress, progress >= 800 && progress <= 1200);
            advance(800);
            // No screen has opened at 1.8 s, but by 2.4 s the ad layout is shown and the main
            // screen has opened.
            assertNull(Grants.next());
            advance(600);
            assertEquals(View.VISIBLE, splash.adLayout.getVisibility());
            assertEquals("MainActivityNew", Grants.next());
            assertTrue(splash.isFinishing());
            // The ad manager must not be loading once the splash has ended.
            assertFalse(AppOpenAdManager.Companion.instance.loading);
        }
    }

    @Test
    public void timeoutOpensMainWhenStartUpDataDoesNotArrive() throws Exception {
        Grants.set(true, true, true);
        // An unfinished request holds the server's only thread, so the splash's config request stays unanswered.
        try (Socket blocker = new Socket(InetAddress.getLoopbackAddress(), server.port())) {
            OutputStream out = blocker.getOutputStream();
            out.write("GET /x HTTP/1.1\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread.sleep(200);
            SplashActivity splash = startSplash();
            // Nothing opens by 6.9 s and the main screen opens by 7.2 s, so the timeout falls
            // between the two.
            advance(6900);
            assertNull(Grants.next());
            advance(300);
            assertEquals("MainActivityNew", Grants.next());
            assertTrue(splash.isFinishing());
        }
    }
}
