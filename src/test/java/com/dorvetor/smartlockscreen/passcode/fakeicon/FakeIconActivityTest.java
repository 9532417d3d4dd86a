/*
 * Robolectric tests for the fake-icon picker: its grid of eight launcher entries, which cell is
 * marked, which launcher components the package manager reports as enabled, and that the enabled
 * entry resolves for the launcher and leads on to the language screen. ENTRIES is kept in grid
 * order, so grid position i must match ENTRIES[i] for the enable checks to hold. grid() builds a
 * new picker activity each time, which is how the tests check that a choice is remembered.
 */
package com.dorvetor.smartlockscreen.passcode.fakeicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;
import com.dorvetor.smartlockscreen.passcode.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Fake icons: a choice enables its launcher entry only, is remembered, and the entry opens the app. */
@RunWith(RobolectricTestRunner.class)
public class FakeIconActivityTest {
    /**
     * Index 0 is the default entry, marked when nothing has been chosen. Index 3 and index 7 are
     * the cells the tests tap.
     */
    private static final Class<?>[] ENTRIES = {SplashActivity.class, FakeMusicActivity.class, FakeVideoActivity.class,
            FakeClockActivity.class, FakeMailActivity.class, FakeWeatherActivity.class, FakeCameraActivity.class,
            FakeCallsActivity.class};
    private final Application app = ApplicationProvider.getApplicationContext();
    private final PackageManager pm = app.getPackageManager();

    /**
     * Idles the main looper after setup so the adapter has bound its cells before positions are
     * looked up.
     */
    private static RecyclerView grid() {
        RecyclerView grid = Robolectric.buildActivity(FakeIconActivity.class).setup().get().findViewById(R.id.rvIcon);
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    /**
     * The chosen entry must be explicitly ENABLED and every other entry explicitly DISABLED; a
     * component left in its default state fails.
     */
    private void assertOnlyEnabled(int chosen) {
        for (int i = 0; i < ENTRIES.length; i++) {
            assertEquals(ENTRIES[i].getSimpleName(), i == chosen ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(app, ENTRIES[i])));
        }
    }

    /** The marked cell, once the list's diff (worked out off the main thread) is shown. */
    private static int selectedCell(RecyclerView grid) throws InterruptedException {
        // Fifty rounds of 20 ms main-looper time plus 10 ms real sleep come to about 1 s of looper
        // time and 0.5 s of real time. This lets the off-thread diff finish and post its result.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        int selected = -1;
        // Requires every position to have a bound holder. The assertion inside fails if a second
        // visible mark is found.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivSelected).getVisibility() == View.VISIBLE) {
                assertEquals("one mark only", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void choosingAnIconEnablesOnlyItsEntryAndIsRemembered() throws Exception {
        RecyclerView grid = grid();
        // Eight cells, with cell 0 marked before any choice.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(0, selectedCell(grid));

        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertOnlyEnabled(3);
        assertEquals(3, selectedCell(grid));
        // A freshly built picker marks cell 3 again, which shows the choice was saved.
        assertEquals(3, selectedCell(grid()));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOnlyEnabled(0);
    }

    @Test
    public void theEnabledAliasOpensTheApp() {
        // Position 7 corresponds to FakeCallsActivity in ENTRIES.
        grid().findViewHolderForAdapterPosition(7).itemView.performClick();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = pm.queryIntentActivities(launcher, 0);
        // Only one launcher entry of the package resolves: the alias FakeCallsActivity, which
        // points at RealIconActivity and carries the calls label.
        assertEquals(1, entries.size());
        assertEquals(FakeCallsActivity.class.getName(), entries.get(0).activityInfo.name);
        assertEquals(RealIconActivity.class.getName(), entries.get(0).activityInfo.targetActivity);
        assertEquals(app.getString(R.string.tv_call), entries.get(0).loadLabel(pm).toString());

        // Starts the real activity with an intent naming the alias, as a launcher tap would.
        launcher.setComponent(new ComponentName(app, FakeCallsActivity.class));
        Robolectric.buildActivity(RealIconActivity.class, launcher).setup();
        Intent next = null;
        // Polls up to 100 times, 100 ms of looper time each, until a started activity appears.
        for (int t = 0; t < 100 && next == null; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }
}
