/*
 * Starts UnlockPassCodeActivity when a broadcast with the custom lock screen action arrives; a
 * broadcast with any other action is ignored.
 */
package com.dorvetor.smartlockscreen.passcode.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

/**
 * Opens the unlock screen when the custom lock screen intent arrives.
 */

public class MyReceiver extends BroadcastReceiver {

    @Override

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //custom intent receiver
        if (action.equals("com.smart.app.lockscreen.receiver.CUSTOM_INTENT")) {
            Intent i = new Intent(context, UnlockPassCodeActivity.class);
            // A receiver's context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
            // to start an activity from it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

            Log.d("ACTION", "CUSTOM_INTENT");
        }

    }
}
