/*
 * Tracks phone calls for the lock screen. Outgoing-call and phone-state broadcasts update
 * "incomming_state" and "incomming_recent" in the lock-screen preferences, and MainService's
 * receiver reads these to hold off the lock screen during and just after calls. When the phone
 * returns to idle and the last recorded state is "lock", it reopens UnlockPassCodeActivity.
 */
package com.dorvetor.smartlockscreen.passcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

import java.util.Calendar;

public class MyOutgoingCallHandler extends BroadcastReceiver {
    public SharedPreferences prefs;
    @Override
    public final void onReceive(Context context, Intent intent) {
      if(context == null || intent == null)
          return;
      prefs = context.getSharedPreferences("com.smart.app.lockscreen_preferences", 0);
        Bundle bundle = intent.getExtras();
        String phoneState = "";
       // The state extra is only read for phone-state broadcasts; any other action leaves
       // phoneState as "", which matches none of the state branches below.
       if(bundle != null && bundle.containsKey("state")
               && TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
           phoneState = bundle.getString("state");
       }

        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR);
        int minutes = c.get(Calendar.MINUTE);
        int seconds = c.get(Calendar.SECOND);
        // Uses the same 12-hour seconds count as MainService, so the two values can be compared
        // directly.
        int currentSecond = hours * 3600 + minutes * 60 + seconds;
        SharedPreferences.Editor editor = prefs.edit();
        Log.e("hnv123456", "onReceive: " + phoneState);
        if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            // Outgoing, ringing and off-hook each mark a call as active and stamp its time.
            editor.putBoolean("incomming_state", true);
            editor.putInt("incomming_recent", currentSecond);
            editor.apply();
        } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            editor.putBoolean("incomming_state", true);
            editor.putInt("incomming_recent", currentSecond);
            editor.apply();
        } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            editor.putBoolean("incomming_state", true);
            editor.putInt("incomming_recent", currentSecond);
            editor.apply();
        } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            // Idle clears the call flag before the lock check, so the screen-on path no longer
            // treats a call as active.
            editor.putBoolean("incomming_state", false);
            editor.apply();
            String currentState = prefs.getString("current_state", "");
            if (currentState.equals("lock")) {
                Intent i = new Intent(context, UnlockPassCodeActivity.class);
                // NEW_TASK is needed because a receiver's context is not an activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        }
    }
}
