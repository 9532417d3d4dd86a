/*
 * Application object that publishes itself through the static instance field, starts background
 * setup, configures the image loader and counts activities through lifecycle callbacks. onCreate
 * launches AppInitializer.InitJob with a DataPreloader on the IO dispatcher. The image loader gets
 * a 50 MiB disk cache (52428800 = 50*1024*1024 bytes), MD5-based file names and LIFO task order.
 * The static flags are process-wide state that other screens read and write.
 */
package com.dorvetor.smartlockscreen.passcode.gallery;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.AppInitializer;
import unnamed.DataPreloader;
import unnamed.SdkInitCallback;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Reset to FALSE when the tracked activity count drops to zero.
     */
    public static Boolean appVisible = Boolean.FALSE;
    /**
     * Null until onCreate runs. initAppServices, getInstance and FakeIconActivity all read it.
     */
    public static MyApplication instance;
    public static boolean debugFlag;
    // Read by SplashActivity before it loads the app-open ad.
    public static boolean canLoadAd;
    // Read by MainActivityNew before it loads the native ad.
    public static boolean nativeAdEnabled;
    // Set by MainActivityNew once the update check ran in this process.
    public static boolean updateChecked;
    /**
     * Raised once per activity creation, lowered on destroy, and never left below 0.
     */
    public int activityCount;
    public Activity lastActivity;

    // Gives secondary processes their own WebView data directory before the SDK starts.
    public static void initAppServices() {
        // Any exception from these steps is caught and printed, so the caller continues even if
        // the ad SDK fails to start.
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                // WebView data directories cannot be shared across processes, so only non-main
                // processes get a suffix named after the process.
                if (!Objects.equals(instance.getPackageName(), processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            MobileAds.initialize(instance, SdkInitCallback.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public MyApplication() {
        this.lastActivity = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Counts creations, not starts; stops and pauses leave the count unchanged.
        this.activityCount++;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // A repeated destroy report for the same object is not counted twice. For example, count 2
        // minus a destroy of A gives 1, and a second report for A leaves it at 1.
        if (this.lastActivity != activity) {
            this.lastActivity = activity;
            int i = this.activityCount - 1;
            this.activityCount = i;
            // The clamp keeps the count from going negative when destroys outnumber the creations
            // that were counted.
            if (i <= 0) {
                this.activityCount = 0;
                appVisible = Boolean.FALSE;
            }
        }
        Log.e("hnv4445454", "onActivityDestroyed: " + activity + "___" + this.activityCount);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.e("hnv4445454", "onActivityStarted: " + activity + "___" + this.activityCount);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        // Assigned before super.onCreate and the setup below, so any code they start can already
        // read instance.
        instance = this;
        super.onCreate();

        DataPreloader preloader = new DataPreloader(this);
        // Runs in a new scope on the IO dispatcher, so the preload happens off the main thread and
        // onCreate does not wait for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new AppInitializer.InitJob(preloader, null));

        // The first configuration wins; a later init only logs a warning and keeps it.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(52428800)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build());
        // Registered after the setup above, so only activities created from this point on affect
        // the count.
        registerActivityLifecycleCallbacks(this);
    }
}
