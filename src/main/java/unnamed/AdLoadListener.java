package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Shows the banner container once its ad loads, and empties and hides it when none comes. */
public final class AdLoadListener extends AdListener {
    public final FrameLayout container;

    public AdLoadListener(FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
