/*
 * Robolectric tests for the screen-event receivers. On screen off, ReceiverUnLockScreen saves the
 * system volume in MY_PREFS, mutes it, sets current_state to lock and opens
 * UnlockPassCodeActivity. On screen on it restores the saved volume and opens the lock again,
 * unless incomming_state shows a call in progress or incomming_recent shows a call that ended
 * moments ago. Boot starts MainService and locks only when service_enabled and overlay drawing are
 * both on. MainServiceTest.started returns the activity classes opened since it was last called,
 * so each check sees only the latest event.
 */
package com.dorvetor.smartlockscreen.passcode.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.MainService;
import com.dorvetor.smartlockscreen.passcode.MainServiceTest;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ReceiverUnLockScreenTest {
    /**
     * Both manifest receivers listen for this action string.
     */
    static final String CUSTOM = "com.smart.app.lockscreen.receiver.CUSTOM_INTENT";
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences lockPrefs =
            app.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
    /**
     * The expected result of one lock: a single start of the unlock screen.
     */
    private final List<String> unlock = Arrays.asList(UnlockPassCodeActivity.class.getName());

    @Test
    public void screenOffMutesAndLocksScreenOnRestores() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 5, 0);
        ReceiverUnLockScreen receiver = new ReceiverUnLockScreen();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        // The volume before muting, 5, is kept under current_volume so that screen on can put it
        // back.
        assertEquals(5, app.getSharedPreferences("MY_PREFS", 0).getInt("current_volume", 0));
        assertEquals("lock", lockPrefs.getString("current_state", ""));
        assertEquals(unlock, MainServiceTest.started(app));

        // A call that ended 100 s ago is old enough for screen on to restore and lock. The 10 s
        // case later in the test is not.
        lockPrefs.edit().putInt("incomming_recent", MainServiceTest.nowSeconds() - 100).commit();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(unlock, MainServiceTest.started(app));
    }

    @Test
    public void callGuardsKeepVolumeAndLock() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 4, 0);
        // The saved volume, 6, differs from the live one, 4, so a restore shows up as a change to
        // 6.
        app.getSharedPreferences("MY_PREFS", 0).edit().putInt("current_volume", 6).commit();
        ReceiverUnLockScreen receiver = new ReceiverUnLockScreen();
        // in a call: neither screen event touches the volume or locks
        lockPrefs.edit().putBoolean("incomming_state", true).commit();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertTrue(MainServiceTest.started(app).isEmpty());
        // call ended 10 s ago: screen on waits
        lockPrefs.edit().putBoolean("incomming_state", false)
                .putInt("incomming_recent", MainServiceTest.nowSeconds() - 10).commit();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertTrue(MainServiceTest.started(app).isEmpty());
        // call stamped in the other half of the day (a later clock value): screen on locks
        lockPrefs.edit().putInt("incomming_recent", MainServiceTest.nowSeconds() + 100).commit();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        // The restore writes the saved 6, not the live 4.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(unlock, MainServiceTest.started(app));
    }

    @Test
    public void bootStartsServiceAndLocksOnlyWhenEnabledWithOverlay() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        lockPrefs.edit().putBoolean("service_enabled", true).commit();
        // With the service enabled but overlay drawing refused, boot must neither lock nor start
        // the service.
        ShadowSettings.setCanDrawOverlays(false);
        app.sendBroadcast(boot);
        assertTrue(MainServiceTest.started(app).isEmpty());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        lockPrefs.edit().putBoolean("service_enabled", false).commit();
        app.sendBroadcast(boot);
        assertTrue(MainServiceTest.started(app).isEmpty());
        assertNull(shadowOf(app).getNextStartedService());

        lockPrefs.edit().putBoolean("service_enabled", true).commit();
        app.sendBroadcast(boot);
        assertEquals(unlock, MainServiceTest.started(app));
        // Only the fully enabled boot starts MainService and sets the lock state.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("lock", lockPrefs.getString("current_state", ""));
    }

    @Test
    public void customIntentOpensUnlockScreen() {
        // both manifest receivers take it: MyReceiver opens the screen, ReceiverUnLockScreen locks
        app.sendBroadcast(new Intent(CUSTOM));
        assertEquals(Arrays.asList(UnlockPassCodeActivity.class.getName(), UnlockPassCodeActivity.class.getName()),
                MainServiceTest.started(app));
        assertEquals("lock", lockPrefs.getString("current_state", ""));
        // MyReceiver ignores any other action
        new MyReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(MainServiceTest.started(app).isEmpty());
    }
}
