package unnamed

import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvetor.smartlockscreen.passcode.R
import com.dorvetor.smartlockscreen.passcode.databinding.FragmentWallpaperBinding
import com.dorvetor.smartlockscreen.passcode.wallpaper.DetailWallpaperActivity

/**
 * The wallpaper screen's first tab: the pictures bundled in assets/imagebackground. A tap opens the
 * detail screen, which sets the picture or, when [isFromAuto], adds it to the auto-change list.
 */
class OfflineFragment(isFromAuto: Boolean = false) :
    BaseFragment<FragmentWallpaperBinding>(FragmentWallpaperBinding::inflate) {

    init {
        // Kept in arguments rather than a field; a fragment built with no argument stores false.
        arguments = bundleOf(KEY_ADD_AUTO_WALLPAPER to isFromAuto)
    }

    private lateinit var adapter: WallpaperAdapter

    override fun initViews() {
        // A missing bundle or key reads as false, so the detail screen then sets the picture
        // rather than adding it.
        val addAutoWallpaper = arguments?.getBoolean(KEY_ADD_AUTO_WALLPAPER) ?: false
        adapter = WallpaperAdapter(false) { item, position, view ->
            DetailWallpaperActivity.Launcher.launch(requireActivity(), view, adapter.getUrl(item + position), addAutoWallpaper)
        }
        binding.rvWallpaper.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvWallpaper.adapter = adapter

        // assets.list may return null; orEmpty turns that into an empty grid. Sorting gives the
        // tiles a fixed alphabetical order.
        val files = requireContext().assets.list(ASSET_DIR).orEmpty().sorted()
        adapter.setData(files.mapTo(ArrayList()) { "file:///android_asset/$ASSET_DIR/$it" })
        binding.rvWallpaper.layoutAnimation = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.recycler_animation)
    }

    companion object {
        const val KEY_ADD_AUTO_WALLPAPER = "KEY_ADD_AUTO_WALLPAPER"
        const val ASSET_DIR = "imagebackground"
    }
}
