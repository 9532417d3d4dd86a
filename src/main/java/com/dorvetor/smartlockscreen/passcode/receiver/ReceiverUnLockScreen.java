/*
 * Reacts to screen, boot and custom lock broadcasts by recording the lock state and posting a
 * launch through IntentLauncher. Screen off saves and mutes the system stream volume before
 * locking. Screen on restores that saved volume before locking again, unless the screen came on
 * within 30 seconds of the stamp in "incomming_recent". Both screen events are skipped while
 * "incomming_state" is true. Boot starts MainService and locks only when the service is enabled
 * and the overlay permission is granted.
 */
package com.dorvetor.smartlockscreen.passcode.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.MainService;

import java.util.Calendar;

import unnamed.IntentLauncher;
import unnamed.OverlayPermission;

public class ReceiverUnLockScreen extends BroadcastReceiver {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Reassigned per branch: it holds MY_PREFS in the volume steps, but the lock screen preference
     * file in the boot branch and in lockScreen.
     */
    public SharedPreferences prefs;
    public SharedPreferences chkpref;
    public int current_volume = DEFAULT_VALUE;
    @Override
    public final void onReceive(Context context, Intent intent) {
        chkpref = context.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
        // Read once per broadcast; while it is true, both screen on and screen off return at once
        // and leave the volume and lock state alone.
        Boolean incoming_state = chkpref.getBoolean("incomming_state", false);
        if(intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            if (incoming_state)
                return;
            else {
                int incomming_recent = chkpref.getInt("incomming_recent", 0);

                Calendar c = Calendar.getInstance();
                // Calendar.HOUR is the 12-hour field (0 to 11), so the seconds run from 0 to 43199
                // and repeat each half day; at 3:10:05 the sum is 10800 + 600 + 5 = 11405, and a
                // stored stamp of 11390 gives a gap of 15, which skips the lock.
                int time_in_sec = c.get(Calendar.HOUR) * 3600;
                time_in_sec += c.get(Calendar.MINUTE) * 60;
                time_in_sec += c.get(Calendar.SECOND);

                // A screen on within 30 seconds after the stored "incomming_recent" time leaves the
                // screen unlocked; a stamp later in the half day is from the other half and locks.
                if (time_in_sec - incomming_recent < 30 && time_in_sec >= incomming_recent) {
                    return;
                } else {
                    prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                    // 1001 is the default when nothing was saved; both it and a saved 0 leave the
                    // volume as it is, so only a nonzero level stored by the screen-off branch is
                    // restored.
                    int saved_volume = prefs.getInt("current_volume", 1001);
                    if (saved_volume != 1001 && saved_volume != 0) {
                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, saved_volume, 0);
                    }
                    lockScreen(context);
                }
            }
        }else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            if (incoming_state)
                return;
            else {
                prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The current level is stored before the stream is set to 0, so the next screen on
                // can put it back; apply writes it asynchronously.
                current_volume=audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("current_volume", current_volume);
                editor.apply();
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                lockScreen(context);
                Log.d("ACTION", "SCREEN-OFF");
            }
        }else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.d("ACTION", "BOOT_COMPLETED");
            prefs = context.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
            Boolean service_status = prefs.getBoolean("service_enabled", false);
            // Without the overlay permission, boot does nothing beyond logging; the try block
            // keeps a failing service start from escaping onReceive, and such a failure also skips
            // the lock call after it.
            if (OverlayPermission.isGranted(context)){
                try {
                    if (service_status) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent startIntent = new Intent(context, MainService.class);
                            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startForegroundService(startIntent);
                            lockScreen(context);
                        } else {
                            Intent startIntent = new Intent(context, MainService.class);
                            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startService(startIntent);
                            lockScreen(context);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if (intent.getAction().equals("com.smart.app.lockscreen.receiver.CUSTOM_INTENT")) {
            // The custom action locks directly, with no volume handling and no incoming state
            // check.
            lockScreen(context);
        }
    }
    /**
     * Marks "current_state" as "lock" before the launch is posted, then hands a one-slot intent
     * array, the context and the value 4 to IntentLauncher as a later message on the main looper.
     */
    public final void lockScreen(Context context){
        Intent[] intents = new Intent[1];
        prefs = context.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("current_state", "lock");

        editor.apply();
        // the launch itself runs on the main thread
        new Handler(Looper.getMainLooper()).post(new IntentLauncher(intents, context, 4));
    }
}
