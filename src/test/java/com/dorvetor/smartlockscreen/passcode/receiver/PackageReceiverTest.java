/*
 * Robolectric tests that an app update restarts MainService only when service_enabled is true in
 * the lock-screen preferences and overlay drawing is allowed. startedService sends a real
 * broadcast and reads the one service it started. legacyUpdate calls LegacyUpdateReceiver directly
 * with a package: data URI, and that URI must name this app's package.
 */
package com.dorvetor.smartlockscreen.passcode.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private String startedService(Intent broadcast) {
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // A second started service would mean the broadcast was handled twice, so the queue must
        // be empty after the first one is taken.
        assertNull(shadowOf(app).getNextStartedService());
        return started == null ? null : started.getComponent().getClassName();
    }

    private void setState(boolean enabled, boolean overlay) {
        // commit writes synchronously, so the flag is in place before the receiver reads it.
        app.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("service_enabled", enabled).commit();
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    @Test
    public void appUpdateRestartsServiceOnlyWhenEnabledWithOverlay() {
        Intent updated = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED);
        setState(true, true);
        // Of the three states tried, only enabled plus overlay starts the service.
        assertEquals(MainService.class.getName(), startedService(updated));
        setState(false, true);
        assertNull(startedService(updated));
        setState(true, false);
        assertNull(startedService(updated));
    }

    /** Robolectric registers manifest receivers by action only, so a package: data intent is handed over directly. */
    private String legacyUpdate(String data) {
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED);
        new PackageReceiver.LegacyUpdateReceiver().onReceive(app, data == null ? replaced : replaced.setData(Uri.parse(data)));
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void legacyUpdateRestartsServiceOnlyForThisPackage() {
        setState(true, true);
        assertEquals(MainService.class.getName(), legacyUpdate("package:" + app.getPackageName()));
        // A different package name, or an intent with no data, starts nothing even when the
        // service is enabled.
        assertNull(legacyUpdate("package:com.other.app"));
        assertNull(legacyUpdate(null));
        setState(false, true);
        assertNull(legacyUpdate("package:" + app.getPackageName()));
    }
}
