/*
 * Shows the two in-app purchases and keeps their buttons and status text in step with the
 * ownership flags the view model exposes. A tap on either buy button passes this activity to the
 * view model's buy call. The screen never writes the flags; it only observes them, so the UI
 * changes whenever the view model's flows emit after a purchase.
 */
package com.dorvetor.smartlockscreen.passcode.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorvetor.smartlockscreen.passcode.BaseAppCompatActivity
import com.dorvetor.smartlockscreen.passcode.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.InAppPurchasedViewModel

/**
 * The VIP purchase screen: remove ads (remove_ads) or the yearly pro plan (pro_by_year). What is
 * already owned is shown and cannot be bought again.
 */
class PremiumActivity : BaseAppCompatActivity() {
    lateinit var viewModel: InAppPurchasedViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        viewModel = ViewModelProvider(this)[InAppPurchasedViewModel::class.java]

        val btnRemoveAds = findViewById<TextView>(R.id.btnRemoveAds)
        val btnProByYear = findViewById<TextView>(R.id.btnProByYear)
        val tvStatus = findViewById<TextView>(R.id.tvStatus)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }
        btnRemoveAds.setOnClickListener { viewModel.buyRemoveAds(this) }
        btnProByYear.setOnClickListener { viewModel.buyProByYear(this) }

        lifecycleScope.launch {
            // Collection runs only while the screen is at least started. It is cancelled on stop
            // and restarted on the next start, so each return to the screen re-reads both flows.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits nothing until both flows have a value, then emits a new pair on
                // every change of either. For example, removeAds true and pro false disables the
                // remove-ads button, keeps the yearly button enabled and shows text_ads_removed.
                viewModel.isRemoveAds.combine(viewModel.isProByYear) { removeAds, pro -> removeAds to pro }
                    .collect { (removeAds, pro) ->
                        btnRemoveAds.isEnabled = !removeAds && !pro
                        btnProByYear.isEnabled = !pro
                        tvStatus.setText(
                            when {
                                // Pro is tested first, so a user who owns both purchases sees the
                                // VIP text.
                                pro -> R.string.text_congratulation_vip_member
                                removeAds -> R.string.text_ads_removed
                                else -> R.string.text_premium_free
                            }
                        )
                    }
            }
        }
    }
}
