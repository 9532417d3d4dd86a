/*
 * Robolectric test that launches each of two opener screens and checks that each one immediately
 * starts SimpleImageActivity with fragment index 2. It then builds that viewer from the captured
 * intent and waits for the fragment's image view to receive a drawable. Because the drawable does
 * not arrive synchronously, the wait alternates main-looper time with real sleeps, up to a fixed
 * limit.
 */
package com.dorvetor.smartlockscreen.passcode.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.smartlockscreen.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.SimpleImageFragment;

/** The gallery screens: both openers show the image viewer on picture 2 of the bundled backgrounds. */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void openersShowTheViewerWithItsPicture() throws Exception {
        // Both openers go through the same checks; the raw Class array holds only Activity
        // subclasses.
        for (Class<? extends Activity> opener : new Class[]{GalleryBackground.class, MainActivity.class}) {
            Robolectric.buildActivity(opener).setup();
            // Takes the viewer intent off the started-activity queue, so the next round sees only
            // its own opener's start.
            Intent viewer = shadowOf(app).getNextStartedActivity();
            assertEquals(SimpleImageActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(2, viewer.getIntExtra(SimpleImageFragment.FRAGMENT_INDEX, -1));

            SimpleImageActivity activity = Robolectric.buildActivity(SimpleImageActivity.class, viewer).setup().get();
            // The viewer adds its fragment under the tag "SimpleImageFragment".
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("SimpleImageFragment");
            assertTrue(fragment instanceof SimpleImageFragment);
            ImageView image = fragment.requireView().findViewById(R.id.image);
            // Up to 100 rounds of 50 ms looper time plus 20 ms real sleep: about 5 s of looper
            // time and 2 s of real time before giving up.
            for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertNotNull(opener.getSimpleName(), image.getDrawable());
        }
    }
}
