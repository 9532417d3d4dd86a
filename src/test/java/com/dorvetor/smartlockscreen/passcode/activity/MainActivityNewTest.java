/*
 * Exercises MainActivityNew under Robolectric by clicking its ButterKnife-bound views and reading
 * back the preferences, started screens and services, WorkManager requests, dialogs and toasts it
 * produces. setUp grants the overlay and phone-state permissions so that start() keeps the screen
 * open. It also resets static state that outlives a single test, clears the three preference files
 * and installs a synchronous test WorkManager; tearDown unregisters every EventBus subscriber.
 * Tests drain the started-screen queue with clearStarted before a click, so nextStarted returns
 * only what that click opened. Ads, app updates and the remote ads document are replaced by fakes
 * or by files the test writes.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dorvetor.smartlockscreen.passcode.MainService;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.fakeicon.FakeIconActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.dorvetor.smartlockscreen.passcode.language.LanguageActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionCallActivity;
import com.dorvetor.smartlockscreen.passcode.wallpaper.AutoChangeWallpaperActivity;
import com.dorvetor.smartlockscreen.passcode.wallpaper.WallpaperActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import unnamed.AdManager;
import unnamed.ResetEvent;
import unnamed.UpdateInfoListener;

/** Issue #9: the main screen's jobs, each through the real screen and its real views. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        ShadowSettings.setCanDrawOverlays(true);
        // Together with the overlay permission above, this keeps start() from handing off to a
        // permission screen, which its isFinishing check would catch.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Process-wide state left by earlier tests in this sandbox.
        MyApplication.updateChecked = true;
        // These are static fields, so values left by an earlier test in the same process would
        // carry over. For instance, an interstitial left in AdManager holds back the screen that a
        // pass-management click opens, as passManagementWaitsForShownInterstitialAndOpensOnce
        // shows.
        AdManager.getInstance().interstitialAd = null;
        // ButterKnife's debouncer uses one static flag for every bound view. While the flag is
        // false, a click reaches no handler, yet performClick still returns true, so click() would
        // pass while nothing happened.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true); // a click whose re-enable was dropped with an earlier test's looper
        // Clearing with commit empties the PIN, service flag and rating files before any screen is
        // built, so each test starts as a fresh install with no PIN.
        for (String file : new String[]{"MY_PREFS", "com.smart.app.lockscreen_preferences", "rate_prefs"}) {
            app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit();
        }
        // The synchronous executor runs enqueued and cancelled work on the test thread, so
        // resetWork's future is already complete when it is read.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    /** The screens of this test leave the process-wide EventBus, so a later test's reset event can't reach them. */
    @After
    @SuppressWarnings("unchecked")
    public void tearDown() throws Exception {
        // EventBus keeps its subscribers as the keys of this private map. The keys are copied into
        // a new list first, because unregister removes entries from the same map while it is being
        // walked.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    // ---- helpers

    private ActivityController<MainActivityNew> start() {
        // setup() takes the screen through create, start, resume and visible; the idle then runs
        // what those callbacks posted to the main looper.
        ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        idle();
        assertFalse("main screen left for a permission screen", controller.get().isFinishing());
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on a ButterKnife-bound view; the idle re-enables its debounced listeners. */
    private static void click(Activity activity, int id) {
        // performClick returns false when no listener is attached, so the assertion fails on an id
        // that isn't bound.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private SharedPreferences myPrefs() {
        return app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    private SharedPreferences servicePrefs() {
        return app.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
    }

    private static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so repeated calls walk the started screens in
        // order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    private static void clearStarted(Activity activity) {
        // Empties the queue, including whatever the screen started during setup, so the next
        // nextStarted sees only what the following action opens.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    private static String screen(Intent intent) {
        // Implicit intents such as the store and policy links carry no component, so they map to
        // null.
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    private List<WorkInfo> resetWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag("RESET_SERVICE").get();
    }

    /**
     * Reports fingerprint hardware as present and sets the enrolled count to 1 or 0. Tests call
     * this again on a live screen to change enrolment between clicks.
     */
    private void enrolFingerprint(boolean enrolled) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        FingerprintManager manager = app.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadow = Shadow.extract(manager);
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(enrolled ? 1 : 0);
    }

    private static View findText(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the string. The
        // snackbar's message and restart action are looked up this way, by their text alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void writeCountDocument(String json) throws Exception {
        // Values written here reach the preferences once the screen's initFirestore runs, as
        // remoteAdsSettingsRules shows. A null argument deletes the file so the document counts as
        // absent.
        File file = new File(app.getFilesDir(), "firestore/databaseCount/count.json");
        file.getParentFile().mkdirs();
        if (json == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- one test per job

    @Test
    public void lockSwitchWithPinStartsServiceAndWorkOnceThenStopsBoth() throws Exception {
        // The PIN is stored first so the lock switch turns on instead of opening PIN creation.
        myPrefs().edit().putString("password", "1234").apply();
        ActivityController<MainActivityNew> controller = start();
        MainActivityNew main = controller.get();

        click(main, R.id.groupEnableLock);
        assertTrue(main.switch_lock.isChecked());
        assertTrue(servicePrefs().getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(), screen(shadowOf(app).getNextStartedService()));
        // the next resume restarts the service but stacks no second reset request
        controller.pause().resume();
        idle();
        assertEquals(1, resetWork().size());
        assertEquals(WorkInfo.State.ENQUEUED, resetWork().get(0).getState());

        click(main, R.id.groupEnableLock);
        assertFalse(main.switch_lock.isChecked());
        assertFalse(servicePrefs().getBoolean("service_enabled", true));
        assertEquals(MainService.class.getName(), screen(shadowOf(app).getNextStoppedService()));
        // Turning the lock off stops MainService and cancels the single reset request, which is
        // found again by its tag.
        assertEquals(WorkInfo.State.CANCELLED, resetWork().get(0).getState());
    }

    @Test
    public void lockSwitchWithoutPinOpensPinCreation() {
        MainActivityNew main = start().get();
        clearStarted(main);
        click(main, R.id.groupEnableLock);
        Intent intent = nextStarted(main);
        assertEquals(ActivityCreatePasscode.class.getName(), screen(intent));
        // The extra tells the PIN screen to create a first PIN. The switch and service_enabled
        // stay off until that PIN exists.
        assertEquals("type_create_pin_first", intent.getStringExtra("type_pass_code"));
        assertFalse(main.switch_lock.isChecked());
        assertFalse(servicePrefs().getBoolean("service_enabled", false));
    }

    @Test
    public void fingerprintSwitchTogglesWhenEnrolledElseOpensSecuritySettings() {
        enrolFingerprint(true);
        MainActivityNew main = start().get();
        assertEquals(View.VISIBLE, main.ctl_enable_fingerprint.getVisibility());
        click(main, R.id.groupEnableFingerprint);
        assertTrue(main.switch_fingerprint.isChecked());
        assertTrue(myPrefs().getBoolean("app_fingerprint_state", false));
        click(main, R.id.groupEnableFingerprint);
        assertFalse(main.switch_fingerprint.isChecked());
        assertFalse(myPrefs().getBoolean("app_fingerprint_state", true));

        // none enrolled: security settings (rc 11); back with a finger enrolled turns it on
        enrolFingerprint(false);
        click(main, R.id.groupEnableFingerprint);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.settings.SECURITY_SETTINGS", settings.intent.getAction());
        assertEquals(11, settings.requestCode);
        assertFalse(myPrefs().getBoolean("app_fingerprint_state", false));
        enrolFingerprint(true);
        // The result is delivered as cancelled, yet the switch turns on. The result handler
        // therefore goes by enrolment, not by the result code.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(main.switch_fingerprint.isChecked());
        assertTrue(myPrefs().getBoolean("app_fingerprint_state", false));
    }

    @Test
    public void resumeClearsStoredFingerprintWithoutEnrolment() {
        enrolFingerprint(false);
        myPrefs().edit().putBoolean("app_fingerprint_state", true).apply();
        MainActivityNew main = start().get();
        // When no finger is enrolled, a stored fingerprint setting is dropped on start and
        // rewritten as false.
        assertFalse(main.switch_fingerprint.isChecked());
        assertFalse(myPrefs().getBoolean("app_fingerprint_state", true));
    }

    @Test
    public void timeFormatSwitchTogglesAndSaves() {
        MainActivityNew main = start().get();
        // The 24-hour format is off on a fresh install; each click flips it and saves
        // time_format_24h.
        assertFalse(main.switch_time.isChecked());
        click(main, R.id.groupEnableFormatTime);
        assertTrue(main.switch_time.isChecked());
        assertTrue(myPrefs().getBoolean("time_format_24h", false));
        click(main, R.id.groupEnableFormatTime);
        assertFalse(main.switch_time.isChecked());
        assertFalse(myPrefs().getBoolean("time_format_24h", true));
    }

    @Test
    public void languageFakeIconAndPolicyEntriesOpenTheirScreens() {
        MainActivityNew main = start().get();
        clearStarted(main);
        click(main, R.id.groupLanguage);
        assertEquals(LanguageActivity.class.getName(), screen(nextStarted(main)));
        click(main, R.id.groupFakeIcon);
        assertEquals(FakeIconActivity.class.getName(), screen(nextStarted(main)));
        click(main, R.id.groupPolicy);
        Intent policy = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());
    }

    @Test
    public void wallpaperDialogOpensListGalleryCropAndAutoChange() throws Exception {
        // With media permission already granted, the wallpaper entry opens its dialog at once
        // instead of asking for permission as in the next test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivityNew main = start().get();
        clearStarted(main);

        click(main, R.id.groupChangeWallpaper);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.li_wallpaper).performClick();
        idle();
        // Choosing an entry closes the dialog before the wallpaper list opens.
        assertFalse(dialog.isShowing());
        assertEquals(WallpaperActivity.class.getName(), screen(nextStarted(main)));

        click(main, R.id.groupChangeWallpaper);
        ShadowDialog.getLatestDialog().findViewById(R.id.li_auto_wallpaper).performClick();
        idle();
        assertEquals(AutoChangeWallpaperActivity.class.getName(), screen(nextStarted(main)));

        // gallery: picker (rc 1) -> crop to <external files>/wallpaper_gallery_.png -> background saved
        click(main, R.id.groupChangeWallpaper);
        ShadowDialog.getLatestDialog().findViewById(R.id.li_gallery).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // A solid blue 900×400 image, so any crop of it still reads blue at the corner pixel
        // checked below.
        Bitmap picked = Bitmap.createBitmap(900, 400, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        File pickedFile = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(pickedFile)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the picked file's URI with RESULT_OK makes the screen start UCrop for a
        // result, aimed at a fixed file in the external files directory.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pickedFile)));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), screen(crop.intent));
        File cropped = new File(main.getExternalFilesDir(null), "wallpaper_gallery_.png");
        assertEquals(cropped.getAbsolutePath(), ((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        // The real UCropActivity is run on the same intent and finishes with RESULT_OK. Its result
        // intent is then handed back to the main screen as the crop's reply.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        // A freshly built lock screen shows the blue image, so the cropped file became the
        // background the lock screen reads. Saving a gallery wallpaper also turns automatic
        // wallpaper change off.
        UnlockPassCodeActivity lock = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
        ImageView background = lock.rootView.findViewById(R.id.img_unlock);
        assertEquals(Color.BLUE, ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(0, 0));
        assertFalse(myPrefs().getBoolean("wallpaperautochange", true));
        assertEquals(main.getString(R.string.set_wallpaper_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperDialogNeedsMediaPermissionAndToastsRefusal() {
        MainActivityNew main = start().get();
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(main, R.id.groupChangeWallpaper);
        // Without media permission the click requests READ_MEDIA_IMAGES. Denying it shows a toast
        // and no dialog, measured against the number of dialogs shown before the click.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.permission_denied)));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void passManagementOpensOldPinCheckOrCreation() {
        MainActivityNew main = start().get();
        clearStarted(main);
        click(main, R.id.groupPassManagement);
        Intent create = nextStarted(main);
        assertEquals(ActivityCreatePasscode.class.getName(), screen(create));
        assertEquals("type_create_pin_first", create.getStringExtra("type_pass_code"));

        // The PIN is read at click time, so storing one on the open screen switches the same entry
        // to the old-PIN check.
        myPrefs().edit().putString("password", "1234").apply();
        click(main, R.id.groupPassManagement);
        assertEquals(ActivityPasscodeOld.class.getName(), screen(nextStarted(main)));
    }

    @Test
    public void vipEntryOpensPremiumForFreeUserAndToastsForVip() {
        MainActivityNew main = start().get();
        clearStarted(main);
        click(main, R.id.ivVip);
        assertEquals(PremiumActivity.class.getName(), screen(nextStarted(main)));

        // Premium state is also read at click time. The VIP click opens nothing, shows the
        // congratulation toast and leaves the ad container hidden.
        myPrefs().edit().putBoolean("is_premium", true).apply();
        click(main, R.id.ivVip);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.text_congratulation_vip_member), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.adContainerView.getVisibility());
    }

    @Test
    public void backOnlineShowsRatingDialogWhoseRateButtonOpensStore() {
        MainActivityNew main = start().get();
        clearStarted(main);
        // Robolectric's default active network counts as online, so back shows the rating dialog
        // instead of finishing.
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(main.isFinishing());

        rate.findViewById(R.id.ivStar5).performClick();
        assertEquals(R.drawable.ic_star_on, shadowOf(((ImageView) rate.findViewById(R.id.ivStar5)).getDrawable()).getCreatedFromResId());
        // Rating with five stars opens the store page whose link ends in this package's id and
        // closes the dialog. It also records the never-ask flag and a rating time, and finishes
        // the screen.
        rate.findViewById(R.id.btnRate).performClick();
        idle();
        Intent store = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + main.getPackageName()));
        assertFalse(rate.isShowing());
        SharedPreferences ratePrefs = app.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE);
        assertTrue(ratePrefs.getBoolean("PREF_DONT_SHOW_RATE", false));
        assertTrue(ratePrefs.getLong("PREF_TIME_RATE", 0) > 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOfflineFinishes() {
        MainActivityNew main = start().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, back finishes at once and adds no dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void remoteAdsSettingsAreStoredFromCountDocument() throws Exception {
        // With a percentage of 100, SHOWADS must come out true; the three values are copied under
        // their own preference keys.
        writeCountDocument("{\"unlockcount\": 3, \"enableAds\": true, \"percentShowAds\": 100}");
        start();
        assertEquals(3, myPrefs().getInt("COUNT_UNLOCK_SHOW_ADS", -1));
        assertTrue(myPrefs().getBoolean("ENABLE_ADS_BANNER", false));
        assertEquals(100, myPrefs().getInt("PERCENTSHOWADS", -1));
        assertTrue(myPrefs().getBoolean("SHOWADS", false));
    }

    @Test
    public void downloadedUpdateShowsSnackbarWhoseRestartInstalls() {
        MainActivityNew main = start().get();
        // what checkUpdate sets up, with Play's fake manager in place of the store
        FakeAppUpdateManager manager = new FakeAppUpdateManager(main);
        main.appUpdateManager = manager;
        manager.registerListener(main.updateListener);
        // Version code 2 is offered as available, so UpdateInfoListener starts the flexible flow.
        // The listener registered just above receives the download states.
        manager.setUpdateAvailable(2);
        manager.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(main));
        idle();
        assertTrue("flexible update flow not started", manager.isConfirmationDialogVisible());
        // Accepting and finishing the download reaches the screen's update listener, which shows
        // the completed message with a restart action.
        manager.userAcceptsUpdate();
        manager.downloadStarts();
        manager.downloadCompletes();
        idle();

        View content = main.findViewById(android.R.id.content);
        assertNotNull(findText(content, main.getString(R.string.tv_update_app_completed)));
        // Pressing restart asks the fake to install, and the fake shows its install splash.
        findText(content, main.getString(R.string.tv_restart)).performClick();
        idle();
        assertTrue(manager.isInstallSplashScreenVisible());
    }

    @Test
    public void resetEventRecreatesScreenWithoutExtras() {
        ActivityController<MainActivityNew> controller =
                Robolectric.buildActivity(MainActivityNew.class, new Intent(app, MainActivityNew.class).putExtra("x", 1)).setup();
        idle();
        MainActivityNew first = controller.get();
        // ResetEvent(true) replaces the controller's screen with a new instance built from an
        // intent without the extra, and destroys the first one.
        EventBus.getDefault().post(new ResetEvent(true));
        idle();
        MainActivityNew second = controller.get();
        assertNotSame(first, second);
        assertTrue(first.isDestroyed());
        assertFalse(second.getIntent().hasExtra("x"));
        // the follow-up ResetEvent(false) does not recreate again
        EventBus.getDefault().post(new ResetEvent(false));
        idle();
        assertSame(second, controller.get());
        // The recreated screen is taken down so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    // ---- rules and error paths the jobs rest on

    @Test
    public void startRestoresLockOnlyWithPinAndResumeFollowsServiceEnabled() throws Exception {
        // service_enabled without a PIN is forced off
        servicePrefs().edit().putBoolean("service_enabled", true).apply();
        MainActivityNew noPin = start().get();
        assertFalse(noPin.switch_lock.isChecked());
        assertFalse(servicePrefs().getBoolean("service_enabled", true));
        assertTrue(resetWork().isEmpty());

        // with a PIN it is restored, and a change made elsewhere is picked up on resume
        myPrefs().edit().putString("password", "1234").apply();
        servicePrefs().edit().putBoolean("service_enabled", true).apply();
        ActivityController<MainActivityNew> controller = start();
        assertTrue(controller.get().switch_lock.isChecked());
        assertEquals(1, resetWork().size());
        // service_enabled is changed while the screen is paused. The resume reads it, turns the
        // switch off and cancels the reset request.
        controller.pause();
        servicePrefs().edit().putBoolean("service_enabled", false).apply();
        controller.resume();
        idle();
        assertFalse(controller.get().switch_lock.isChecked());
        assertEquals(WorkInfo.State.CANCELLED, resetWork().get(0).getState());
    }

    /** An interstitial that shows when asked and is closed by the test. */
    private static final class ShownAd extends InterstitialAd {
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // show reports the ad as shown at once but never dismisses it. The test calls the
            // dismissal itself to decide when the screen may go on.
            callback.onAdShowedFullScreenContent();
        }
    }

    @Test
    public void passManagementWaitsForShownInterstitialAndOpensOnce() {
        myPrefs().edit().putString("password", "1234").apply();
        ActivityController<MainActivityNew> controller = start();
        MainActivityNew main = controller.get();
        clearStarted(main);
        ShownAd ad = new ShownAd();
        AdManager.getInstance().interstitialAd = ad;
        click(main, R.id.groupPassManagement);
        assertNull("opened under the ad", shadowOf(main).getNextStartedActivity());

        // The dismissal arrives while the screen is paused. Only the following resume opens the
        // old-PIN check, and it opens it exactly once.
        controller.pause();
        ad.callback.onAdDismissedFullScreenContent();
        controller.resume();
        idle();
        assertEquals(ActivityPasscodeOld.class.getName(), screen(nextStarted(main)));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Phone permission taken away meanwhile: the resume hands off to its screen and opens nothing else.
        AdManager.getInstance().interstitialAd = ad = new ShownAd();
        click(main, R.id.groupPassManagement);
        controller.pause();
        ad.callback.onAdDismissedFullScreenContent();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        controller.resume();
        idle();
        assertEquals(PermissionCallActivity.class.getName(), screen(nextStarted(main)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backRulesRatingGateExitDialogAndLowRating() {
        SharedPreferences ratePrefs = app.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE);
        // rated less than 24 h ago: no dialog, the screen closes
        ratePrefs.edit().putLong("PREF_TIME_RATE", System.currentTimeMillis() - 3_600_000L).apply();
        // The stored rating time is 3_600_000 ms, one hour, before now.
        MainActivityNew main = start().get();
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // a kept native ad for a free user: the exit dialog, whose back closes the app
        main = start().get();
        // A stub native ad with a headline and a no-op destroy is enough for back to show the exit
        // dialog to a free user.
        main.nativeAd = new NativeAd() {
            @Override
            public String getHeadline() {
                return "ad";
            }

            @Override
            public void destroy() {
            }
        };
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        // Back sent as a full key-down and key-up pair closes the exit dialog and finishes the
        // screen.
        main.exitDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.exitDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.isFinishing());

        // ... but a VIP just leaves
        myPrefs().edit().putBoolean("is_premium", true).apply();
        MainActivityNew vip = start().get();
        // The VIP screen gets the same kept native ad, so only premium state decides that no exit
        // dialog shows.
        vip.nativeAd = main.nativeAd;
        vip.onBackPressed();
        assertFalse(vip.exitDialog.isShowing());
        assertTrue(vip.isFinishing());

        // a day later the dialog is back; 2 stars + rate: no store, never asked again
        ratePrefs.edit().putLong("PREF_TIME_RATE", System.currentTimeMillis() - 90_000_000L).apply();
        // 90_000_000 ms is 25 hours, just past the 86_400_000 ms in a day, so the rating gate is
        // open again.
        MainActivityNew again = start().get();
        clearStarted(again);
        again.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.ivStar2).performClick();
        rate.findViewById(R.id.btnRate).performClick();
        idle();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(ratePrefs.getBoolean("PREF_DONT_SHOW_RATE", false));
        assertTrue(again.isFinishing());
    }

    @Test
    public void remoteAdsSettingsRules() throws Exception {
        // absent document: nothing stored
        MainActivityNew main = start().get();
        assertFalse(myPrefs().contains("COUNT_UNLOCK_SHOW_ADS"));
        assertFalse(myPrefs().contains("SHOWADS"));

        // negative numbers count as their absolute value
        writeCountDocument("{\"unlockcount\": -4, \"enableAds\": false, \"percentShowAds\": -100}");
        // initFirestore is called again on the same screen after each rewrite, so each document is
        // read against the values already stored.
        main.initFirestore();
        idle();
        // -4 is stored as 4 and -100 as 100, and a percentage of 100 sets SHOWADS.
        assertEquals(4, myPrefs().getInt("COUNT_UNLOCK_SHOW_ADS", -1));
        assertFalse(myPrefs().getBoolean("ENABLE_ADS_BANNER", true));
        assertEquals(100, myPrefs().getInt("PERCENTSHOWADS", -1));
        assertTrue(myPrefs().getBoolean("SHOWADS", false));

        // the same percentage is not rolled again; non-numbers and a broken document change nothing
        myPrefs().edit().putBoolean("SHOWADS", false).apply();
        // The first document repeats 100 with no other fields. The second gives strings instead of
        // numbers, and the third isn't valid JSON. In every case all four stored values stay as
        // they were, with SHOWADS kept at the false set just before.
        for (String doc : new String[]{"{\"percentShowAds\": 100}",
                "{\"unlockcount\": \"5\", \"enableAds\": \"yes\", \"percentShowAds\": \"50\"}", "{broken"}) {
            writeCountDocument(doc);
            main.initFirestore();
            idle();
            assertEquals(4, myPrefs().getInt("COUNT_UNLOCK_SHOW_ADS", -1));
            assertFalse(myPrefs().getBoolean("ENABLE_ADS_BANNER", true));
            assertEquals(100, myPrefs().getInt("PERCENTSHOWADS", -1));
            assertFalse(myPrefs().getBoolean("SHOWADS", true));
        }

        // a new percentage of 0 never shows ads
        myPrefs().edit().putBoolean("SHOWADS", true).apply();
        // SHOWADS is preset true, so the assertion shows that the new percentage 0 turned it off.
        writeCountDocument("{\"percentShowAds\": 0}");
        main.initFirestore();
        idle();
        assertEquals(0, myPrefs().getInt("PERCENTSHOWADS", -1));
        assertFalse(myPrefs().getBoolean("SHOWADS", true));
    }

    @Test
    public void updateCheckRulesNoUpdateAndAlreadyDownloaded() {
        MainActivityNew main = start().get();
        View content = main.findViewById(android.R.id.content);
        String downloaded = main.getString(R.string.tv_update_app_completed);
        FakeAppUpdateManager none = new FakeAppUpdateManager(main);
        main.appUpdateManager = none;
        // A fresh fake reports no update, so no flow starts and no completed message appears.
        none.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(main));
        idle();
        assertFalse(none.isConfirmationDialogVisible());
        assertNull(findText(content, downloaded));

        // downloaded in an earlier run: the check offers the restart at once
        FakeAppUpdateManager done = new FakeAppUpdateManager(main);
        done.setUpdateAvailable(2);
        // The fake is driven to a finished download before the screen sees it. The flow is started
        // on the fake first, because its userAcceptsUpdate applies only while its confirmation is
        // showing.
        done.startUpdateFlowForResult(done.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, main, 3);
        done.userAcceptsUpdate();
        done.downloadStarts();
        done.downloadCompletes();
        main.appUpdateManager = done;
        done.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(main));
        idle();
        assertNotNull(findText(content, downloaded));
    }
}
