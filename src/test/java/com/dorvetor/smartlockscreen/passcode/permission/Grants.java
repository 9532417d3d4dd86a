package com.dorvetor.smartlockscreen.passcode.permission;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowSettings;

/** Shared by the start-up tests: the three permissions the start checks, MY_PREFS, the next started screen. */
public final class Grants {
    private Grants() {
    }

    /** Modify system settings, draw over other apps, read phone state. */
    public static void set(boolean writeSettings, boolean overlay, boolean phone) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), writeSettings ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        ShadowSettings.setCanDrawOverlays(overlay);
        if (phone) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        }
    }

    public static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    /** Simple class name of the next screen started (null if none). */
    public static String next() {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
