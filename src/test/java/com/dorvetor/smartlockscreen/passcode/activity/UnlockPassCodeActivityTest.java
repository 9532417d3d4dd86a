/*
 * Robolectric tests that drive the lock screen activity through its keypad, time-derived PIN
 * options, background sources, clock, fingerprint callbacks and phone-call listener. Each test
 * first commits the password and options into the preferences from the imported prefs helper, then
 * launches a fresh activity, because the settings must already be stored when the activity starts.
 * Key presses go through the imported type helper, and the imported idle helper is called wherever
 * the test waits for delayed work. A second preferences file holds the lock state and unlock
 * counter, which the unlock paths update.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import static com.dorvetor.smartlockscreen.passcode.activity.PasscodeSetupTest.idle;
import static com.dorvetor.smartlockscreen.passcode.activity.PasscodeSetupTest.prefs;
import static com.dorvetor.smartlockscreen.passcode.activity.PasscodeSetupTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.FingerprintAuthHelper;
import unnamed.MyDatabaseHelper;

/** Issue 10: the lock screen's PIN check, time-based PINs, backgrounds, clock and fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class UnlockPassCodeActivityTest {
    /**
     * Set in grant before every test and shared by the helpers that read preferences, assets and
     * files.
     */
    private Application app;

    /**
     * Runs before each test, so every launch starts with overlay drawing allowed and the
     * phone-state and fingerprint permissions granted.
     */
    @Before
    public void grant() {
        app = ApplicationProvider.getApplicationContext();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.USE_FINGERPRINT);
    }

    /**
     * setup() takes a new activity through create, start and resume, so each call reads the
     * preferences committed just before it.
     */
    private static UnlockPassCodeActivity launch() {
        return Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
    }

    /**
     * Formats the current time in the default locale, so at 15:07 "HHmm" gives "1507" and "hh"
     * gives "03", matching the codes the time-based options accept.
     */
    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private SharedPreferences lockPrefs() {
        // Separate preferences file, where the unlock paths record "current_state" and
        // "count_unlock".
        return app.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Typing the stored PIN finishes the lock, sets the state to "unlock", raises the counter from
     * the seeded 5 to 6 and detaches the lock view.
     */
    @Test
    public void storedPinUnlocks() {
        prefs().edit().putString("password", "1234").commit();
        lockPrefs().edit().putInt("count_unlock", 5).putString("current_state", "lock").commit();
        UnlockPassCodeActivity lock = launch();
        // The lock view is attached to a parent while shown; the null parent asserted after unlock
        // shows it was removed.
        assertNotNull(lock.rootView.getParent());
        type(lock.rootView, "1234");
        assertTrue(lock.isFinishing());
        // Right after the PIN is accepted, the application's lastActivity no longer refers to this
        // lock, even before the system destroys it.
        assertNotSame("destroyed before the system destroys it", lock, ((MyApplication) app).lastActivity);
        assertEquals("unlock", lockPrefs().getString("current_state", ""));
        assertEquals(6, lockPrefs().getInt("count_unlock", 0));
        assertNull(lock.rootView.getParent());
        idle(600);
        // No screen is started even after the 600 wait, so unlocking only closes the lock.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A ringing call closes the lock, puts back the screen-off timeout and ends a fingerprint retry wait. */
    @Test
    public void incomingCallClosesTheLock() {
        // Seeds a known timeout of 30,000 so that the value put back after the call can be told
        // apart from the one the lock sets.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
        prefs().edit().putString("password", "1234").commit();
        ActivityController<UnlockPassCodeActivity> controller = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup();
        UnlockPassCodeActivity lock = controller.get();
        // While the lock is up, the screen-off timeout reads 12002.
        assertEquals(12002, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        // A lockout error sent through a helper bound to this activity starts the fingerprint
        // retry wait.
        new FingerprintAuthHelper(lock).onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "lockout");
        // Feeds a ringing state straight into the activity's listener, as the telephony service
        // would.
        lock.phoneListener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");
        assertTrue(lock.isFinishing());
        assertEquals(30_000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertNotSame(lock, ((MyApplication) app).lastActivity);
        controller.destroy();
        idle(31_000);
        // After the same 31,000 wait that makes the fingerprint test show the ready toast, the
        // latest toast is still the lockout one, which shows the call ended the wait.
        assertEquals(lock.getString(R.string.scan_failed_too_5), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Four wrong digits are refused without finishing. After 250 the entry count is back to 0 and
     * the delete key is hidden. Then "99" followed by a long press clears everything, and "125"
     * followed by one tap leaves "12", so the final "34" completes "1234".
     */
    @Test
    public void wrongEntryIsClearedAndDeleteKeysEdit() {
        prefs().edit().putString("password", "1234").commit();
        UnlockPassCodeActivity lock = launch();
        View back = lock.rootView.findViewById(R.id.back_btn);
        type(lock.rootView, "1230");
        assertFalse(lock.isFinishing());
        idle(250);
        assertEquals(0, lock.enteredCount);
        assertEquals(View.GONE, back.getVisibility());

        type(lock.rootView, "99");
        back.performLongClick();
        assertEquals(0, lock.enteredCount);
        type(lock.rootView, "125");
        back.performClick();
        type(lock.rootView, "34");
        assertTrue(lock.isFinishing());
    }

    /** Each time-based option, one at a time; an expired temporary PIN is refused. */
    @Test
    public void eachTimeBasedPinOptionUnlocks() {
        // Columns are: option key, option value (Boolean for a flag, String for a PIN prefix),
        // 24-hour setting, expected prefix, and time pattern. For example, type_pin_hour "55" in
        // 12-hour mode at 15:07 expects "55" + "03" = "5503".
        Object[][] cases = {
                {"type_current_time", Boolean.TRUE, false, "", "hhmm"},
                {"type_current_time", Boolean.TRUE, true, "", "HHmm"},
                {"type_pin_current_time", "12", true, "12", "HHmm"},
                {"type_pin_hour", "55", false, "55", "hh"},
                {"type_pin_hour", "55", true, "55", "HH"},
                {"type_pin_minute", "66", false, "66", "mm"},
                {"type_pin_day", "77", false, "77", "dd"},
                {"pin_temporary", "4321", false, "4321", ""},
        };
        for (Object[] c : cases) {
            // clear() leaves exactly one option on per case. The password 9999 is never typed, so
            // only the time-based code can unlock. The expiry is set a minute ahead, so the
            // temporary PIN is still valid.
            SharedPreferences.Editor e = prefs().edit().clear().putString("password", "9999")
                    .putBoolean("time_format_24h", (Boolean) c[2])
                    .putLong("type_pin_temporary", System.currentTimeMillis() + 60_000);
            // Flag options are stored as true; PIN-prefix options are stored as their string.
            if (c[1] instanceof Boolean) {
                e.putBoolean((String) c[0], true);
            } else {
                e.putString((String) c[0], (String) c[1]);
            }
            e.commit();
            UnlockPassCodeActivity lock = launch();
            // An empty pattern formats to nothing, so the pin_temporary case types just "4321".
            String code = c[3] + now((String) c[4]);
            type(lock.rootView, code);
            // If the formatted time changed after the code was built, the typed code may be stale.
            // Wait for the wrong entry to clear, then type the fresh code.
            if (!lock.isFinishing() && !code.equals(c[3] + now((String) c[4]))) {
                idle(250); // the minute turned while typing: once more
                type(lock.rootView, c[3] + now((String) c[4]));
            }
            assertTrue(c[0] + " " + code, lock.isFinishing());
        }
        // The last case left pin_temporary at "4321". Moving its expiry one second into the past
        // makes the same code fail.
        prefs().edit().putLong("type_pin_temporary", System.currentTimeMillis() - 1000).commit();
        UnlockPassCodeActivity lock = launch();
        type(lock.rootView, "4321");
        assertFalse(lock.isFinishing());
    }

    /**
     * Images are compared by the colour of their top-left pixel only.
     */
    private int firstPixel(Bitmap b) {
        return b.getPixel(0, 0);
    }

    /**
     * Writes a 40×30 PNG of one solid colour into the app's external files directory and returns
     * the file, so a shown image can be matched to its source by colour.
     */
    private File picture(String name, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Top-left pixel of a bundled asset, used as the expected value for asset-backed backgrounds.
     */
    private int asset(String path) throws Exception {
        return firstPixel(BitmapFactory.decodeStream(app.getAssets().open(path)));
    }

    /**
     * Reads the lock image's drawable as a bitmap; the cast requires a BitmapDrawable.
     */
    private int shown(UnlockPassCodeActivity lock) {
        ImageView image = lock.rootView.findViewById(R.id.img_unlock);
        return firstPixel(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    /**
     * Walks the background sources in turn: online path, fallback on a missing file, bundled asset
     * name, device image path, then database rotation. Each step blanks the previous source so the
     * next one can take effect.
     */
    @Test
    public void backgroundFromEachSource() throws Exception {
        prefs().edit().putString("password", "1234")
                .putString("wallpaper_online", picture("online.png", Color.RED).getAbsolutePath()).commit();
        assertEquals(Color.RED, shown(launch()));
        // A path to a file that does not exist makes the lock fall back to the bundled bg3
        // picture.
        prefs().edit().putString("wallpaper_online", "/missing.png").commit();
        assertEquals(asset("imagebackground/bg3.jpg"), shown(launch()));
        // Blanking wallpaper_online with an empty string lets the asset name take over.
        prefs().edit().putString("wallpaper_online", "").putString("imagebackground", "bg1.jpg").commit();
        assertEquals(asset("imagebackground/bg1.jpg"), shown(launch()));
        prefs().edit().putString("imagebackground", "")
                .putString("deviceimagebackground", picture("crop.png", Color.BLUE).getAbsolutePath()).commit();
        assertEquals(Color.BLUE, shown(launch()));

        // Stores one asset URI and one bare file name, so rotation must resolve both forms.
        MyDatabaseHelper db = new MyDatabaseHelper(app);
        db.addWallpaper("file:///android_asset/imagebackground/bg2.jpg");
        db.addWallpaper(picture("auto.png", Color.GREEN).getName());
        prefs().edit().putBoolean("wallpaperautochange", true).putLong("time_auto_wallpaper", 0).commit();
        // Two stored wallpapers give bg2, green, bg2: the rotation wraps after the last entry.
        int[] expected = {asset("imagebackground/bg2.jpg"), Color.GREEN, asset("imagebackground/bg2.jpg")};
        for (int i = 0; i < expected.length; i++) {
            // Resetting the last-change time before each launch makes every launch rotate once.
            prefs().edit().putLong("wallpaper_time_auto_last_change", 0).commit();
            assertEquals("rotation " + i, expected[i], shown(launch()));
            // The stored index after launches 0, 1, 2 is 0, 1, 0, which is the entry just shown.
            assertEquals(i % 2, prefs().getInt("wallpaper_index_auto_change", -1));
        }
    }

    @Test
    public void clockAndDateFollowTheTimeFormat() {
        // TextClock reads the framework clock, which Robolectric fakes: set it to 15:07 today.
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(Calendar.HOUR_OF_DAY, 15);
        afternoon.set(Calendar.MINUTE, 7);
        // Robolectric's fake clock feeds TextClock, so the expected text below is fixed at 15:07.
        SystemClock.setCurrentTimeMillis(afternoon.getTimeInMillis());
        prefs().edit().putString("password", "1234").putBoolean("time_format_24h", true).commit();
        UnlockPassCodeActivity lock = launch();
        // The date label uses the pattern "EEE, yyyy MMM dd" in the default locale.
        assertEquals(new SimpleDateFormat("EEE, yyyy MMM dd").format(new Date()),
                ((TextView) lock.rootView.findViewById(R.id.datetime)).getText().toString());
        TextClock clock = lock.rootView.findViewById(R.id.textClock);
        assertEquals("15:07", clock.getText().toString());
        prefs().edit().putBoolean("time_format_24h", false).commit();
        clock = launch().rootView.findViewById(R.id.textClock);
        // A second launch reads the format flag again: 15:07 becomes "03:07 PM" in 12-hour mode.
        assertEquals("03:07 PM", clock.getText().toString());
    }

    @Test
    public void fingerprintSuccessUnlocksAndLockoutWaits() {
        // Reports fingerprint hardware with one enrolled print, so the lock offers fingerprint
        // login when the app flag is on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        FingerprintManager fm = app.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadowFm = Shadow.extract(fm);
        shadowFm.setIsHardwareDetected(true);
        shadowFm.setDefaultFingerprints(1);
        prefs().edit().putString("password", "1234").putBoolean("app_fingerprint_state", true).commit();
        UnlockPassCodeActivity lock = launch();
        assertEquals(lock.getString(R.string.enter_passcode_fingprint),
                ((TextView) lock.rootView.findViewById(R.id.title_lock)).getText().toString());
        View icon = lock.rootView.findViewById(R.id.ivBiometricLogin);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();

        FingerprintAuthHelper auth = new FingerprintAuthHelper(lock);
        // A single failed read leaves the lock open.
        auth.onAuthenticationFailed();
        assertFalse(lock.isFinishing());
        auth.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "lockout");
        assertEquals(lock.getString(R.string.scan_failed_too_5), ShadowToast.getTextOfLatestToast());
        // The lockout toast is replaced by the ready toast once 31,000 has passed.
        idle(31_000);
        assertEquals(lock.getString(R.string.identify_ready), ShadowToast.getTextOfLatestToast());
        // A successful read unlocks just as a PIN does, writing "unlock" to the lock state.
        auth.onAuthenticationSucceeded(null);
        assertTrue(lock.isFinishing());
        assertEquals("unlock", lockPrefs().getString("current_state", ""));

        // With the app flag off, the fingerprint icon is hidden even though the hardware is still
        // present.
        prefs().edit().putBoolean("app_fingerprint_state", false).commit();
        assertEquals(View.GONE, launch().rootView.findViewById(R.id.ivBiometricLogin).getVisibility());
    }
}
