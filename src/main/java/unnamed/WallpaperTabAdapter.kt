package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The wallpaper screen's pages in tab order (the tab titles come from WallpaperTabStrategy). */
class WallpaperTabAdapter(@Suppress("UNUSED_PARAMETER") fragmentManager: FragmentManager) {

    val fragments = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment, @Suppress("UNUSED_PARAMETER") name: String) {
        fragments.add(fragment)
    }

    fun getItem(position: Int): Fragment = fragments[position]
}
