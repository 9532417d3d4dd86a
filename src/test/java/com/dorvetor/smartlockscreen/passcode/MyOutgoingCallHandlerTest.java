/*
 * Drives the app's phone-call handling through real broadcasts and checks what it writes to the
 * shared preferences file. Ringing, off-hook and a new outgoing call each set the incomming_state
 * flag and stamp incomming_recent with the current time in seconds. Idle clears the flag and
 * reopens the lock screen only when current_state is "lock". Each broadcast is followed by
 * MainServiceTest.started, whose result is compared as a list of started class names.
 * assertCallFlagged then wipes the file, so every later step must set the flag afresh.
 */
package com.dorvetor.smartlockscreen.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOutgoingCallHandlerTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs =
            app.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);

    /**
     * Sends the phone-state broadcast with only the state extra, the same shape the telephony
     * system uses.
     */
    private void phoneState(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    private void assertCallFlagged() {
        assertTrue(prefs.getBoolean("incomming_state", false));
        // The stamp is compared in whole seconds within a two-second window. A stamp of 999 read
        // at 1000 gives a difference of 1 and passes. A missing stamp falls back to -1 and gives a
        // difference far above 2.
        int diff = MainServiceTest.nowSeconds() - prefs.getInt("incomming_recent", -1);
        assertTrue("stamp off by " + diff, diff >= 0 && diff <= 2);
        prefs.edit().clear().commit();
    }

    @Test
    public void ringingOffHookAndOutgoingFlagTheCall() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        MainServiceTest.started(app);
        assertCallFlagged();
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        MainServiceTest.started(app);
        assertCallFlagged();
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        MainServiceTest.started(app);
        assertCallFlagged();
    }

    @Test
    public void idleClearsTheFlagAndReopensPendingLock() {
        // The stamp 77 is preset so the test can show that idle clears the flag but leaves
        // incomming_recent untouched.
        prefs.edit().putBoolean("incomming_state", true).putInt("incomming_recent", 77).commit();
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(MainServiceTest.started(app).isEmpty());
        assertFalse(prefs.getBoolean("incomming_state", true));
        assertEquals(77, prefs.getInt("incomming_recent", 0));

        prefs.edit().putBoolean("incomming_state", true).putString("current_state", "lock").commit();
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(Arrays.asList(UnlockPassCodeActivity.class.getName()), MainServiceTest.started(app));
        assertFalse(prefs.getBoolean("incomming_state", true));
        // a phone-state broadcast with no state changes nothing
        prefs.edit().putBoolean("incomming_state", true).commit();
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        assertTrue(MainServiceTest.started(app).isEmpty());
        assertTrue(prefs.getBoolean("incomming_state", false));
    }
}
