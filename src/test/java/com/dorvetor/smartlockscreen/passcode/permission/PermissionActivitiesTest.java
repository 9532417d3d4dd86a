/*
 * Robolectric tests for the three permission screens, which form a chain from write-settings to
 * overlay to phone and then the main screen. Each screen's Allow button opens its system page or a
 * runtime request. On resume, once Grants reports that screen's step as granted, the screen starts
 * the next one and finishes. Grants.set takes three flags, which these tests use in the order
 * write-settings, overlay, phone. Grants.next gives the simple name of the screen started next, or
 * null. tapAllow and comeBack act out the user leaving for the system page and returning, so the
 * resume check runs.
 */
package com.dorvetor.smartlockscreen.passcode.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.dorvetor.smartlockscreen.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivitiesTest {
    /** Taps Allow and returns the system page the screen opened. */
    private static Intent tapAllow(Activity activity) {
        activity.findViewById(R.id.btnAllow).performClick();
        // Idle the main looper so the work posted by the click runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The user comes back from the system page. */
    private static void comeBack(ActivityController<?> controller) {
        // Pause then resume replays the return from the system page, which is when the screen
        // checks the grant again.
        controller.pause().resume();
    }

    @Test
    public void settingScreenOpensItsSystemPageThenGoesOnToOverlay() {
        Grants.set(false, false, false);
        ActivityController<PermissionSettingActivity> screen = Robolectric.buildActivity(PermissionSettingActivity.class).setup();
        Intent page = tapAllow(screen.get());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, page.getAction());
        assertEquals("package:" + screen.get().getPackageName(), page.getDataString());
        // The first return, with nothing granted yet, must leave the screen open and start
        // nothing.
        comeBack(screen);
        assertFalse("not granted yet: stays", screen.get().isFinishing());
        // Only after the write-settings flag turns true does the next resume hand over to the
        // overlay screen.
        Grants.set(true, false, false);
        comeBack(screen);
        assertEquals("PermissionOverlayActivity", Grants.next());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void overlayScreenOpensItsSystemPageThenGoesOnToPhone() {
        Grants.set(true, false, false);
        ActivityController<PermissionOverlayActivity> screen = Robolectric.buildActivity(PermissionOverlayActivity.class).setup();
        Intent page = tapAllow(screen.get());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.getAction());
        assertEquals("package:" + screen.get().getPackageName(), page.getDataString());
        Grants.set(true, true, false);
        comeBack(screen);
        assertEquals("PermissionCallActivity", Grants.next());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void phoneScreenAsksForPhonePermissionThenGoesOnToMain() {
        Grants.set(true, true, false);
        ActivityController<PermissionCallActivity> screen = Robolectric.buildActivity(PermissionCallActivity.class).setup();
        tapAllow(screen.get());
        ShadowActivity.PermissionsRequest request = shadowOf(screen.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        // The result arrives while the screen is paused, as it does when the system dialog covers
        // it, and the move on is checked on the resume that follows.
        screen.pause();
        // The grant is set before the callback so that the resume after it sees the permission as
        // held.
        Grants.set(true, true, true);
        screen.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        screen.resume();
        assertEquals("MainActivityNew", Grants.next());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void deniedPhonePermissionShowsWhyAndStays() {
        Grants.set(true, true, false);
        ActivityController<PermissionCallActivity> screen = Robolectric.buildActivity(PermissionCallActivity.class).setup();
        tapAllow(screen.get());
        ShadowActivity.PermissionsRequest request = shadowOf(screen.get()).getLastRequestedPermission();
        screen.pause();
        screen.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        screen.resume();
        // Idle so the toast posted for the denial is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.get().getString(R.string.request_permission1), ShadowToast.getTextOfLatestToast());
        assertNull(Grants.next());
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void grantedStepsAreSkippedUpToTheNextMissingOne() {
        // With the first two steps granted, the first two screens each hand straight on during
        // setup. The phone screen is the first missing step, so it stays open and starts nothing.
        Grants.set(true, true, false);
        Robolectric.buildActivity(PermissionSettingActivity.class).setup();
        assertEquals("PermissionOverlayActivity", Grants.next());
        Robolectric.buildActivity(PermissionOverlayActivity.class).setup();
        assertEquals("PermissionCallActivity", Grants.next());
        PermissionCallActivity phone = Robolectric.buildActivity(PermissionCallActivity.class).setup().get();
        assertNull(Grants.next());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void backLeavesEachScreenWithoutGoingOn() {
        Grants.set(false, false, false);
        // Pressing Back with nothing granted must finish each of the three screens and start none
        // of the others.
        for (Class<? extends Activity> type : java.util.Arrays.asList(PermissionSettingActivity.class,
                PermissionOverlayActivity.class, PermissionCallActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
            assertTrue(type.getSimpleName(), screen.isFinishing());
            assertNull(Grants.next());
        }
    }
}
