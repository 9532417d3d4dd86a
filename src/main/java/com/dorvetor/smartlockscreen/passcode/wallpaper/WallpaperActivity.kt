/*
 * Builds a wallpaper screen whose tabs are an offline page followed by one page per loaded
 * category, shown in a ViewPager2 and linked to a TabLayout. initViews starts loading categories
 * and a banner, and reads the FROM_AUTO extra. initListeners collects the category flow while the
 * activity is started and builds the pager on the first emission. The page fragments are kept in a
 * WallpaperTabAdapter, and WallpaperPagerAdapter only hands them out by position, so its count
 * must equal the number of categories plus one. isFromAuto should be set before the first category
 * list arrives, because every page is created with its value at that moment.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvetor.smartlockscreen.passcode.BaseActivityNew
import com.dorvetor.smartlockscreen.passcode.R
import com.dorvetor.smartlockscreen.passcode.databinding.ActivityWallpaperBinding
import kotlinx.coroutines.launch
import unnamed.AdManager
import unnamed.OfflineFragment
import unnamed.BannerHelper
import unnamed.WallpaperFragment
import unnamed.WallpaperTabAdapter
import unnamed.WallpaperTabStrategy
import unnamed.WallpaperViewModel

class WallpaperActivity : BaseActivityNew<ActivityWallpaperBinding>() {

    private val viewModel: WallpaperViewModel by viewModels()

    override fun createBinding(): ActivityWallpaperBinding =
        ActivityWallpaperBinding.inflate(layoutInflater)

    override fun initViews() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE

        viewModel.loadCategories()

        BannerHelper.loadBanner(this, binding?.adContainerView)

        // This value is copied into each page fragment when the tabs are first built, so changing
        // it later does not reach existing pages.
        isFromAuto = intent.getBooleanExtra("FROM_AUTO", false)
    }

    override fun initData() {
        // The !! throws if the binding is not yet set.
        binding!!.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Stays null until the first category list arrives, and also marks that the tabs are built, so
     * later emissions are ignored.
     */
    private var pagerAdapter: WallpaperTabAdapter? = null
    private var isFromAuto: Boolean = false

    override fun initListeners() {
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on the next start, and the null
            // check below keeps that restart from rebuilding the tabs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.categories.collect {
                    // Tabs are built only once, from the first emitted category list
                    if (pagerAdapter == null) {
                        pagerAdapter = WallpaperTabAdapter(supportFragmentManager).apply {
                            // The offline page takes position 0, so category i lands at page i +
                            // 1; for example, three categories give four pages.
                            addFragment(OfflineFragment(isFromAuto), getString(R.string.offline))

                            it.forEachIndexed { index, category ->
                                addFragment(
                                    fragment = WallpaperFragment.newInstance(index, isFromAuto),
                                    name = category.categoryName
                                )
                            }
                        }

                        // The count is the number of categories plus one for the offline page,
                        // which matches the fragments added above.
                        binding?.viewPager?.adapter = WallpaperPagerAdapter(
                            this@WallpaperActivity, it.size + 1
                        )

                        // Both casts throw if the lookup returns null or a view of another type.
                        val tabLayout = getCachedView(R.id.tabLayout) as TabLayout
                        val viewPager = getCachedView(R.id.viewPager) as ViewPager2

                        TabLayoutMediator(
                            tabLayout,
                            viewPager,
                            WallpaperTabStrategy(this@WallpaperActivity, it)
                        ).attach()

                    }
                }
            }
        }
    }

    inner class WallpaperPagerAdapter(
        activity: FragmentActivity,
        private val itemCount: Int
    ) : FragmentStateAdapter(
        activity
    ) {
        override fun getItemCount(): Int = itemCount

        /**
         * Returns the fragment built earlier for this position instead of creating a new one;
         * pagerAdapter is set before this adapter is attached, so the !! holds.
         */
        override fun createFragment(position: Int): Fragment = pagerAdapter!!.getItem(position)
    }

    override fun onBackAction() {
        AdManager.getInstance().showInterstitialAd(this, object : AdManager.AdListener {
            override fun onAdFailed() {
                // Do nothing
            }

            override fun onAdClosed() {
                // Do nothing
            }
        })
        // Runs right after the ad request rather than in the callbacks, so the screen closes
        // whether the ad shows, fails or is dismissed.
        finish()
    }

    fun createTabView(tabTitle: String?): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab_wallpaper, null)
        tabView.findViewById<TextView>(R.id.tabText).text = tabTitle
        return tabView
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Views are cached only when found, so an id with no view is looked up again on every call and
     * returns null.
     */
    fun getCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
