/*
 * Sets each tab's custom view from a title through WallpaperActivity.createTabView; position 3,
 * for example, takes categories[2].categoryName. Positions beyond categories.size would throw, so
 * the pager can have at most categories.size + 1 pages.
 */
package unnamed

import com.dorvetor.smartlockscreen.passcode.R
import com.dorvetor.smartlockscreen.passcode.wallpaper.CategoryWallpaper
import com.dorvetor.smartlockscreen.passcode.wallpaper.WallpaperActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab 0 is the offline tab; tab i + 1 is named after category i. */
class WallpaperTabStrategy(
    private val activity: WallpaperActivity,
    private val categories: List<CategoryWallpaper>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = activity.createTabView(
            if (position == 0) activity.getString(R.string.offline) else categories[position - 1].categoryName
        )
    }
}
