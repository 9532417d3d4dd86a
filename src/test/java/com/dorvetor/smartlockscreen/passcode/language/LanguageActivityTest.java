/*
 * Robolectric tests for the language picker: list order and marking, the delay before Save
 * appears, where saving leads on the first and on later saves, Back leaving without saving, and
 * the layout direction of the next screen for right-to-left languages. Tests share the MY_PREFS
 * preferences and the started-activity queue through Grants, and set which permissions are granted
 * with Grants.set before opening the picker. Because the chosen language is process-wide, tearDown
 * restores the default Locale and empties the app locales after each test.
 */
package com.dorvetor.smartlockscreen.passcode.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.dorvetor.smartlockscreen.passcode.permission.Grants;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import unnamed.LanguageItem;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Captured when the test instance is created, before the test body can change the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        // The app language is process-wide (Locale default, app locales): give the next test its own.
        Locale.setDefault(locale);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    private static LanguageActivity open() {
        return Robolectric.buildActivity(LanguageActivity.class).setup().get();
    }

    /**
     * Advances the main looper's fake clock by the given milliseconds, running any work that falls
     * due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the row of {@code code} in the list, as a user does. */
    private static View tapRow(LanguageActivity activity, String code) {
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        int position = 0;
        while (!activity.adapterLanguage.items.get(position).code.equals(code)) {
            position++;
        }
        // Scrolling first makes sure the target row has a holder to click.
        list.scrollToPosition(position);
        idle(10);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits out the loading time, then taps Save. */
    private static void save(LanguageActivity activity) {
        // 4000 is past the loading time: another test finds Save hidden at 3900 and shown by 4100.
        idle(4000);
        activity.findViewById(R.id.ivSave).performClick();
    }

    @Test
    public void listShowsSystemDefaultFirstAndMarksTheSelection() {
        // With nothing saved, the first row is the system-default entry, and it is the one marked.
        LanguageItem first = open().adapterLanguage.items.get(0);
        assertEquals("", first.code);
        assertEquals("System default", first.name);
        assertTrue("nothing saved: system default marked", first.selected);

        // A saved "it" marks that row and no other.
        Grants.prefs().edit().putString("language_code", "it").commit();
        LanguageActivity activity = open();
        for (LanguageItem item : activity.adapterLanguage.items) {
            assertEquals(item.code, item.code.equals("it"), item.selected);
        }
        // Tapping "de" marks its row and shows its native name, but the saved code stays "it"
        // until Save is pressed.
        View row = tapRow(activity, "de");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivSelected).getVisibility());
        assertEquals("Deutsch", ((android.widget.TextView) row.findViewById(R.id.tvLanguageName)).getText().toString());
        assertFalse(activity.adapterLanguage.items.get(activity.adapterLanguage.items.size() - 1).selected);
        assertEquals("it", Grants.prefs().getString("language_code", null));
    }

    @Test
    public void saveShowsAfterLoadingAndFirstSaveWalksMissingPermissions() {
        // All three checked permissions are refused, so the first save must lead to the permission
        // screen.
        Grants.set(false, false, false);
        LanguageActivity activity = open();
        View saveButton = activity.findViewById(R.id.ivSave);
        // Save stays hidden at 3900 and is shown by 4100, with the loading view gone.
        idle(3900);
        assertEquals(View.GONE, saveButton.getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, saveButton.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivLoading).getVisibility());

        tapRow(activity, "it");
        // The first save stores the code, sets FIRST_OPEN_LANGUAGE, opens the permission screen
        // and finishes the picker.
        saveButton.performClick();
        assertEquals("it", Grants.prefs().getString("language_code", null));
        assertTrue(Grants.prefs().getBoolean("FIRST_OPEN_LANGUAGE", false));
        assertEquals("PermissionSettingActivity", Grants.next());
        assertTrue(activity.isFinishing());

        // Clearing the preferences resets FIRST_OPEN_LANGUAGE, so this is again a first save. With
        // every permission granted, it leads to MainActivityNew.
        Grants.prefs().edit().clear().commit();
        Grants.set(true, true, true);
        save(open());
        assertEquals("nothing missing: main screen", "MainActivityNew", Grants.next());
    }

    @Test
    public void laterSavePostsResetThatRecreatesMainScreen() {
        Grants.set(true, true, true);
        // FIRST_OPEN_LANGUAGE already set makes this a later save.
        Grants.prefs().edit().putBoolean("FIRST_OPEN_LANGUAGE", true).commit();
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext());
        ActivityController<MainActivityNew> main = Robolectric.buildActivity(MainActivityNew.class).setup();
        MainActivityNew before = main.get();
        // Discards whatever setting up the main screen started, so the final null check sees only
        // what the save started.
        Grants.next();
        LanguageActivity activity = open();
        tapRow(activity, "de");
        save(activity);
        idle(100);
        assertEquals("de", Grants.prefs().getString("language_code", null));
        assertTrue(activity.isFinishing());
        // The controller now holds a new main activity and the old one is destroyed: the save
        // recreated the main screen without starting a new one.
        assertNotSame(before, main.get());
        assertTrue(before.isDestroyed());
        assertNull(Grants.next());
    }

    @Test
    public void backLeavesWithoutSaving() {
        LanguageActivity activity = open();
        tapRow(activity, "it");
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());

        LanguageActivity second = open();
        tapRow(second, "de");
        idle(4000);
        second.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(second.isFinishing());

        assertFalse(Grants.prefs().contains("language_code"));
        assertFalse(Grants.prefs().contains("FIRST_OPEN_LANGUAGE"));
        assertNull(Grants.next());
    }

    @Test
    public void rtlLanguageLaysNextScreensOutRightToLeft() {
        Grants.set(false, false, false);
        // Arabic and Hebrew ("ar", "iw") must lay out right to left; German ("de") left to right.
        String[] codes = {"ar", "de", "iw"};
        int[] directions = {View.LAYOUT_DIRECTION_RTL, View.LAYOUT_DIRECTION_LTR, View.LAYOUT_DIRECTION_RTL};
        for (int i = 0; i < codes.length; i++) {
            LanguageActivity activity = open();
            tapRow(activity, codes[i]);
            save(activity);
            // The next screen is taken from the picker's own started-activity record and built
            // with that intent, so it starts under the language just saved.
            Intent next = shadowOf(activity).getNextStartedActivity();
            PermissionSettingActivity shown = Robolectric.buildActivity(PermissionSettingActivity.class, next).setup().get();
            assertEquals(codes[i], directions[i], shown.getWindow().getDecorView().getLayoutDirection());
            // Removing the flag makes the next round a first save again, so it also leads to the
            // permission screen.
            Grants.prefs().edit().remove("FIRST_OPEN_LANGUAGE").commit();
        }
    }
}
