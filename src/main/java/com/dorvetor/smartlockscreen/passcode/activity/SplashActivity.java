/*
 * Splash screen that fills a progress bar over a 2-second CountdownTimer and then routes the user.
 * When that timer finishes, the user is sent to the language screen if it has not been seen, or to
 * a permission screen for the first missing permission; each of these redirects finishes this
 * activity. If both checks pass, a 7-second timeout timer starts, the ad layout is shown, and
 * either consent is requested or an app-open ad load begins. When the timeout finishes, it opens
 * MainActivityNew unless the activity is paused or timerStarted is true. The flags paused and
 * openMainOnResume, together with the timers' pauseRequested fields, let onPause and onResume
 * suspend and restart this sequence. onCreate also queues a JSON config request and starts a
 * delayed task on an IO coroutine.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dorvetor.smartlockscreen.passcode.BaseActivity;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.dorvetor.smartlockscreen.passcode.language.LanguageActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionCallActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionOverlayActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionSettingActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.AdConsentChecker;
import unnamed.AdLoadCallbackWrapper;
import unnamed.AdRequest;
import unnamed.AppOpenAdManager;
import unnamed.ConfigManager;
import unnamed.ConfigRequest;
import unnamed.ConsentCallback;
import unnamed.ConsentHelper;
import unnamed.CountdownTimer;
import unnamed.DelayedSplashTask;
import unnamed.ConfigResponseLogger;
import unnamed.LoadCallback;
import unnamed.ServerConfig;
import unnamed.MobileAdsInitTask;
import unnamed.MobileAdsInitializer;
import unnamed.OnSplashLoaded;
import unnamed.OnSplashTimeout;

public class SplashActivity extends BaseActivity {
    public static final int INITIAL_PROGRESS = 0;
    /**
     * While true, the timeout's onFinish does not open the main screen. openMainOnResume still
     * gets set, so onResume can open it later.
     */
    public boolean timerStarted = false;
    /**
     * Set in onPause and on each permission redirect, and cleared in onResume. While set, the
     * timeout's onFinish does not call openMain.
     */
    public boolean paused;
    /**
     * Set when the timeout finishes. onResume then opens the main screen, so a timeout that ends
     * while the activity is paused is acted on when the user returns.
     */
    public boolean openMainOnResume;
    public LinearProgressIndicator progressBar;
    public ConstraintLayout adLayout;
    /**
     * getAndSet(true) in initMobileAds lets its body run at most once per activity instance, even
     * if called again.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public final CountdownTimer loadingTimer = new CountdownTimer(2000L) {
        @Override
        public final void onTick(long millisUntilFinished) {
            if (progressBar != null) {
                // The progress bar's maximum is 2000 (set in onCreate), so elapsed time maps
                // directly onto it: with 500 ms left, progress is 1500 of 2000, three quarters
                // full.
                int elapsed = 2000 - (int) millisUntilFinished;
                progressBar.setProgress(elapsed);
            }
        }

        @Override
        public final void onFinish() {
            if (!hasSeenLanguage()) {
                return;
            }

            if (!checkPermissions()) {
                return;
            }

            // The timeout opens the main screen if the consent or ad step never calls back.
            timeoutTimer.start();
            adLayout.setVisibility(View.VISIBLE);

            if (!MyApplication.canLoadAd) {
                ConsentHelper.requestConsent(SplashActivity.this, new ConsentCallback(SplashActivity.this));
            } else {
                loadOpenAd(SplashActivity.this);
            }
        }
    };


    public final CountdownTimer timeoutTimer = new CountdownTimer(7000L) {
        @Override
        public final void onTick(long millisUntilFinished) {
            if (!adLayout.isShown() && progressBar != null) {
                int elapsed = 2000 - (int) millisUntilFinished;
                progressBar.setProgress(elapsed);
            }
        }

        @Override
        public final void onFinish() {
            // The flag is set before the check. If the activity is paused right now, onResume
            // still opens the main screen.
            openMainOnResume = true;

            if (!timerStarted && !paused && hasSeenLanguage()) {
                openMain();
            }
        }
    };


    /**
     * When MyApplication.canLoadAd is false, this returns without opening anything, leaving the
     * timeout timer or other callbacks to move on. The LoadCallback built above receives the ad
     * result through the wrapper passed to AppOpenAd.load.
     */
    public static void loadOpenAd(SplashActivity activity) {
        AppOpenAdManager adManager = AppOpenAdManager.Companion.instance;
        LoadCallback listener = new LoadCallback(activity);
        Log.e("HNV123", "loadAd: " + MyApplication.canLoadAd);
        if (!MyApplication.canLoadAd) return;

        if (AdConsentChecker.Companion.getInstance(activity).isAdFree()) {
            // An ad-free user gets no ad: the cached ad is dropped and the main screen opens at
            // once.
            adManager.ad = null;
            activity.openMain();
            return;
        }

        // Skip when an ad is already loading or a valid one is cached; the splash still goes on to
        // the main screen, as it does for an ad-free user above.
        if (adManager.loading || adManager.isAdValid()) {
            activity.openMain();
            return;
        }

        // loading is set before the request, so a second call during this load takes the early
        // branch above instead of starting another load.
        adManager.loading = true;
        AdRequest request = new AdRequest(new AdRequest.Builder());

        String adId = activity.getString(R.string.ads_open);

        AdLoadCallbackWrapper callbackWrapper = new AdLoadCallbackWrapper(listener);

        AppOpenAd.load(activity, adId, request, callbackWrapper);
    }

    /**
     * The flag defaults to false, so on a first run this redirects to LanguageActivity and
     * finishes the splash. A false return tells callers to stop.
     */
    public final boolean hasSeenLanguage() {
        SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        if (!prefs.getBoolean("FIRST_OPEN_LANGUAGE", false)) {
            startActivity(new Intent(this, LanguageActivity.class));
            finish();
            return false;
        }
        return true;
    }

    /**
     * Checks in a fixed order: system-settings write access, then overlay permission (both only on
     * API 23 and above), then READ_PHONE_STATE on every version. Only the first missing one is
     * handled. paused is set before finish so the timeout timer cannot also open the main screen.
     */
    public final boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                startActivity(new Intent(this, PermissionSettingActivity.class));
                paused = true;
                finish();
                return false;
            }
            if (!android.provider.Settings.canDrawOverlays(this)) {
                startActivity(new Intent(this, PermissionOverlayActivity.class));
                paused = true;
                finish();
                return false;
            }
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, PermissionCallActivity.class));
            paused = true;
            finish();
            return false;
        }
        return true;
    }

    public final void initMobileAds() {
        Log.e("hnv12345", "initializeMobileAdsSdk: ");
        if (adsInitialized.getAndSet(true)) {
             return;
        }

        // canLoadAd is cleared before SDK start-up is launched, so loadOpenAd returns early until
        // something sets it true again.
        MyApplication.canLoadAd = false;

        MobileAdsInitializer initializer = MobileAdsInitializer.INSTANCE;
        // The coroutine runs in a new IO-dispatcher scope created here, not one tied to this
        // activity's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileAdsInitTask(initializer, null));
    }

    public final void openMain() {
        startActivity(new Intent(this, MainActivityNew.class));
        // Passing 0 for both animations switches off the transition animation, so the main screen
        // replaces the splash without one.
        overridePendingTransition(INITIAL_PROGRESS, INITIAL_PROGRESS);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progress);
        adLayout = findViewById(R.id.ctlLoadAds);
        // The maximum matches loadingTimer's 2000 ms, so the bar is full when that timer ends.
        progressBar.setMax(2000);

        String configPath = ServerConfig.baseUrl() + "config_lockscreen_wallpaper.json";

        ConfigRequest.Builder<Object> builder = new ConfigRequest.Builder<>(configPath);
        builder.context = this;
        // The config request is queued through ConfigManager, and its listener only receives the
        // response. Nothing in this activity waits for it.
        builder.priority = 3;

        ConfigRequest<Object> request = new ConfigRequest<>(builder);
        request.listener = new ConfigResponseLogger();
        request.mode = ConfigRequest.JSON_ARRAY;

        ConfigManager.getInstance().enqueue(request);

        OnSplashLoaded loadedListener = new OnSplashLoaded(this);
        OnSplashTimeout timeoutListener = new OnSplashTimeout(this);

        // A delayed task is launched on its own IO scope with this activity, the value 1500 and
        // both listeners built above.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedSplashTask(
                        this,
                        1500,
                        loadedListener,
                        timeoutListener,
                        null));
    }

    @Override
    public final void onPause() {
        paused = true;
        // Flag running timers as paused so onResume can restart them.
        if (loadingTimer.running) {
            // pauseRequested is written under the timer's lock. onResume reads it under the same
            // lock, so both sides see one value.
            synchronized (loadingTimer) {
                loadingTimer.pauseRequested = true;
            }
        }
        if (timeoutTimer.running) {
            synchronized (timeoutTimer) {
                timeoutTimer.pauseRequested = true;
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // paused is cleared before the timers resume, so a timeout that finishes right after
        // resuming can open the main screen itself.
        paused = false;
        boolean loadingPaused;
        synchronized (loadingTimer) {
            loadingPaused = loadingTimer.pauseRequested;
        }
        if (loadingPaused) {
            loadingTimer.resume();
        }
        boolean timeoutPaused;
        synchronized (timeoutTimer) {
            timeoutPaused = timeoutTimer.pauseRequested;
        }
        if (timeoutPaused) {
            timeoutTimer.resume();
        }
        // Handles a timeout that finished while the activity was paused; its onFinish only set the
        // flag then.
        if (openMainOnResume) {
            openMain();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
