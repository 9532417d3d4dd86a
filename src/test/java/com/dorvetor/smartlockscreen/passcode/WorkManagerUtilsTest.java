/*
 * Checks the reset-service worker and the helper that reports pending reset work. The first test
 * runs a test WorkManager with a synchronous executor, enqueues requests shaped like the app's and
 * uses the test driver to make their delay pass. The second calls the worker's doWork directly for
 * each combination of the service_enabled preference, the overlay permission and the list of
 * running services.
 */
package com.dorvetor.smartlockscreen.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerUtilsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Sets the two gates the worker checks before starting the service. The service_enabled
     * preference is written with commit so it is stored before the worker runs, and the overlay
     * permission is set alongside it.
     */
    private void setState(boolean enabled, boolean overlay) {
        app.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("service_enabled", enabled).commit();
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    /** Runs the real worker once; returns the class of the service it started, or null. */
    private String runWorker() throws Exception {
        // The synchronous executor runs doWork on the test thread. The success assertion holds in
        // every case, including runs that start no service. getNextStartedService removes the
        // intent it returns, so each call sees only what this run started.
        ListenableWorker.Result r = TestWorkerBuilder.from(app, WorkManagerUtils.MyWorker.class,
                new SynchronousExecutor()).build().doWork();
        assertEquals(ListenableWorker.Result.success(), r);
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void resetServiceWorkRestartsServiceWhenItComesDue() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        setState(true, true);
        // the request MainActivityNew.startLockService enqueues
        OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(WorkManagerUtils.MyWorker.class)
                .addTag("RESET_SERVICE").setInitialDelay(30L, TimeUnit.MINUTES).build();
        // Before enqueueing, nothing tagged RESET_SERVICE exists and no active work is reported.
        // After enqueueing, the 30-minute delay keeps the request waiting, and waiting work counts
        // as active.
        assertFalse(WorkManagerUtils.hasActiveWork(app));
        WorkManager.getInstance(app).enqueue(req);
        assertTrue(WorkManagerUtils.hasActiveWork(app));
        // Marking the delay as met runs the worker at once on the synchronous executor. It starts
        // MainService, and the finished request no longer counts as active.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(req.getId());
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(WorkManagerUtils.hasActiveWork(app));

        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(WorkManagerUtils.MyWorker.class)
                .addTag("OTHER").setInitialDelay(30L, TimeUnit.MINUTES).build());
        // Pending work under another tag is not counted; only requests tagged RESET_SERVICE are.
        assertFalse(WorkManagerUtils.hasActiveWork(app));
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(WorkManagerUtils.MyWorker.class)
                .addTag("RESET_SERVICE").setInitialDelay(30L, TimeUnit.MINUTES).build());
        assertTrue(WorkManagerUtils.hasActiveWork(app));
        WorkManager.getInstance(app).cancelAllWorkByTag("RESET_SERVICE");
        // Cancelled work counts as inactive.
        assertFalse(WorkManagerUtils.hasActiveWork(app));
    }

    @Test
    public void workerStartsServiceOnlyWhenEnabledAllowedAndNotRunning() throws Exception {
        setState(false, true);
        assertNull(runWorker());
        setState(true, false);
        assertNull(runWorker());
        setState(true, true);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MainService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // The service is enabled and the overlay is allowed, but ActivityManager lists MainService
        // as running, so the worker starts nothing. Clearing that list lets the fourth run start
        // the service.
        assertNull(runWorker());
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.emptyList());
        assertEquals(MainService.class.getName(), runWorker());
    }
}
