package com.dorvetor.smartlockscreen.passcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as a tap on its launcher icon would, runs the main looper and follows each screen it opens. */
final class AppStarter {
    private AppStarter() {
    }

    /** Returns the simple names of the activities shown, in order, within {@code millis} of looper time. */
    static List<String> launch(long millis, boolean print) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> screens = new ArrayList<>();
        show(intent, screens, print);
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    show(next, screens, print);
                }
            }
        }
        return screens;
    }

    private static void show(Intent intent, List<String> screens, boolean print) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(type, intent).setup();
        screens.add(type.getSimpleName());
        if (print) {
            System.out.println("screen: " + type.getSimpleName());
        }
    }
}
