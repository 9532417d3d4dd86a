/*
 * Starts MainService after a broadcast, but only when the "service_enabled" setting is true and
 * the overlay permission is granted. The outer receiver does this for every broadcast it gets. The
 * nested LegacyUpdateReceiver first checks that the broadcast names this app's own package. Both
 * go through startServiceIfEnabled, which reads two preference files on each call and picks the
 * start call by API level.
 */
package com.dorvetor.smartlockscreen.passcode.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.MainService;

import unnamed.OverlayPermission;

/**
 * Restarts {@link MainService} when the service is enabled in the settings.
 */
public class PackageReceiver extends BroadcastReceiver {
    /**
     * Static and reassigned on each startServiceIfEnabled call, so these hold the preferences read
     * by the most recent call.
     */
    public static SharedPreferences myPrefs;
    public static SharedPreferences settingsPrefs;

    @Override
    public final void onReceive(Context context, Intent intent) {
        startServiceIfEnabled(context);
    }

    public static void startServiceIfEnabled(Context context) {

        Log.d("update_version", "check start service");

        myPrefs = context.getSharedPreferences("MY_PREFS",
                Context.MODE_PRIVATE);
        settingsPrefs = context.getSharedPreferences(
                "com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);

        String passcode = myPrefs.getString("password", "");
        Boolean service_status = settingsPrefs.getBoolean("service_enabled",
                false);

        // A missing setting reads as false, so nothing starts until the setting has been stored as
        // true; without the overlay permission the call does nothing either.
        if (service_status) {
            Log.d("update_version", "start service");
            if (OverlayPermission.isGranted(context)) {
                // From API 26 a background app must use startForegroundService, which obliges the
                // service to call startForeground soon after; older versions use plain
                // startService.
                if (Build.VERSION.SDK_INT < 26) {
                    Intent startIntent = new Intent(context, MainService.class);
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(startIntent);
                } else {
                    Intent startIntent = new Intent(context, MainService.class);
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startForegroundService(startIntent);
                }
            }
        }
    }

    /**
     * Watches for updates to this package and restarts the
     * {@link MainService} if it is enabled.
     */
    public static class LegacyUpdateReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null intent, or an intent without data, is dropped before the data is read.
            if (intent == null) {
                return;
            }
            if (intent.getData() == null) {
                return;
            }

            String pkgName = context.getPackageName();
            // For a URI such as package:com.example.app the scheme-specific part is the bare
            // package name, so broadcasts about other packages are skipped.
            String updatedPackage = intent.getData().getSchemeSpecificPart();

            if (pkgName.equals(updatedPackage)) {
                startServiceIfEnabled(context);
            }
        }
    }
}
