/*
 * Robolectric tests of PremiumActivity. Clicking a buy button leaves the user unpaid, so purchases
 * are injected by calling onPurchasesUpdated on the view-model's billing manager directly. The
 * tests then check the "MY_PREFS" flags, the toast, the status text and which buttons stay
 * enabled. The @Before step clears the preferences and the view-model factory singleton so each
 * test starts from an empty state.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorvetor.smartlockscreen.passcode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** Issue #9: the VIP screen; billing answers unpaid unless a test's own call hands in a purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * idle() runs every task already due on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences myPrefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    /** What Play would report after a purchase: checkVip must apply it. */
    private static void deliver(PremiumActivity screen, String productId, int purchaseState) throws Exception {
        // Each update is a single purchase with response code OK, built from minimal JSON. For
        // example, ("pro_by_year", 0) gives {"productId":"pro_by_year","purchaseState":0} with the
        // signature "sig".
        screen.viewModel.getBillingManager().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(
                        "{\"productId\":\"" + productId + "\",\"purchaseState\":" + purchaseState + "}", "sig")));
        // Handling of the update can be posted, so the looper runs before any flags or views are
        // read.
        idle();
    }

    @Before
    public void freshState() {
        // Clearing the preferences keeps an earlier test's premium flags from leaking into this
        // one.
        myPrefs().edit().clear().commit();
        // Robolectric makes a new Application per test, but the view-model factory keeps the first one.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @Test
    public void buyingUnpaidStaysFreeThenCheckVipAppliesPurchase() throws Exception {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Running the looper lets start-up work finish before the status text is read.
        idle();
        TextView status = screen.findViewById(R.id.tvStatus);
        assertEquals(screen.getString(R.string.text_premium_free), status.getText().toString());

        screen.findViewById(R.id.btnProByYear).performClick();
        idle();
        // A buy attempt that does not complete shows the unavailable toast and sets no premium
        // flag.
        assertEquals(screen.getString(R.string.text_purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(myPrefs().getBoolean("is_premium", false));

        deliver(screen, "pro_by_year", 0);
        assertTrue(myPrefs().getBoolean("is_premium", false));
        assertTrue(myPrefs().getBoolean("is_pro_by_year", false));
        assertEquals(screen.getString(R.string.text_congratulation_vip_member), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.text_congratulation_vip_member), status.getText().toString());
        // Once the user is VIP, the yearly button is disabled.
        assertFalse(screen.findViewById(R.id.btnProByYear).isEnabled());
    }

    @Test
    public void checkVipRulesRemoveAdsPendingAndUnknownProducts() throws Exception {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        // pending and unknown purchases change nothing
        deliver(screen, "pro_by_year", 4);
        // A purchase for a product id the screen does not know changes no flag.
        deliver(screen, "gold_coins", 0);
        assertFalse(myPrefs().getBoolean("is_premium", false));
        assertFalse(myPrefs().getBoolean("is_remove_ads", false));

        // remove_ads: ads off but not VIP
        deliver(screen, "remove_ads", 0);
        assertTrue(myPrefs().getBoolean("is_remove_ads", false));
        assertFalse(myPrefs().getBoolean("is_premium", false));
        assertEquals(screen.getString(R.string.text_ads_removed), ShadowToast.getTextOfLatestToast());
        // remove_ads disables only its own button, and the VIP purchase stays available.
        assertFalse(screen.findViewById(R.id.btnRemoveAds).isEnabled());
        assertTrue(screen.findViewById(R.id.btnProByYear).isEnabled());
    }
}
