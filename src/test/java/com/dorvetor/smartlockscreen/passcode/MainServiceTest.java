/*
 * Robolectric tests of MainService, driven through shared preferences and broadcasts.
 * lockedService writes the settings of a locked phone and then creates the service. screen sends a
 * screen-off or screen-on broadcast, and started collects every activity launched since, so each
 * test can assert which screens a broadcast opened. The tests cover the foreground notification,
 * locking on screen events, the guards that hold the lock back during and just after a call, the
 * cases that leave no receiver, and the shutdown of the scheduler threads.
 */
package com.dorvetor.smartlockscreen.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    private Application app;
    private SharedPreferences lockPrefs;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        lockPrefs = app.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
    }

    /** Lock on with a PIN, the service created; returns it. */
    private MainService lockedService(String pin) {
        // The last call event is stamped 100 s ago, old enough that the recent-call guard does not
        // block locking.
        lockPrefs.edit().putBoolean("service_enabled", true).putInt("incomming_recent", nowSeconds() - 100).commit();
        app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", pin).commit();
        // Only create runs, which is already enough for the screen receiver to exist, as
        // noReceiverWithoutPinOrWhenDisabled relies on.
        return Robolectric.buildService(MainService.class).create().get();
    }

    /** Seconds within the half day, as the app stamps call events. */
    public static int nowSeconds() {
        Calendar c = Calendar.getInstance();
        // Calendar.HOUR counts 0 to 11, so the value lies between 0 and 43199 and repeats every 12
        // hours: 3:05:10 PM gives 3*3600 + 5*60 + 10 = 11110, as does 3:05:10 AM.
        return c.get(Calendar.HOUR) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }

    /** Class names of the activities started since the last call. */
    public static List<String> started(Application app) {
        // Idling the main looper first lets posted work and broadcast handling run before the
        // started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            names.add(i.getComponent().getClassName());
            // Every launch must carry FLAG_ACTIVITY_NEW_TASK, which Android requires when an
            // activity is started from outside an activity.
            assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        return names;
    }

    private List<String> screen(String action) {
        app.sendBroadcast(new Intent(action));
        return started(app);
    }

    @Test
    public void startShowsForegroundNotification() {
        ServiceController<MainService> c = Robolectric.buildService(MainService.class).create();
        // The direct call with a null intent must not throw and must return START_NOT_STICKY.
        assertEquals(Service.START_NOT_STICKY, c.get().onStartCommand(null, 0, 1));
        ShadowService s = shadowOf(c.get());
        assertEquals(1, s.getLastForegroundNotificationId());
        Notification n = s.getLastForegroundNotification();
        assertEquals("lock_screen", n.getChannelId());
        assertEquals("Smart Lock Screen", shadowOf(n).getContentTitle());
        assertEquals(app.getString(R.string.lock_screen_is_running), shadowOf(n).getContentText());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("lock_screen").getImportance());
        c.destroy();
    }

    @Test
    public void screenOffAndOnOpenUnlockScreen() {
        lockedService("1234");
        List<String> unlock = Arrays.asList(UnlockPassCodeActivity.class.getName());
        assertEquals(unlock, screen(Intent.ACTION_SCREEN_OFF));
        assertEquals("lock", lockPrefs.getString("current_state", ""));
        // Each lock writes current_state "lock"; clearing it between the two events shows that
        // screen on writes it as well.
        lockPrefs.edit().putString("current_state", "").commit();
        assertEquals(unlock, screen(Intent.ACTION_SCREEN_ON));
        assertEquals("lock", lockPrefs.getString("current_state", ""));
    }

    @Test
    public void callGuardsHoldTheLockBack() {
        lockedService("1234");
        // a call in progress: neither screen event locks
        lockPrefs.edit().putBoolean("incomming_state", true).commit();
        assertTrue(screen(Intent.ACTION_SCREEN_OFF).isEmpty());
        assertTrue(screen(Intent.ACTION_SCREEN_ON).isEmpty());
        // the call ends within 500 ms of the screen on: the re-check locks
        lockPrefs.edit().putBoolean("incomming_state", false).commit();
        // 600 ms of looper time passes the 500 ms re-check, which finds the call over and starts
        // the unlock screen once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, started(app).size());
        // a call event just now: no lock; one 100 s ago, or stamped in the other half day: lock
        lockPrefs.edit().putInt("incomming_recent", nowSeconds()).commit();
        assertTrue(screen(Intent.ACTION_SCREEN_ON).isEmpty());
        assertTrue(screen(Intent.ACTION_SCREEN_OFF).isEmpty());
        lockPrefs.edit().putInt("incomming_recent", nowSeconds() - 100).commit();
        assertEquals(1, screen(Intent.ACTION_SCREEN_ON).size());
        lockPrefs.edit().putInt("incomming_recent", nowSeconds() + 100).commit();
        assertEquals(1, screen(Intent.ACTION_SCREEN_OFF).size());
    }

    @Test
    public void noReceiverWithoutPinOrWhenDisabled() {
        // An empty PIN leaves the receiver null, so the screen-off broadcast that follows opens
        // nothing.
        assertNull(lockedService("").unlockScreenReceiver);
        assertTrue(screen(Intent.ACTION_SCREEN_OFF).isEmpty());
        lockPrefs.edit().putBoolean("service_enabled", false).commit();
        app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", "1234").commit();
        // This service has a PIN, but service_enabled is false, which also leaves it without a
        // receiver.
        assertNull(Robolectric.buildService(MainService.class).create().get().unlockScreenReceiver);
        assertTrue(screen(Intent.ACTION_SCREEN_ON).isEmpty());
        // current_state still reads as the default, so no screen event recorded a lock.
        assertEquals("", lockPrefs.getString("current_state", ""));
    }

    private static List<Thread> schedulerThreads(Set<Thread> before) {
        // Keeps new threads whose stacks run inside ScheduledThreadPoolExecutor; threads alive
        // before the snapshot are excluded.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(e -> !before.contains(e.getKey()))
                .filter(e -> Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().startsWith(
                        "java.util.concurrent.ScheduledThreadPoolExecutor")))
                .map(java.util.Map.Entry::getKey).collect(Collectors.toList());
    }

    @Test
    public void stoppingStopsScheduler() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<MainService> c = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        c.get().onStartCommand(null, 0, 2); // a second start makes no second scheduler
        // The pause gives the executors time to start their worker threads before the stacks are
        // sampled.
        Thread.sleep(200);
        List<Thread> threads = schedulerThreads(before);
        assertEquals(2, threads.size());
        c.destroy();
        // destroy must shut the scheduler down: each thread gets up to 2 s to exit, and none may
        // still be alive afterwards.
        for (Thread t : threads) t.join(2000);
        assertFalse(threads.stream().anyMatch(Thread::isAlive));
    }
}
