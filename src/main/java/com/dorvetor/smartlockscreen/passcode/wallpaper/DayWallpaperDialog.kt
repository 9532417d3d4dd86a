/*
 * Builds a single-choice dialog of seven fixed intervals whose labels line up, index by index,
 * with TIMES. On opening, the entry equal to the stored value is checked. Choosing an entry writes
 * its milliseconds, asks an AutoChangeWallpaperActivity host to refresh its time text and closes
 * the dialog.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorvetor.smartlockscreen.passcode.R

/**
 * Choice of the auto-change interval, stored in MY_PREFS as time_auto_wallpaper (milliseconds,
 * default 10 minutes), which the unlock screen reads.
 */
class DayWallpaperDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefs = requireContext().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
        val current = prefs.getLong("time_auto_wallpaper", 10 * 60 * 1000L)
        val labels = arrayOf(
            "1 " + getString(R.string.tv_minute),
            "5 " + getString(R.string.tv_minutes),
            "10 " + getString(R.string.tv_minutes),
            "30 " + getString(R.string.tv_minutes),
            "1 " + getString(R.string.tv_hour),
            "6 " + getString(R.string.tv_hours),
            "1 " + getString(R.string.text_inapp_day)
        )
        // indexOf returns -1 when the stored value is not one of TIMES, and then no entry starts
        // checked. The default of 600000 matches index 2, the 10-minute label.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.tv_change_wallpaper_after)
            .setSingleChoiceItems(labels, TIMES.indexOf(current)) { dialog, which ->
                prefs.edit().putLong("time_auto_wallpaper", TIMES[which]).apply()
                (activity as? AutoChangeWallpaperActivity)?.updateTimeText()
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        /**
         * Each value is the label's length in milliseconds; for example, 30 minutes is 30 × 60000
         * = 1800000.
         */
        val TIMES = longArrayOf(60000L, 300000L, 600000L, 1800000L, 3600000L, 21600000L, 86400000L)
    }
}
