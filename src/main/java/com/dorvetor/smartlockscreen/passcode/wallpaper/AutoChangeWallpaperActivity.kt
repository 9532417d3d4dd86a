/*
 * Shows the wallpapers used for automatic changes in a three-column grid, with drag and swipe
 * handlers, the auto-change and random switches, and the interval label, all read from "MY_PREFS".
 * onResume loads the paths from the database off the main thread and gives them to the adapter.
 * onPause writes each path's grid position back as INDEX_WALLPAPER in the background, and
 * onDestroy closes the connection under the same lock those writes take. adapterWallpaper is
 * lateinit, so initViews must have run before onResume or onPause use it.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.dorvetor.smartlockscreen.passcode.BaseActivityNew
import com.dorvetor.smartlockscreen.passcode.R
import com.dorvetor.smartlockscreen.passcode.databinding.ActivityAutoChangeWallpaperBinding
import unnamed.MyDatabaseHelper
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication
import unnamed.BannerHelper
import unnamed.AdManager
import unnamed.ClickDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoChangeWallpaperActivity : BaseActivityNew<ActivityAutoChangeWallpaperBinding>() {
    /**
     * One helper serves the reads in onResume, the writes in onPause and the close in onDestroy.
     * It is also the lock object that keeps the last two apart.
     */
    private val databaseHelper: MyDatabaseHelper = MyDatabaseHelper(this)
    private lateinit var adapterWallpaper: WallpaperAdapter

    override fun createBinding(): ActivityAutoChangeWallpaperBinding {
        return ActivityAutoChangeWallpaperBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.llChangeTimeAuto.setOnClickListener {
            DayWallpaperDialog().show(supportFragmentManager, DayWallpaperDialog::class.simpleName)
        }
        binding.floatingAdd.setOnClickListener {
            Constant.isChange = false
            startActivity(Intent(this, WallpaperActivity::class.java).putExtra("FROM_AUTO", true))
        }
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The tap is handed to ClickDispatcher with code 8. This screen only reads
        // "wallpaperautochange" (in initViews) and never writes it.
        binding.ctlSwitchAuto.setOnClickListener {
            ClickDispatcher(this, 8).onClick(it)
        }
        binding.ctlSwitchRandom.setOnClickListener {
            // The switch is flipped first and then its new state is saved, so the stored
            // "wallpaper_random" is the state just shown. apply() writes asynchronously.
            binding.switchRandom.setChecked(!binding.switchRandom.isChecked)
            MyApplication.getInstance().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("wallpaper_random", binding.switchRandom.isChecked).apply()
        }
    }

    override fun initViews() {
        // The move and swipe handlers are combined into one callback. The same ItemTouchHelper
        // instance goes to the adapter and is attached to rvWallpaper below.
        val itemTouch = WallpaperAdapter.MoveHandler(this)
        val swipeHelper = WallpaperAdapter.SwipeHandler(this)
        val callback = WallpaperAdapter.ItemTouchCallback(itemTouch, swipeHelper)
        val itemTouchHelper = ItemTouchHelper(callback)

        adapterWallpaper = WallpaperAdapter(itemTouchHelper,
            WallpaperAdapter.ItemClickHandler(this),
            WallpaperAdapter.ItemLongClickHandler(this)
        )
        itemTouchHelper.attachToRecyclerView(binding.rvWallpaper)
        binding.rvWallpaper.setLayoutManager(GridLayoutManager(this, 3))
        binding.rvWallpaper.setAdapter(adapterWallpaper)

        updateTimeText()
        // Both switches start from "MY_PREFS" and default to off when their key has never been
        // saved.
        binding.switchAuto.setChecked(
            MyApplication.getInstance().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getBoolean(
                "wallpaperautochange", false
            )
        )
        binding.switchRandom.setChecked(
            MyApplication.getInstance().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getBoolean(
                "wallpaper_random", false
            )
        )
        BannerHelper.loadBanner(this, binding.adContainerView)
    }

    override fun onBackAction() {
        AdManager.getInstance().showAd(this, object : AdManager.Callback {
            override fun onAdDismissed() {
            }

            override fun onAdShown() {
            }
        })
        // finish() runs as soon as showAd returns, not from either callback, and both callbacks
        // are empty.
        finish()
    }


    /**
     * Maps the stored interval in milliseconds to a label. Only seven exact values have a text,
     * and any other value leaves tvTimeSelected as it was.
     */
    fun updateTimeText() {
        val sharedPreferences = MyApplication.getInstance()
            .getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
        // The default is 10 × 60 × 1000 = 600000 ms, so with nothing saved the "10 minutes" branch
        // is chosen.
        val time = sharedPreferences.getLong("time_auto_wallpaper", (10 * 60 * 1000).toLong())
        // Each branch divides by minute or hour units: 300000 = 5 × 60000 gives "5 minutes",
        // 21600000 = 6 × 3600000 gives "6 hours", and 86400000 is 24 hours, shown as 1 day.
        if (time == 60000L) {
            binding.tvTimeSelected.setText(
                getString(R.string.tv_after) + " 1 " + getString(
                    R.string.tv_minute
                )
            )
        } else if (time == 300000L) {
            binding.tvTimeSelected.setText(
                getString(R.string.tv_after) + " 5 " + getString(
                    R.string.tv_minutes
                )
            )
        } else if (time == 600000L) {
            binding.tvTimeSelected.setText(
                getString(R.string.tv_after) + " 10 " + getString(
                    R.string.tv_minutes
                )
            )
        } else if (time == 1800000L) {
            binding.tvTimeSelected.setText(
                getString(R.string.tv_after) + " 30 " + getString(
                    R.string.tv_minutes
                )
            )
        } else if (time == 3600000L) {
            binding.tvTimeSelected.setText(
                getString(R.string.tv_after) + " 1 " + getString(
                    R.string.tv_hour
                )
            )
        } else if (time == 21600000L) {
            binding.tvTimeSelected.setText(
                getString(R.string.tv_after) + " 6 " + getString(
                    R.string.tv_hours
                )
            )
        } else if (time == 86400000L) {
            binding.tvTimeSelected.setText(
                getString(R.string.tv_after) + " 1 " + getString(
                    R.string.text_inapp_day
                )
            )
        }
    }

    override fun onDestroy() {
        val db = databaseHelper.getWritableDatabase()
        if (db != null && db.isOpen()) {
            synchronized(databaseHelper) { db.close() }
        }
        super.onDestroy()
    }

    override fun onPause() {
        try {
            // The paths are copied on the main thread before launch, so the background loop works
            // on a fixed list even if the adapter changes afterwards.
            val list = adapterWallpaper.paths.toList()

            // This scope is not tied to the activity's lifecycle, so the loop may still be running
            // after onDestroy has started.
            CoroutineScope(Dispatchers.IO).launch {
                // The list position becomes INDEX_WALLPAPER. For example, [a, b, c] stores a=0,
                // b=1, c=2. Rows are matched by PATH_WALLPAPER, so a path with no row changes
                // nothing. A path listed twice, at positions 0 and 2, ends with 2 because the
                // later update wins.
                list.forEachIndexed { index, s ->

                    Log.e("HNV123", "pressBack: " + index +"___" +s)

                    Log.i(databaseHelper.tag, "MyDatabaseHelper.updateWallpaper ... " + s + " _____ " + index)
                    val db = databaseHelper.getWritableDatabase()
                    val values = ContentValues()
                    values.put("INDEX_WALLPAPER", index)
                    // The update is skipped once the connection is closed, as onDestroy may
                    // already have closed it; the lock keeps it from closing between check and update.
                    synchronized(databaseHelper) {
                        if (db.isOpen()) {
                            db.update("WALLPAPER", values, "PATH_WALLPAPER = ?", arrayOf<String>(s))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This catch sees only the copy and the launch; an exception thrown inside the
            // coroutine does not reach it.
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The database is read on the IO dispatcher and setPaths runs back on the main thread.
        // Reloading on every resume makes the grid match the database each time the screen returns
        // to the front. The job is cancelled with the activity.
        lifecycleScope.launch {
            val lt = withContext(Dispatchers.IO) { databaseHelper.getWallpapers()}
            adapterWallpaper.setPaths(lt)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
