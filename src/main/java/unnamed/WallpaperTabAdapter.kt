package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The wallpaper screen's pages in tab order, each with its title. */
class WallpaperTabAdapter(val fragmentManager: FragmentManager) {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, name: String) {
        fragments.add(fragment)
        titles.add(name)
    }

    fun getItem(position: Int): Fragment = fragments[position]
}
