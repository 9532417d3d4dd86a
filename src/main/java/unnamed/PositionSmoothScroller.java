package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of SmoothScrollLinearLayoutManager: scrolls at 100 ms per inch of screen.
 */
public final class PositionSmoothScroller extends LinearSmoothScroller {

    public PositionSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }
}
