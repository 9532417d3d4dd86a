/*
 * Robolectric tests that drive the PIN-option screens by clicking their views, then check the
 * intents they start, the "MY_PREFS" values they write, the toasts they show and the visibility of
 * their views. The helpers prefs, idle and type come from PasscodeSetupTest. Values written to the
 * preferences earlier in a test are read by activities built later in the same test. Because of
 * this, each scenario commits its setup values before it builds or rebuilds the screen under test.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import static com.dorvetor.smartlockscreen.passcode.activity.PasscodeSetupTest.idle;
import static com.dorvetor.smartlockscreen.passcode.activity.PasscodeSetupTest.prefs;
import static com.dorvetor.smartlockscreen.passcode.activity.PasscodeSetupTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.StyleLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.FingerprintAuthHelper;

/** Issue 10: password management, guide, previews and the lock-style choice. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeOptionsTest {

    /**
     * setup() takes the activity through create, start and resume, so each call reads the
     * preferences as they stand at that moment. The tests rebuild the screen after writing
     * preferences instead of reusing an old instance.
     */
    private static PasswordManagementActivity management() {
        return Robolectric.buildActivity(PasswordManagementActivity.class).setup().get();
    }

    /** Each PIN-type radio opens PIN creation with its length when unset and removes the PIN when set. */
    @Test
    public void pinTypeRadiosCreateOrRemoveTheirPin() {
        // Each row holds the radio id, the preference key and the expected LENGTH_PASSCODE extra.
        // The current-time PIN expects length 2 and the other types expect 4. For example,
        // radioTypePinDay maps to "type_pin_day" with length 4.
        Object[][] cases = {{R.id.radioTypePinCurrentTime, "type_pin_current_time", 2},
                {R.id.radioTypePinDay, "type_pin_day", 4}, {R.id.radioTypePinHour, "type_pin_hour", 4},
                {R.id.radioTypePinMinute, "type_pin_minute", 4}};
        // Each pass has two phases. With the PIN unset, a click starts PIN creation and leaves the
        // radio unchecked. With the PIN set, the radio starts checked and a click clears the
        // stored value.
        for (Object[] c : cases) {
            PasswordManagementActivity pm = management();
            RadioButton radio = pm.findViewById((Integer) c[0]);
            radio.performClick();
            // getNextStartedActivity takes the oldest queued start, so a later call sees the next
            // one. It returns null once the queue is empty, which the temporary-PIN test relies
            // on.
            Intent create = shadowOf(pm).getNextStartedActivity();
            assertEquals(ActivityCreatePasscode.class.getName(), create.getComponent().getClassName());
            assertEquals(c[1], create.getStringExtra("type_pass_code"));
            assertEquals(c[2], create.getIntExtra("LENGTH_PASSCODE", 0));
            assertFalse(radio.isChecked());

            // Any non-empty value marks the PIN as set. commit() writes synchronously, so the
            // activity built on the next line reads it.
            prefs().edit().putString((String) c[1], "12").commit();
            pm = management();
            radio = pm.findViewById((Integer) c[0]);
            assertTrue((String) c[1], radio.isChecked());
            radio.performClick();
            // The "" default makes this pass whether removal writes an empty string or deletes the
            // key.
            assertEquals("", prefs().getString((String) c[1], ""));
            assertFalse(radio.isChecked());
        }
        // The plain current-time radio toggles a boolean rather than starting PIN creation. The
        // defaults passed to the two getBoolean calls are opposite to the expected values, so each
        // assertion fails if the key was never written.
        PasswordManagementActivity pm = management();
        RadioButton currentTime = pm.findViewById(R.id.radioTypeCurrentTime);
        currentTime.performClick();
        assertTrue(prefs().getBoolean("type_current_time", false));
        currentTime.performClick();
        assertFalse(prefs().getBoolean("type_current_time", true));
    }

    /**
     * A temporary PIN uses two keys: "type_pin_temporary" holds the expiry as epoch milliseconds,
     * and "pin_temporary" holds the PIN itself.
     */
    @Test
    public void temporaryPinWithItsExpiry() {
        PasswordManagementActivity pm = management();
        // The expiry is checked against a window from before the click to after it, each end plus
        // one day, so clock movement during the click still passes.
        long before = System.currentTimeMillis();
        pm.findViewById(R.id.radioTypeTemporaryPin).performClick();
        Intent create = shadowOf(pm).getNextStartedActivity();
        assertEquals("type_pin_temporary", create.getStringExtra("type_pass_code"));
        long expiry = prefs().getLong("type_pin_temporary", 0);
        assertTrue(expiry >= before + pm.oneDayMillis && expiry <= System.currentTimeMillis() + pm.oneDayMillis);

        prefs().edit().putString("pin_temporary", "246810").commit();
        pm = management();
        assertTrue(((RadioButton) pm.findViewById(R.id.radioTypeTemporaryPin)).isChecked());
        assertEquals(View.VISIBLE, pm.findViewById(R.id.llTimeExpires).getVisibility());
        TextView expires = pm.findViewById(R.id.tvTimeExpires);
        // The expected text must match exactly, including the two spaces between the time and the
        // year and the default locale's month name.
        SimpleDateFormat shown = new SimpleDateFormat("HH:mm  yyyy MMM dd", Locale.getDefault());
        assertEquals(shown.format(new Date(expiry)), expires.getText().toString());

        // The picker opens on the stored expiry, within its bounds (now to the end of next year): OK keeps it, to the minute.
        expires.performClick();
        // The picker dialog is posted, so the looper must run before getLatestDialog can return
        // it.
        idle(100);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(pm.getString(R.string.tv_change_time_complete), ShadowToast.getTextOfLatestToast());
        // Confirming stores the expiry cut to the whole minute. For example, 1_000_059_999 becomes
        // 16_667 × 60_000 = 1_000_020_000.
        assertEquals(expiry / 60_000 * 60_000, prefs().getLong("type_pin_temporary", 0));

        // Past its expiry the temporary PIN is dropped; a tap on a set one removes it.
        prefs().edit().putLong("type_pin_temporary", System.currentTimeMillis() - 1000).commit();
        // A freshly built screen drops a PIN whose expiry has passed and hides the expiry row as
        // INVISIBLE, which keeps its space, rather than GONE.
        pm = management();
        assertEquals("", prefs().getString("pin_temporary", ""));
        assertEquals(View.INVISIBLE, pm.findViewById(R.id.llTimeExpires).getVisibility());
        // The PIN is written after this screen was built, so the click handler must read the
        // preferences at click time.
        prefs().edit().putString("pin_temporary", "1357").commit();
        pm.findViewById(R.id.radioTypeTemporaryPin).performClick();
        assertEquals("", prefs().getString("pin_temporary", ""));
        // The removal path starts no screen, so the intent queue stays empty.
        assertNull(shadowOf(pm).getNextStartedActivity());
    }

    /** Guide from management shows the combined PIN; its preview accepts only PIN + current hour. */
    @Test
    public void guideThenPreviewOfAPinPlusHour() {
        // The 24-hour setting makes the hour two digits, from 00 to 23, matching the "HH" pattern
        // used below.
        prefs().edit().putString("type_pin_hour", "12").putBoolean("time_format_24h", true).commit();
        PasswordManagementActivity pm = management();
        pm.findViewById(R.id.ivGuidePinHour).performClick();
        Intent toGuide = shadowOf(pm).getNextStartedActivity();
        GuidePassCodeActivity guide = Robolectric.buildActivity(GuidePassCodeActivity.class, toGuide).setup().get();
        String hour = new SimpleDateFormat("HH", Locale.getDefault()).format(new Date());
        // The combined PIN is the stored PIN followed by the current hour, so at 14:xx the text is
        // "=> " plus tv_pin plus ": 1214".
        assertEquals("=> " + guide.getString(R.string.tv_pin) + ": 12" + hour,
                ((TextView) guide.findViewById(R.id.tvPinCombine)).getText().toString());
        guide.findViewById(R.id.tvPreview).performClick();
        Intent toPreview = shadowOf(guide).getNextStartedActivity();
        // MAX_LENGTH 4 is the two-character PIN plus the two hour digits.
        assertEquals(4, toPreview.getIntExtra("MAX_LENGTH", 0));
        // toPreview was taken from the queue before the guide closed, so it can still be used once
        // the guide has finished.
        guide.findViewById(R.id.ivBack).performClick();
        assertTrue(guide.isFinishing());

        // PIN + current time: a 2-character PIN and four time digits fill all six positions.
        prefs().edit().putString("type_pin_current_time", "12").commit();
        // The same management screen is reused, and its click sees the PIN committed just above.
        pm.findViewById(R.id.ivGuidePinCurrentTime).performClick();
        guide = Robolectric.buildActivity(GuidePassCodeActivity.class, shadowOf(pm).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tvPass5).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tvPass6).getVisibility());

        // This preview comes from the hour guide's intent, so it expects the PIN plus the hour,
        // four characters in all.
        PreviewPassCodeActivity preview = Robolectric.buildActivity(PreviewPassCodeActivity.class, toPreview).setup().get();
        assertEquals(View.GONE, preview.findViewById(R.id.ivBiometricLogin).getVisibility());
        // The wrong hour always differs from the real one: "00", or "01" when the current hour is
        // "00".
        String wrongHour = hour.equals("00") ? "01" : "00";
        type(preview, "12" + wrongHour);
        assertFalse(preview.isFinishing());
        // The wrong-entry reset is delayed, and running it empties the entered digits, so
        // enteredCount returns to 0.
        idle(250);
        assertEquals(0, preview.enteredCount);
        // "19" followed by back leaves "1". Typing "2" and the hour then completes "12" plus the
        // hour, and the preview finishes on a correct entry.
        type(preview, "19");
        preview.findViewById(R.id.back_btn).performClick();
        type(preview, "2" + hour);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewFingerprintScansAndWaitsAfterLockout() {
        // The date label uses the pattern "EEE, yyyy MMM dd" in the default locale.
        PreviewFingerprintActivity preview = Robolectric.buildActivity(PreviewFingerprintActivity.class).setup().get();
        assertEquals(new SimpleDateFormat("EEE, yyyy MMM dd").format(new Date()),
                ((TextView) preview.findViewById(R.id.datetime)).getText().toString());
        View scan = preview.findViewById(R.id.img_scan2);
        assertEquals(View.GONE, scan.getVisibility());
        // The test calls the helper's callbacks directly rather than going through a real
        // fingerprint scan.
        FingerprintAuthHelper auth = new FingerprintAuthHelper(preview);
        auth.onAuthenticationFailed();
        assertEquals(View.VISIBLE, scan.getVisibility());
        // The scan image shown after a failed attempt is hidden again within one second of looper
        // time.
        idle(1000);
        assertEquals(View.GONE, scan.getVisibility());
        auth.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "lockout");
        assertEquals(preview.getString(R.string.scan_failed_too_5), ShadowToast.getTextOfLatestToast());
        // 31 seconds of looper time runs past the lockout wait, after which the ready toast
        // appears.
        idle(31_000);
        assertEquals(preview.getString(R.string.identify_ready), ShadowToast.getTextOfLatestToast());
        // The lockout shows toasts but does not close the preview.
        assertFalse(preview.isFinishing());
    }

    @Test
    public void lockStyleChoiceIsStored() {
        StyleLockActivity style = Robolectric.buildActivity(StyleLockActivity.class).setup().get();
        // With no stored choice, the passcode style is the selected one.
        assertTrue(style.findViewById(R.id.imvChoosePassCode).isSelected());
        style.findViewById(R.id.ctlFingerprint).performClick();
        assertTrue(prefs().getBoolean("show_simulation_fingerprint", false));
        // The short idle runs posted work from the click before the screen is rebuilt.
        idle(10);
        style = Robolectric.buildActivity(StyleLockActivity.class).setup().get();
        assertTrue(style.findViewById(R.id.imvChooseFingerprint).isSelected());
        assertFalse(style.findViewById(R.id.imvChoosePassCode).isSelected());
        style.findViewById(R.id.imvChoosePassCode).performClick();
        assertFalse(prefs().getBoolean("show_simulation_fingerprint", true));
        idle(10);
        // The back text finishes the style screen.
        style.findViewById(R.id.tvBack).performClick();
        assertTrue(style.isFinishing());
        idle(10);
    }
}
