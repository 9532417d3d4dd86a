/*
 * Draws a corner as a quarter-circle arc whose radius scales with both corner size and
 * interpolation.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class RoundedCornerPath extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath path, float angle, float interpolatedTime, float size) {
        // The path starts on the left edge at interpolatedTime * size; for example, 0.5 and 20
        // start at (0, 10).
        path.reset(0.0f, interpolatedTime * size, 180.0f, 90.0f);
        // The arc bounds are twice the radius, so in that example a 20-by-20 box gives a radius of
        // 10 that sweeps 90 degrees from 180.
        float extent = interpolatedTime * 2.0f * size;
        path.addArc(0.0f, 0.0f, extent, extent, 180.0f, 90.0f);
    }
}
