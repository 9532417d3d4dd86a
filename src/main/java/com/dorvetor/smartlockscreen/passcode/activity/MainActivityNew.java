/*
 * Runs the main settings screen of a passcode lock screen app. It offers toggles for the lock
 * service, fingerprint unlock and 24-hour time, plus entries for wallpaper, language, fake icon,
 * premium, policy and passcode management. State is split over two SharedPreferences files: one
 * holds whether the lock service is on, the other holds the passcode and option flags. onCreate
 * and onResume both read these files to set the switches and to start or stop the service, and
 * onResume also gates the screen behind three permissions and runs a one-shot pendingAction.
 * Around this it loads native, banner and interstitial ads, checks for app updates once per
 * process and listens on EventBus for a sticky reset event.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.internal.ads.zzblw;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dorvetor.smartlockscreen.passcode.BaseAppCompatActivity;
import com.dorvetor.smartlockscreen.passcode.MainService;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.WorkManagerUtils;
import com.dorvetor.smartlockscreen.passcode.fakeicon.FakeIconActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.dorvetor.smartlockscreen.passcode.language.LanguageActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionCallActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionOverlayActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionSettingActivity;
import com.dorvetor.smartlockscreen.passcode.wallpaper.AdCallback;
import com.dorvetor.smartlockscreen.passcode.wallpaper.AutoChangeWallpaperActivity;
import com.dorvetor.smartlockscreen.passcode.wallpaper.WallpaperActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RateDismissListener;
import unnamed.AdConsentChecker;
import unnamed.RateDialog;
import unnamed.RatePrefs;
import unnamed.PermissionCallback;
import unnamed.MainViewModel;
import unnamed.ErrorLog;
import unnamed.RateCallback;
import unnamed.ResetEvent;
import unnamed.ThreeKeyListener;
import unnamed.UpdateListener;
import unnamed.FingerprintSupport;
import unnamed.SevenKeyListener;
import unnamed.ExitKeyListener;
import unnamed.ClickDispatcher;
import unnamed.OpenWallpaperListener;
import unnamed.PassManagementOpener;
import unnamed.AdRequest;
import unnamed.GalleryClickListener;
import unnamed.AutoWallpaperClickListener;
import unnamed.PhonePermissionCallback;
import unnamed.DeferredTask;
import unnamed.LanguageHelper;
import unnamed.UpdateInfoListener;
import unnamed.AdManager;
import unnamed.PrefsUtils;
import unnamed.DismissListener;
import unnamed.UpdateFailureHandler;
import unnamed.ConfigTaskAdapter;
import unnamed.PermissionRequest;
import unnamed.CropResultHandler;
import unnamed.NativeAdCallback;
import unnamed.BannerHelper;
import unnamed.TwoKeyListener;
import unnamed.FiveKeyListener;
import unnamed.FourKeyListener;
import unnamed.NativeAdLoadedListener;

public class MainActivityNew extends BaseAppCompatActivity {
    /**
     * Value of pendingAction meaning there is nothing to run; onResume sets pendingAction back to
     * this after handling any of the codes 1 to 4.
     */
    public static final int NONE = 0;
    /**
     * MY_PREFS file: the passcode under "password" and the fingerprint flag under
     * "app_fingerprint_state". onResume reassigns it before the pending passcode action reads it.
     */
    public SharedPreferences prefs;
    /**
     * onBackPressed offers the exit dialog only when this is non-null.
     */
    public NativeAd nativeAd;
    public Dialog exitDialog;
    /**
     * Separate preferences file that holds only the "service_enabled" flag; startLockService and
     * stopLockService reopen it and write the flag before touching the service.
     */
    public SharedPreferences servicePrefs;
    @BindView(R.id.switch_lock)
    public Switch switch_lock;
    @BindView(R.id.switch_fingerprint)
    public Switch switch_fingerprint;
    @BindView(R.id.switch_time)
    public Switch switch_time;
    @BindView(R.id.ctl_enable_fingerprint)
    public ConstraintLayout ctl_enable_fingerprint;
    @BindView(R.id.adContainerView)
    public FrameLayout adContainerView;
    @BindView(R.id.ivBgPolicy)
    public ImageView ivBgPolicy;
    /**
     * Obtained at the end of onCreate; onResume null-checks it before use.
     */
    public MainViewModel viewModel;
    /**
     * Callback for the current permission request; the wallpaper click replaces the phone-state
     * callback set in onCreate with its own.
     */
    public PermissionCallback permissionListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature request must come before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_new);
        // Binds the annotated views; every use of switch_lock, switch_fingerprint and the other
        // bound fields below depends on this coming after setContentView.
        ButterKnife.bind(this);

        // Both files are private to the app: servicePrefs holds only the lock service flag, prefs
        // holds the passcode and the option flags.
        servicePrefs = this.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
        prefs = this.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

        // The time switch reflects the stored 24-hour flag and is off when no flag has been saved.
        switch_time.setChecked(PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", Context.MODE_PRIVATE, "getInstance().getSharedP…ME, Context.MODE_PRIVATE)", "time_format_24h", false));
        // The exit dialog is built once here and reused: full width, anchored to the bottom, with
        // a transparent background. onBackPressed shows it in place of finishing in some cases.
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.setContentView(R.layout.dialog_warning_close_app);
        Window window = exitDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.BOTTOM;
        window.setAttributes(windowAttributes);
        // The ad slot inside the exit dialog, handed to the loaded-ad listener below.
        View nativeAds = exitDialog.findViewById(R.id.native_ads);
        exitDialog.setOnKeyListener(new ExitKeyListener(this));
        NativeAdCallback callback = new NativeAdCallback(this);
        Log.e("hnv454555", "loadNativeAd: " + MyApplication.nativeAdEnabled);

        // Ads load only when the app-wide switch is on and the user is not premium; the slot stays
        // hidden until the loaded-ad listener receives it.
        if (MyApplication.nativeAdEnabled && !AdConsentChecker.Companion.getInstance(this).isPremium()) {
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_id));
            nativeAds.setVisibility(View.GONE);
            builder.forNativeAd(new NativeAdLoadedListener(this, callback, nativeAds));
            VideoOptions.Builder options = new VideoOptions.Builder();
            // Video in the native ad starts with sound.
            options.startMuted = false;
            VideoOptions videoOptions = new VideoOptions(options);
            // If setting the ad options over the remote call fails, the failure is logged and the
            // ad request still goes out.
            try {
                builder.service.setNativeAdOptions(new zzblw(4, false, -1, false, 1, new zzfl(videoOptions), false, 0, 0, false));
            } catch (RemoteException e) {
                ErrorLog.warn("Failed to specify native ad options", e);
            }
            AdLoader loader = builder.build();
            loader.loadAd(new AdRequest(new AdRequest.Builder()));
        }
        // Asks for READ_PHONE_STATE at startup and sends the result to PhonePermissionCallback.
        // Separately, onResume redirects to a permission screen for as long as this permission is
        // not granted.
        permissionListener = new PhonePermissionCallback(this);
        PermissionRequest.Builder builder = new PermissionRequest.Builder(this);
        builder.listener = permissionListener;
        builder.applyDefaults();
        builder.applyStyle();
        builder.message = getString(R.string.request_permission1);
        builder.permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        builder.check();


        // show the fingerprint option only where the device supports it.
        if (FingerprintSupport.isHardwareDetected(this)) {
            ctl_enable_fingerprint.setVisibility(View.VISIBLE);
        } else {
            ctl_enable_fingerprint.setVisibility(View.GONE);
        }

        // A missing flag counts as off; onResume later forces it off when no fingerprint is
        // enrolled.
        boolean fingerprintState = prefs.getBoolean("app_fingerprint_state", false);
        if (fingerprintState) {
            switch_fingerprint.setChecked(true);
        } else {
            switch_fingerprint.setChecked(false);
        }

        // load state lock enable.
        String password = prefs.getString("password", "");
        // With a passcode saved, the service starts only if it was left enabled. With no passcode,
        // the switch is forced off and the service is stopped.
        if (password.length() > 0) {
            Boolean serviceState = servicePrefs.getBoolean("service_enabled", false);
            if (serviceState) {
                switch_lock.setChecked(true);
                startLockService();
            }
        } else {
            switch_lock.setChecked(false);
            stopLockService();
        }
        // Order after the switches: update check, then EventBus registration (which at once
        // delivers any sticky ResetEvent on the main thread), then the Firestore read, the banner
        // and finally the view model.
        checkUpdate();
        EventBus.getDefault().register(this);
        initFirestore();
        // BannerHelper fills adContainerView, the same container that the VIP click hides for
        // premium users.
        BannerHelper.loadBanner(this, adContainerView);
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras()).get(MainViewModel.class);
    }

    /**
     * Reads document "count" from collection "databaseCount"; ConfigTaskAdapter receives the
     * completed task, whether it succeeded or failed.
     */
    public final void initFirestore() {
        FirebaseFirestore.getInstance()
                .collection("databaseCount")
                .document("count")
                .get()
                .addOnCompleteListener(new ConfigTaskAdapter(this));
    }

    private void checkUpdate() {
        Log.e("hnv4445454", "checkUpdate: " + MyApplication.updateChecked);
        // The static flag makes the check run once per process. The first instance sets it, so a
        // recreated activity skips the check and its appUpdateManager stays null, which onDestroy
        // allows for.
        if (!MyApplication.updateChecked) {
            MyApplication.updateChecked = true;
            appUpdateManager = AppUpdateManagerFactory.create(this);

            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // Success and failure of the update-info query go to separate handlers. updateListener
            // is registered for install state changes and is removed in onDestroy.
            appUpdateInfoTask.addOnSuccessListener(new UpdateInfoListener(this));
            appUpdateInfoTask.addOnFailureListener(UpdateFailureHandler.INSTANCE);
            appUpdateManager.registerListener(updateListener);
        }
    }

    @OnClick({
            R.id.ivVip, R.id.groupLanguage, R.id.groupChangeWallpaper,
            R.id.groupEnableLock, R.id.groupEnableFingerprint,
            R.id.groupEnableFormatTime,
            R.id.groupPolicy,
            R.id.groupPassManagement, R.id.groupFakeIcon
    })
    public void onClick(View view) {
        // Dispatches on the clicked view id; any other id falls through to the empty default.
        switch (view.getId()) {
            case R.id.ivVip:
                // A premium user gets a toast and the banner container is hidden; anyone else goes
                // to the premium screen.
                if (AdConsentChecker.Companion.getInstance(this).isPremium()) {
                    Toast.makeText(this, getString(R.string.text_congratulation_vip_member), Toast.LENGTH_SHORT).show();
                    adContainerView.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(this, PremiumActivity.class));
                }
                break;
            case R.id.groupLanguage:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.groupChangeWallpaper:
                // Replaces the field so that the result of this request reaches this callback
                // rather than the phone-state callback from onCreate.
                permissionListener = new PermissionCallback() {
                    @Override
                    public final void onPermissionGranted() {
                        Dialog dialog = new Dialog(MainActivityNew.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Layout direction and the saved language are applied before the dialog
                        // content is inflated.
                        LanguageHelper.instance.applyLayoutDirection(dialog.getWindow());
                        String languageCode = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("language_code", "");
                        LanguageHelper.instance.setAppLanguage(MainActivityNew.this, languageCode);

                        dialog.setContentView(R.layout.dialog_wallpaper);
                        Window window = dialog.getWindow();

                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        WindowManager.LayoutParams wlp = window.getAttributes();

                        // Bottom-anchored at full width, like the exit dialog.
                        wlp.gravity = Gravity.BOTTOM;
                        window.setAttributes(wlp);

                        // The wallpaper, gallery and auto-wallpaper rows each get a listener that
                        // also holds the dialog.
                        LinearLayout li_wallpaper = (LinearLayout) dialog.findViewById(R.id.li_wallpaper);
                        li_wallpaper.setOnClickListener(new OpenWallpaperListener(MainActivityNew.this, dialog));

                        LinearLayout li_gallery = (LinearLayout) dialog.findViewById(R.id.li_gallery);
                        li_gallery.setOnClickListener(new GalleryClickListener(MainActivityNew.this, dialog));

                        LinearLayout li_auto_wallpaper = (LinearLayout) dialog.findViewById(R.id.li_auto_wallpaper);
                        li_auto_wallpaper.setOnClickListener(new AutoWallpaperClickListener(MainActivityNew.this, dialog));
                        ((ImageView) dialog.findViewById(R.id.imvClose)).setOnClickListener(new DismissListener(dialog, 2));

                        // Posted to the current thread's looper, so DeferredTask runs after this
                        // callback returns, not inline.
                        new Handler().post(new DeferredTask(MainActivityNew.this, 2));

                        dialog.show();
                    }
                    @Override
                    public final void onPermissionDenied(List<String> list) {
                        Toast.makeText(MainActivityNew.this.getApplicationContext(), MainActivityNew.this.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    }
                };
                PermissionRequest.Builder build = new PermissionRequest.Builder(this);
                build.listener = permissionListener;
                build.applyDefaults();
                build.applyStyle();
                build.message = getString(R.string.request_permission1);
                // API 33 and up ask for the media-images permission; older versions ask for
                // external storage write.
                build.permissions = new String[]{Build.VERSION.SDK_INT >= 33
                        ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.WRITE_EXTERNAL_STORAGE};
                build.check();
                break;
            case R.id.groupEnableLock: {
                // Three cases. If the service is enabled, it is stopped. If it is disabled and a
                // passcode exists, it is started. If it is disabled with no passcode, passcode
                // creation opens and the switch is left unchanged.
                Boolean serviceEnable = servicePrefs.getBoolean("service_enabled", false);
                String password = prefs.getString("password", "");
                if (serviceEnable) {
                    stopLockService();
                    switch_lock.setChecked(false);
                } else if (!password.equals("")) {
                    startLockService();
                    switch_lock.setChecked(true);
                } else {
                    Intent mintent = new Intent(this, ActivityCreatePasscode.class);
                    mintent.putExtra("type_pass_code", "type_create_pin_first");
                    startActivity(mintent);
                }
            }
            break;
            case R.id.groupFakeIcon: {
                startActivity(new Intent(this, FakeIconActivity.class));
            }
            break;
            case R.id.groupEnableFingerprint:
                // Toggling happens only when a fingerprint is enrolled. Turning the option on also
                // shows an interstitial; turning it off does not.
                boolean fingerprintState = prefs.getBoolean("app_fingerprint_state", false);
                SharedPreferences.Editor editor = prefs.edit();
                if (FingerprintSupport.hasEnrolledFingerprints(this)) {
                    if (fingerprintState) {
                        switch_fingerprint.setChecked(false);
                        editor.putBoolean("app_fingerprint_state", false);
                    } else {
                        switch_fingerprint.setChecked(true);
                        editor.putBoolean("app_fingerprint_state", true);
                        AdManager.getInstance().showInterstitial(this, new AdCallback());
                    }
                    editor.apply();
                } else {
                    // With no fingerprint enrolled, opens the system security settings with
                    // request code 11, and onActivityResult turns the option on if one is enrolled
                    // on return. If no app handles that action, the exception is caught and only
                    // printed.
                    try {
                        startActivityForResult(new Intent("android.settings.SECURITY_SETTINGS"), 11);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.groupEnableFormatTime:
                // Reads the stored flag and writes its inverse, keeping the switch and the stored
                // value in step. For example, a stored true turns the switch off and saves false.
                boolean timeFormat24h = PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", Context.MODE_PRIVATE, "getInstance().getSharedP…ME, Context.MODE_PRIVATE)", "time_format_24h", false);
                if (timeFormat24h) {
                    switch_time.setChecked(false);
                    SharedPreferences sharePref = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharePref.edit();
                    edit.putBoolean("time_format_24h", false);
                    edit.apply();
                } else {
                    switch_time.setChecked(true);
                    SharedPreferences sharePref = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharePref.edit();
                    edit.putBoolean("time_format_24h", true);
                    edit.apply();
                }
                break;
            case R.id.groupPolicy:
                // Opens the policy page in any app that handles ACTION_VIEW; if none exists, the
                // exception is printed and nothing else happens.
                try {
                    String url = "https://policy-host.example/policy";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.groupPassManagement:
                // PassManagementOpener is the callback passed along with the interstitial request.
                AdManager.getInstance().showInterstitial(this, new PassManagementOpener(this));
                break;
            default:
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Gates the screen in a fixed order: modify system settings, then draw over other apps
        // (both only on API 23+), then phone state below. The first missing permission opens its
        // own screen and finishes this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(this, PermissionSettingActivity.class);
                startActivity(intent);
                finish();
                return;
            }

            if (!Settings.canDrawOverlays(this)) {
                Intent overlayIntent = new Intent(this, PermissionOverlayActivity.class);
                startActivity(overlayIntent);
                finish();
                return;
            }
        }
        // Any result other than granted redirects, and like the two checks above ends this resume.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            Intent mIntent = new Intent(this, PermissionCallActivity.class);
            startActivity(mIntent);
            finish();
            return;
        }

        // Runs a one-shot action. Code 1 opens passcode entry, or passcode creation when there is
        // no passcode. Code 2 opens the wallpaper list, code 3 a gallery picker and code 4 auto
        // wallpaper. Each resets to NONE so that a later resume does not repeat it.
        if (pendingAction == 1) {
            prefs = this.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
            String password = prefs.getString("password", "");
            if (password.length() > 0) {
                Intent mintent = new Intent(this, ActivityPasscodeOld.class);
                startActivity(mintent);
            } else {
                Log.d("HNV123434", "onCreate: vao day 111");
                Intent mintent = new Intent(this, ActivityCreatePasscode.class);
                mintent.putExtra("type_pass_code", "type_create_pin_first");
                startActivity(mintent);
            }
            pendingAction = NONE;
        } else if (pendingAction == 2) {
            Intent mintent = new Intent(this, WallpaperActivity.class);
            startActivity(mintent);
            pendingAction = NONE;
        } else if (pendingAction == 3) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 routes the picked image into the crop branch of onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            pendingAction = NONE;
        } else if (pendingAction == 4) {
            Intent mintent = new Intent(this, AutoChangeWallpaperActivity.class);
            startActivity(mintent);
            pendingAction = NONE;
        }

        // Copied to a local and null-checked, since viewModel is only set at the end of onCreate.
        MainViewModel model = viewModel;
        if (model != null) {
            model.setLoading(false);
        }

        // On every resume, not only the first, the switch follows the stored flag and the service
        // is started or stopped to match.
        Boolean serviceEnable = servicePrefs.getBoolean("service_enabled", false);
        if (serviceEnable) {
            Log.d("enable", "line 104 set true");
            switch_lock.setChecked(true);
            startLockService();
        } else {
            switch_lock.setChecked(false);
            stopLockService();
        }

        boolean fingerprintState = prefs.getBoolean("app_fingerprint_state", false);
        SharedPreferences.Editor editor = prefs.edit();
        // A saved on state survives only while a fingerprint is still enrolled. Otherwise the
        // switch goes off and false is saved, so removing all fingerprints in the system turns the
        // option off here.
        if (fingerprintState && FingerprintSupport.hasEnrolledFingerprints(this)) {
            switch_fingerprint.setChecked(true);
        } else {
            switch_fingerprint.setChecked(false);
            editor.putBoolean("app_fingerprint_state", false);
            editor.apply();
        }
    }

    /**
     * Enqueues the RESET_SERVICE work only when hasActiveWork reports none, so repeated calls from
     * onCreate and onResume do not stack requests. The flag write and the service start happen on
     * every call.
     */
    public final void startLockService() {
        Context context = this;
        if (!WorkManagerUtils.hasActiveWork(context)) {
            TimeUnit unit = TimeUnit.MINUTES;
            // setInitialDelay rejects a delay that would overflow the scheduling time.
            WorkRequest workRequest = new OneTimeWorkRequest.Builder(WorkManagerUtils.MyWorker.class)
                    .addTag("RESET_SERVICE")
                    .setInitialDelay(30L, unit)
                    .build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "Builder(MyWorker::class.…TES)\n            .build()");
            // One-time work: it runs once, 30 minutes after being enqueued, unless stopLockService
            // cancels it by tag first.
            WorkManager.getInstance(context).enqueue(workRequest);
        }
        // The flag is written before the service start, so it already reads true even if the start
        // below throws.
        servicePrefs = this.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = servicePrefs.edit();
        editor.putBoolean("service_enabled", true);
        editor.apply();

        Intent intent = new Intent(MainActivityNew.this, MainService.class);
        Intent serviceIntent = new Intent(intent);

        // If the plain start throws, API 26+ retries as a foreground service and older versions
        // retry the plain start; an exception from either retry is not caught.
        try {
            startService(serviceIntent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                this.startService(serviceIntent);
            }
        }
    }

    /**
     * Mirror of startLockService: clears the flag, stops MainService and cancels the RESET_SERVICE
     * work when hasActiveWork reports some.
     */
    public final void stopLockService() {
        servicePrefs = this.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = servicePrefs.edit();
        editor.putBoolean("service_enabled", false);
        editor.apply();

        Intent intent = new Intent(this, MainService.class);
        stopService(intent);
        if (WorkManagerUtils.hasActiveWork(this)) {
            WorkManager workManager = WorkManager.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
            workManager.cancelAllWorkByTag("RESET_SERVICE");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery pick (request 1) needs a returned URI and RESULT_OK. The crop screen then runs
        // through cropLauncher, and CropResultHandler takes its result.
        if (requestCode == 1 && data != null && data.getData() != null) {
            if (resultCode == RESULT_OK) {
                Uri dataUri = data.getData();
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();

                File dir = getExternalFilesDir(null);
                if (dir != null) {
                    // Uses a fixed file name in the app's external files dir, so every crop writes
                    // to the same file. If that dir is unavailable, no crop is launched.
                    Uri destination = Uri.fromFile(new File(dir.getAbsolutePath(), "wallpaper_gallery_" + ".png"));

                    UCrop of = UCrop.of(dataUri, destination);
                    Intent mintent = of.getIntent(this);
                    cropLauncher.launch(mintent);
                }
            }
        }
        // Return from the security settings opened by the fingerprint row. resultCode is ignored;
        // only whether a fingerprint is now enrolled decides.
        if (requestCode == 11) {
            if (FingerprintSupport.hasEnrolledFingerprints(this)) {
                switch_fingerprint.setChecked(true);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("app_fingerprint_state", true);
                editor.apply();
            }
        }
    }

    public int pendingAction = NONE;

    /**
     * Registered during field initialisation, because AndroidX requires registration before the
     * activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultHandler(this));
    public UpdateListener updateListener = new UpdateListener(this);
    public int updateRequestCode = 3;

    public AppUpdateManager appUpdateManager;

    /**
     * The snackbar is indefinite, so it stays until acted on or replaced. Its white restart action
     * is handled by FourKeyListener with code 4.
     */
    public final void showUpdateSnackbar() {
        Log.e("hnv4444444", "popupSnackbarForCompleteUpdate: ");
        View rootView = findViewById(android.R.id.content);
        CharSequence text = getString(R.string.tv_update_app_completed);

        Snackbar snackbar = Snackbar.make(rootView, text, Snackbar.LENGTH_INDEFINITE);
        View.OnClickListener onClickListener = new FourKeyListener(this, 4);
        snackbar.setAction(R.string.tv_restart, onClickListener);

        int color = ContextCompat.getColor(this, android.R.color.white);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    @Override
    public final void onBackPressed() {
        // With a network, the rate prompt comes first: it shows at most once a day unless the user
        // chose never to see it. Otherwise back shows the exit dialog or finishes. Without a
        // network the activity finishes at once.
        boolean checkVipMember = AdConsentChecker.Companion.getInstance(this).isPremium();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as connected, whether or not it reaches the internet.
        Boolean connected = connectivityManager.getActiveNetworkInfo() != null;
        if (connected) {
            if (!RatePrefs.getInstance(this).prefs.getBoolean("PREF_DONT_SHOW_RATE", false)) {
                // 86400000 ms is 24 hours. A last rating time 25 hours ago gives 90000000, which
                // is above the limit, so the dialog shows. With no stored time, the default 0
                // makes the gap the whole current epoch time, so it shows too.
                if (System.currentTimeMillis() - RatePrefs.getInstance(this).prefs.getLong("PREF_TIME_RATE", 0L) > 86400000L) {
                    // Builds the rate dialog by hand: not cancelable, transparent background, and
                    // five star views kept in order in stars, each with its own listener, plus a
                    // rate button.
                    RateDialog rateDialog = new RateDialog(this, new RateCallback(this));
                    rateDialog.ratePrefs = RatePrefs.getInstance(rateDialog.context);
                    Dialog dialog = new Dialog(rateDialog.context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                    rateDialog.dialog = dialog;
                    dialog.setContentView(R.layout.dialog_rate_style1);
                    rateDialog.dialog.setCancelable(false);
                    rateDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // RateDismissListener handles the dismiss of the rate dialog.
                    rateDialog.dialog.setOnDismissListener(new RateDismissListener(rateDialog));
                    rateDialog.tv1 = rateDialog.dialog.findViewById(R.id.tv1);
                    rateDialog.tvTop = rateDialog.dialog.findViewById(R.id.tvtop);
                    rateDialog.btnRate = rateDialog.dialog.findViewById(R.id.btnRate);
                    rateDialog.ivStar1 = rateDialog.dialog.findViewById(R.id.ivStar1);
                    rateDialog.ivStar2 = rateDialog.dialog.findViewById(R.id.ivStar2);
                    rateDialog.ivStar3 = rateDialog.dialog.findViewById(R.id.ivStar3);
                    rateDialog.ivStar4 = rateDialog.dialog.findViewById(R.id.ivStar4);
                    rateDialog.ivStar5 = rateDialog.dialog.findViewById(R.id.ivStar5);
                    rateDialog.ivEmoji = rateDialog.dialog.findViewById(R.id.ic_emoji);
                    rateDialog.stars.add(rateDialog.ivStar1);
                    rateDialog.stars.add(rateDialog.ivStar2);
                    rateDialog.stars.add(rateDialog.ivStar3);
                    rateDialog.stars.add(rateDialog.ivStar4);
                    rateDialog.stars.add(rateDialog.ivStar5);
                    rateDialog.ivStar1.setOnClickListener(new TwoKeyListener(rateDialog, 0));
                    rateDialog.ivStar2.setOnClickListener(new ThreeKeyListener(rateDialog, 1));
                    rateDialog.ivStar3.setOnClickListener(new FourKeyListener(rateDialog, 0));
                    rateDialog.ivStar4.setOnClickListener(new FiveKeyListener(rateDialog, 0));
                    rateDialog.ivStar5.setOnClickListener(new ClickDispatcher(rateDialog, 1));
                    rateDialog.btnRate.setOnClickListener(new SevenKeyListener(rateDialog, 3));
                    rateDialog.dialog.show();
                } else {
                    // The exit dialog replaces finishing only when it and nativeAd both exist and
                    // the user is not premium.
                    if (exitDialog != null && nativeAd != null && !checkVipMember) {
                        exitDialog.show();
                        return;
                    }
                    finish();
                }
            } else {
                // The user turned the rate prompt off for good, so the same exit-dialog rule
                // applies as in the branch above.
                if (exitDialog != null && nativeAd != null && !checkVipMember) {
                    exitDialog.show();
                    return;
                }
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Sticky subscription on the main thread, so a ResetEvent posted before registration still
     * arrives when onCreate registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void resetActivity(ResetEvent resetEvent) {
        if (resetEvent.reset) {
            Log.e("hnv3333", "resetActivity: ");
            // Extras are cleared before recreate so the new instance starts without them. Posting
            // a sticky false replaces the stored true event, so the recreated activity receives
            // false when it registers and does not recreate again.
            getIntent().replaceExtras(new Bundle());
            recreate();
            EventBus.getDefault().postSticky(new ResetEvent(false));
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters so EventBus keeps no reference to a destroyed instance. The update listener
        // is removed only when this instance created the manager.
        EventBus.getDefault().unregister(this);
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(updateListener);
        }
        super.onDestroy();
    }
}
