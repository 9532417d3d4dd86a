/*
 * Foreground service that shows the lock screen whenever the display turns on or off, unless a
 * phone call is active or a call event was recorded moments earlier. onCreate registers the inner
 * receiver only when the lock screen is enabled and a password is saved. onStartCommand starts the
 * service in the foreground with a low-priority ongoing notification and two 50 ms repeating
 * tasks; a flag guards each setup, so repeated start commands add nothing. MyOutgoingCallHandler
 * writes the call state it checks into the shared lock-screen preferences, and startUnlockScreen
 * writes back the "lock" state that handler reads.
 */
package com.dorvetor.smartlockscreen.passcode;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.IntentLauncher;
import unnamed.ScreenCheckTask;
import unnamed.SchedulerTask;

public class MainService extends Service {
    /**
     * Set by the receiver on each screen-on and screen-off broadcast.
     */
    public boolean screenOn = false;
    public boolean serviceEnabled;
    public ReceiverUnLockScreen unlockScreenReceiver;
    /**
     * The lock-screen preferences hold the enable flag and the call state; appPrefs is the
     * MY_PREFS file that holds the password.
     */
    public SharedPreferences lockScreenPrefs;
    public SharedPreferences appPrefs;
    public boolean destroyed = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        lockScreenPrefs = this.getSharedPreferences("com.smart.app.lockscreen_preferences", 0);
        appPrefs = this.getSharedPreferences("MY_PREFS", 0);
        serviceEnabled = lockScreenPrefs.getBoolean("service_enabled", false);
        String passCode = appPrefs.getString("password", "");
        // Both conditions are needed; if either is missing, no receiver is registered and
        // unlockScreenReceiver stays null.
        if (serviceEnabled && !passCode.equals("")){
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.setPriority(899);
            unlockScreenReceiver = new ReceiverUnLockScreen();
            this.registerReceiver(unlockScreenReceiver, filter);
        }

    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unregisterReceiver is wrapped because onCreate may never have registered the receiver;
        // whatever it throws is dropped.
        try {
            destroyed = true;
            this.unregisterReceiver(unlockScreenReceiver);
        } catch(Exception e){
        }
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    public boolean foregroundStarted = false;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("onStartCommand", "onStartCommand");
        // The flag limits the channel and foreground notification to one setup per service
        // instance, even though onStartCommand runs for every start request.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && !foregroundStarted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.app_name);
                String description = getString(R.string.app_name);
                // Must match the channel id passed to NotificationCompat.Builder below.
                String channelId = "lock_screen";
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = null;
                mChannel = new NotificationChannel(channelId, name, importance);
                mChannel.setDescription(description);
                mChannel.setShowBadge(false);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "lock_screen");
            builder.setSmallIcon(R.drawable.ic_test);
            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText(getString(R.string.lock_screen_is_running));
            builder.setOngoing(true);
            builder.setAutoCancel(false);
            // low priority
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
            Notification notification = builder.build();
            int sdkInt = Build.VERSION.SDK_INT;
            // For API 30 through 33 the typed startForeground call gets 0, and for API 34 and
            // above it gets the special-use type; up to API 29 the untyped call is used.
            int serviceType = (sdkInt <= Build.VERSION_CODES.TIRAMISU) ? DEFAULT_FLAG : ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
            if (sdkInt <= Build.VERSION_CODES.Q) {
                startForeground(1, notification);
            } else {
                startForeground(1, notification, serviceType);
            }
            foregroundStarted = true;
        }


        // Like foregroundStarted, this flag starts the two schedulers only once per instance.
        if (!schedulerStarted) {
            schedulerStarted = true;
            ScheduledExecutorService screenCheckExecutor = Executors.newScheduledThreadPool(0);
            ScreenCheckTask task = ScreenCheckTask.INSTANCE;
            // The screen-check task starts at once and repeats every 50 ms; its future and
            // executor are handed to SchedulerTask, which also runs every 50 ms on its own single
            // thread.
            ScheduledFuture<?> scheduledFuture = screenCheckExecutor.scheduleAtFixedRate(task, 0, 50, TimeUnit.MILLISECONDS);

            ScheduledExecutorService scheduledExecutorService =
                    Executors.newSingleThreadScheduledExecutor();
            SchedulerTask schedulerTask = new SchedulerTask(this, scheduledFuture, screenCheckExecutor, scheduledExecutorService);

            scheduledExecutorService.scheduleAtFixedRate(schedulerTask, 0, 50, TimeUnit.MILLISECONDS);
        }

        // START_NOT_STICKY: if the system kills the service, it is not recreated until something
        // starts it again.
        return Service.START_NOT_STICKY;
    }

    /**
     * Reacts to screen broadcasts from inside the service; the "incomming_state" and
     * "incomming_recent" values it reads are the ones MyOutgoingCallHandler stores.
     */
    public class ReceiverUnLockScreen extends BroadcastReceiver {
        public static final int DEFAULT_INDEX = 0;
        public SharedPreferences prefs;
        public String prefsName = "com.smart.app.lockscreen_preferences";

        /**
         * Records "lock" as the current state before launching, so a call that ends later can
         * reopen the passcode screen; the launch itself is posted to the main looper.
         */
        public final void startUnlockScreen(Context context) {
            if(context == null)
                return;
            Log.e("hnv1222221", "startUnlockScreen: ");
            Intent[] intents = new Intent[1];
            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
            editor.putString("current_state", "lock");
            editor.apply();
            new Handler(Looper.getMainLooper()).post(new IntentLauncher(intents, context, 4));
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            prefs = context.getSharedPreferences(prefsName, 0);
            // Captured now so the delayed check below can compare it with the value read 500 ms
            // later.
            Boolean incommingState = prefs.getBoolean("incomming_state", false);
            Log.e("hnv1222221", "onReceive: delay: " + intent.getAction() + "__incommingState_" +incommingState);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                        Boolean incommingState2 = prefs.getBoolean("incomming_state", false);
                        // Covers a call that was active when the broadcast arrived but ended
                        // within 500 ms: the lock screen is then shown after all. Only SCREEN_ON
                        // takes this path.
                        if(incommingState && !incommingState2) {
                            startUnlockScreen(context);
                        }
                    }
                }
            }, 500);
            if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                screenOn = true;
                if(incommingState)
                    return;
                int incomming_recent = prefs.getInt("incomming_recent", 0);
                // Seconds into the current 12-hour half day, since HOUR runs from 0 to 11. For
                // example, 2:05:10 gives 2*3600 + 5*60 + 10 = 7510, so the value stays within 0 to
                // 43199.
                Calendar c = Calendar.getInstance();
                int hours = c.get(Calendar.HOUR);
                int minutes = c.get(Calendar.MINUTE);
                int seconds = c.get(Calendar.SECOND);
                int currentSecond = hours * 3600 + minutes * 60 + seconds;
                Log.e("hnv1222221", "ACTION_SCREEN_ON: current_second =  " + currentSecond + "incomming_recent" + incomming_recent);
                // Suppresses the lock screen within 3 seconds of a call event. With
                // incomming_recent at 7510, a current value of 7512 gives a difference of 2 and
                // returns, while 7513 gives 3 and shows it. A current value below the recorded
                // one, as after the 12-hour wrap, is never suppressed.
                if(currentSecond - incomming_recent < 3 && currentSecond >= incomming_recent){
                    return;
                }
                startUnlockScreen(context);

            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                // Screen-off applies the same call checks and also launches the lock screen.
                screenOn = false;
                if(incommingState)
                    return;
                int incomming_recent = prefs.getInt("incomming_recent", 0);
                Calendar c = Calendar.getInstance();
                int hours = c.get(Calendar.HOUR);
                int minutes = c.get(Calendar.MINUTE);
                int seconds = c.get(Calendar.SECOND);
                int currentSecond = hours * 3600 + minutes * 60 + seconds;
                Log.e("hnv1222221", "ACTION_SCREEN_OFF: current_second =  " + currentSecond + "incomming_recent" + incomming_recent);
                if(currentSecond - incomming_recent < 3 && currentSecond >= incomming_recent){
                    return;
                }
                startUnlockScreen(context);
            } else if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
                Log.d("ACTION", "BOOT_COMPLETED");
                // Here prefs points at the lock-screen preferences, the same file and key that
                // onCreate checks.
                Boolean isServiceEnabled = prefs.getBoolean("service_enabled", false);
                if(isServiceEnabled){
                    Intent serviceIntent = new Intent(null, MainService.class);
                    serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The plain start always fails here, so the foreground start below is used.
                    try {
                        throw new NullPointerException();
                    } catch (Exception e) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            throw new NullPointerException();
                        }
                        MainService.this.startForegroundService(serviceIntent);
                        startUnlockScreen(context);
                    }
                }

            } else if (intent.getAction().equals("com.smart.app.lockscreen.receiver.CUSTOM_INTENT")) {
                // A broadcast with this custom action launches the lock screen without any call
                // checks.
                startUnlockScreen(context);
            }
        }
    }

    public boolean schedulerStarted = false;

    /**
     * The foreground service type passed on API 30 to 33.
     */
    private static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_CODE = 0;

}
