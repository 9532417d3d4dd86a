/*
 * Robolectric test of the application class. At start-up it publishes itself through the static
 * instance and has the universal image loader initialised. It also keeps a count of live
 * activities and sets the static appVisible flag to false when that count reaches zero. Two
 * permission-setting activities are created, then destroyed one at a time, to trace the count 2 →
 * 1 → 0.
 */
package com.dorvetor.smartlockscreen.passcode.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorvetor.smartlockscreen.passcode.permission.PermissionSettingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.test.core.app.ApplicationProvider;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startUpInitialisesImageLoaderAndCountsLiveActivities() {
        MyApplication app = ApplicationProvider.getApplicationContext();
        assertSame(app, MyApplication.instance);
        assertTrue(ImageLoader.getInstance().isInited());

        ActivityController<PermissionSettingActivity> first = Robolectric.buildActivity(PermissionSettingActivity.class).setup();
        ActivityController<PermissionSettingActivity> second = Robolectric.buildActivity(PermissionSettingActivity.class).setup();
        assertEquals(2, app.activityCount);
        // Set by hand so that the change to FALSE can be seen happening only at the last destroy.
        MyApplication.appVisible = Boolean.TRUE;
        first.pause().stop().destroy();
        assertEquals(1, app.activityCount);
        // With one activity still alive, the flag is left as it was.
        assertEquals(Boolean.TRUE, MyApplication.appVisible);
        second.pause().stop().destroy();
        assertEquals(0, app.activityCount);
        assertEquals(Boolean.FALSE, MyApplication.appVisible);
    }
}
