/*
 * Shows one category of wallpapers in a two-column grid and opens a tapped picture in the detail
 * screen. initViews reads the category index and auto-change flag from the arguments set by
 * newInstance, asks the view model to fetch data and builds the adapter. observerViewModel then
 * feeds the adapter from the category list while the view is at least started. Taps open the
 * detail activity only when an active network is reported, and show a toast otherwise.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvetor.smartlockscreen.passcode.R
import com.dorvetor.smartlockscreen.passcode.databinding.FragmentWallpaperBinding
import com.dorvetor.smartlockscreen.passcode.wallpaper.DetailWallpaperActivity
import kotlinx.coroutines.launch

class WallpaperFragment : BaseFragment<FragmentWallpaperBinding>(FragmentWallpaperBinding::inflate) {

    private var frameIndex = 0
    private var addAutoWallpaper = true
    private val viewModel: WallpaperViewModel by viewModels()
    private lateinit var adapter: WallpaperAdapter

    override fun initViews() {
        // Without arguments, the fragment shows category 0 and keeps the auto-change flag on.
        frameIndex = arguments?.getInt("key_frame_wallpaper") ?: 0
        addAutoWallpaper = arguments?.getBoolean("KEY_ADD_AUTO_WALLPAPER") ?: true
        viewModel.fetchData()

        adapter = WallpaperAdapter(true) { item, position, view ->
            val cnt = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only the presence of an active network is checked, not whether it actually reaches
            // the internet.
            if (cnt.activeNetworkInfo != null) {
                DetailWallpaperActivity.Launcher.launch(
                    requireActivity(),
                    view,
                    adapter.getUrl(item + position),
                    addAutoWallpaper
                )
            } else {
                showToast(getString(R.string.no_internet))
            }
        }
        binding.rvWallpaper.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // The qualified this is needed because inside run, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@WallpaperFragment.adapter
        }
    }

    override fun observerViewModel() {
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so each restart sets the
            // data and replays the animation again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.categoryWallpapers.collect {
                    // With 3 categories and frameIndex 3, this index lookup throws.
                    val listWallpaper = it[frameIndex].listWallpaper
                    adapter.setData(listWallpaper)
                    // If the view binding has already been cleared, the list still updates but the
                    // animation is skipped.
                    _binding?.rvWallpaper?.run {
                        layoutAnimation = AnimationUtils.loadLayoutAnimation(
                            context,
                            R.anim.recycler_animation
                        )
                        scheduleLayoutAnimation()
                    }
                }
            }
        }
    }

    override fun initListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** The tab of category [frameIndex]; [addAutoWallpaper] opens its pictures for the auto-change list. */
        fun newInstance(frameIndex: Int, addAutoWallpaper: Boolean) = WallpaperFragment().apply {
            // These keys must match the ones initViews reads, or the defaults are used.
            arguments = bundleOf("key_frame_wallpaper" to frameIndex, "KEY_ADD_AUTO_WALLPAPER" to addAutoWallpaper)
        }
    }
}
