/*
 * Shared keypad helpers plus Robolectric tests of the PIN creation flow. ActivityCreatePasscode
 * collects digits and hands them to ActivityPasscodeConfirm as "new_password", then finishes. The
 * confirm screen compares the second entry and stores the PIN under a "MY_PREFS" key chosen by the
 * "type_pass_code" extra. ActivityPasscodeOld checks the stored "password" before opening
 * PasswordManagementActivity, which can restart creation. The static helpers are package-visible
 * so PasscodeOptionsTest can reuse them.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 10: create and confirm a PIN, change it through the old-PIN screen. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeSetupTest {
    /**
     * The array is indexed by digit value, so KEYS[3] is three_btn. The order must stay 0 to 9 for
     * type() to press the right key.
     */
    static final int[] KEYS = {R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn,
            R.id.five_btn, R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn};

    /**
     * "MY_PREFS" is the preferences file the PIN screens read and write.
     */
    static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * idleFor advances the main looper's clock by ms and runs every task that falls due in that
     * span, including delayed posts.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Presses the keypad keys of {@code digits} on {@code root}, then lets the 80 ms check run. */
    static void type(View root, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' maps '7' to 7. A non-digit character gives an index outside 0 to 9 and
            // throws.
            root.findViewById(KEYS[c - '0']).performClick();
        }
        idle(100);
    }

    static void type(Activity a, String digits) {
        // Searching from the decor view reaches the keypad wherever it sits in the layout.
        type(a.getWindow().getDecorView(), digits);
    }

    static Intent intent(Class<?> cls) {
        return new Intent(ApplicationProvider.getApplicationContext(), cls);
    }

    @Test
    public void createThenConfirmSavesOnlyAMatchingPin() {
        // With no LENGTH_PASSCODE extra, six digits complete the entry and move straight on to the
        // confirm screen.
        ActivityCreatePasscode create = Robolectric.buildActivity(ActivityCreatePasscode.class,
                intent(ActivityCreatePasscode.class).putExtra("type_pass_code", "type_create_pin_first")).setup().get();
        type(create, "123456");
        Intent toConfirm = shadowOf(create).getNextStartedActivity();
        assertEquals(ActivityPasscodeConfirm.class.getName(), toConfirm.getComponent().getClassName());
        assertEquals("123456", toConfirm.getStringExtra("new_password"));
        assertTrue(create.isFinishing());

        ActivityPasscodeConfirm confirm = Robolectric.buildActivity(ActivityPasscodeConfirm.class, toConfirm).setup().get();
        // A one-digit mismatch shows the error toast and saves nothing.
        type(confirm, "123450");
        assertEquals(confirm.getString(R.string.error_password), ShadowToast.getTextOfLatestToast());
        // After the delayed reset, the empty entry shows cancel instead of back.
        idle(250);
        assertEquals(View.GONE, confirm.findViewById(R.id.back_btn).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.cancel_btn).getVisibility());
        assertEquals("", prefs().getString("password", ""));
        assertFalse(confirm.isFinishing());

        type(confirm, "123456");
        assertEquals("123456", prefs().getString("password", ""));
        assertEquals(confirm.getString(R.string.change_password_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertEquals(PasswordManagementActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // A successful save of the main PIN also turns on "service_enabled", which lives in a
        // separate preferences file.
        assertTrue(confirm.getSharedPreferences("com.smart.app.lockscreen_preferences", 0)
                .getBoolean("service_enabled", false));
    }

    @Test
    public void changePinThroughOldPinScreen() {
        // The old screen judges the entry once as many digits as the stored PIN has been typed:
        // "1235" fails and "1234" passes.
        prefs().edit().putString("password", "1234").commit();
        ActivityPasscodeOld old = Robolectric.buildActivity(ActivityPasscodeOld.class).setup().get();
        type(old, "1235");
        assertEquals(old.getString(R.string.error_password), ShadowToast.getTextOfLatestToast());
        assertFalse(old.isFinishing());
        idle(250);
        type(old, "1234");
        assertTrue(old.isFinishing());
        Intent toManagement = shadowOf(old).getNextStartedActivity();
        assertEquals(PasswordManagementActivity.class.getName(), toManagement.getComponent().getClassName());

        PasswordManagementActivity pm = Robolectric.buildActivity(PasswordManagementActivity.class, toManagement).setup().get();
        pm.findViewById(R.id.flChangePasscode).performClick();
        Intent toCreate = shadowOf(pm).getNextStartedActivity();
        // Changing the main PIN asks for six digits.
        assertEquals(6, toCreate.getIntExtra("LENGTH_PASSCODE", 0));
        ActivityCreatePasscode create = Robolectric.buildActivity(ActivityCreatePasscode.class, toCreate).setup().get();
        type(create, "987650");
        ActivityPasscodeConfirm confirm = Robolectric.buildActivity(ActivityPasscodeConfirm.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        type(confirm, "987650");
        assertEquals("987650", prefs().getString("password", ""));
    }

    /** Delete and long-press clear on each keypad of the setup screens, and Next with a short secondary PIN. */
    @Test
    public void deleteClearAndShortSecondaryPin() {
        // A length of 4 with the pin-hour type lets Next send a shorter PIN, as shown below.
        ActivityCreatePasscode create = Robolectric.buildActivity(ActivityCreatePasscode.class,
                intent(ActivityCreatePasscode.class).putExtra("LENGTH_PASSCODE", 4)
                        .putExtra("type_pass_code", "type_pin_hour")).setup().get();
        View next = create.findViewById(R.id.tvNext);
        assertEquals(View.INVISIBLE, next.getVisibility());
        // "129" followed by back leaves "12". Next is then visible and forwards "12" even though
        // the length is 4.
        type(create, "129");
        create.findViewById(R.id.back_btn).performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        Intent toConfirm = shadowOf(create).getNextStartedActivity();
        assertEquals("12", toConfirm.getStringExtra("new_password"));

        ActivityPasscodeConfirm confirm = Robolectric.buildActivity(ActivityPasscodeConfirm.class, toConfirm).setup().get();
        View back = confirm.findViewById(R.id.back_btn);
        // A long press on back clears the whole entry, and back becomes GONE because nothing is
        // left to delete.
        type(confirm, "1");
        back.performLongClick();
        assertEquals(View.GONE, back.getVisibility());
        // "1" followed by back empties the entry. "12" then matches and is stored under
        // "type_pin_hour", and the guide opens with the PIN in the "PASSCODE" extra.
        type(confirm, "1");
        back.performClick();
        type(confirm, "12");
        assertEquals("12", prefs().getString("type_pin_hour", ""));
        Intent guide = shadowOf(confirm).getNextStartedActivity();
        assertEquals(GuidePassCodeActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("12", guide.getStringExtra("PASSCODE"));

        prefs().edit().putString("password", "5678").commit();
        ActivityPasscodeOld old = Robolectric.buildActivity(ActivityPasscodeOld.class).setup().get();
        // "56" is cleared by the long press, and "59" followed by back leaves "5". Typing "678"
        // then completes "5678", which matches the stored PIN.
        type(old, "56");
        old.findViewById(R.id.back_btn).performLongClick();
        type(old, "59");
        old.findViewById(R.id.back_btn).performClick();
        type(old, "678");
        assertTrue(old.isFinishing());
    }

    /** Confirm stores each secondary PIN type under the key the lock screen reads. */
    @Test
    public void confirmStoresEachTypeUnderItsKey() {
        // Each pair maps a type extra to its storage key. The temporary PIN goes to
        // "pin_temporary" because "type_pin_temporary" holds its expiry time.
        String[][] cases = {{"type_pin_day", "type_pin_day"}, {"type_pin_minute", "type_pin_minute"},
                {"type_pin_current_time", "type_pin_current_time"}, {"type_pin_temporary", "pin_temporary"}};
        for (String[] c : cases) {
            ActivityPasscodeConfirm confirm = Robolectric.buildActivity(ActivityPasscodeConfirm.class,
                    intent(ActivityPasscodeConfirm.class).putExtra("new_password", "4455")
                            .putExtra("type_pass_code", c[0])).setup().get();
            type(confirm, "4455");
            assertEquals(c[0], "4455", prefs().getString(c[1], ""));
            // Secondary PIN types never overwrite the main "password".
            assertEquals(c[0], "", prefs().getString("password", ""));
            assertTrue(confirm.isFinishing());
        }
    }
}
