/*
 * Checks whether any work tagged with OverlayMonitorWorker's tag is queued or running, and defines
 * a Worker that starts MainService when a saved flag enables it and overlay drawing is allowed.
 * hasActiveWork blocks the calling thread until the WorkManager query returns. MyWorker reads its
 * flag from its own preference file and looks through the running services before it starts
 * anything.
 */
package com.dorvetor.smartlockscreen.passcode

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.OverlayMonitorWorker

object WorkManagerUtils {
    /**
     * Kiểm tra xem có công việc nào trong queue đang chờ hoặc đang chạy hay không
     */
    @JvmStatic
    fun hasActiveWork(context: Context): Boolean {
        val instance = WorkManager.getInstance(context)
        // Lấy tất cả các công việc của OverlayMonitorWorker
        val future =
            instance.getWorkInfosByTag(OverlayMonitorWorker.Companion.WORK_TAG)
        try {
            // get() blocks until the tag query finishes; if the query fails or is interrupted, the
            // catch below swallows it and the method returns false.
            val workInfos = future!!.get()
            for (info in workInfos) {
                // Trả về true nếu có bất kỳ công việc nào đang xếp hàng hoặc đang chạy
                if (info.state == WorkInfo.State.ENQUEUED || info.state == WorkInfo.State.RUNNING) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Every return in doWork reports success, so WorkManager never schedules a retry, even when
     * the service was not started.
     */
    class MyWorker(private val context: Context, params: WorkerParameters) :
        Worker(context, params) {
        override fun doWork(): Result {
            val pref = context.getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE)

            val enabled = pref.getBoolean("service_enabled", false)
            val allowOverlayPermission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context) else true
            // The flag is false when the key is missing. Below API 23 the overlay permission
            // counts as granted.
            if (!enabled || !allowOverlayPermission) return Result.success()
            val serviceClass = MainService::class.java

            // --- KIỂM TRA: Nếu Service đang sống, không gọi start ---
            var isServiceRunning = false
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A service counts as running only when its component class name equals MainService's
            // full class name.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    isServiceRunning = true
                    break
                }
            }
            if (isServiceRunning) return Result.success()
            val serviceIntent = Intent(context, serviceClass)
            try {
                context.startService(serviceIntent)
            } catch (e: Exception) {
                // startService can throw on Android O and later while the app is in the
                // background, so the fallback asks for a foreground start instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            }

            return Result.success()
        }
    }
}
