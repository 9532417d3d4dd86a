/*
 * Robolectric tests that drive real views in an Activity: a click that opens a Material
 * SearchView, a layout manager's smooth scroll and its scroller speed, a corner path checked
 * against Material's RoundedCornerTreatment, and an accessibility delegate. The main looper only
 * runs when a test idles it. So each test idles it after setup, to attach and lay out the views,
 * and after the action, to let animations and scrolling finish.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.SearchView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapePath;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Library pieces that work on views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryViewPiecesTest {
    /**
     * JUnit makes a new test instance for every test, so each test gets its own started activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void clickDispatcherCaseZeroOpensTheSearchView() {
        // The wrapper gives the SearchView a Material3 theme.
        SearchView search = new SearchView(new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_Material3_Light_NoActionBar));
        activity.setContentView(search);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(search.isShowing());
        new ClickDispatcher(search, 0).onClick(search);
        // Two seconds lets the show transition reach SHOWN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SearchView.TransitionState.SHOWN, search.getCurrentTransitionState());
    }

    @Test
    public void smoothScrollLayoutManagerScrollsToThePosition() {
        RecyclerView list = new RecyclerView(activity);
        SmoothScrollLinearLayoutManager layout = new SmoothScrollLinearLayoutManager(activity, RecyclerView.VERTICAL);
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // 100 rows of 50 px put row 60 well outside the first screen, so a smooth scroll
                // is needed.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 100; }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothScrollToPosition(60);
        assertTrue(layout.isSmoothScrolling());
        // Twenty seconds is enough to end the smooth scroll. After it, row 60 must lie between the
        // first and last visible rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(layout.isSmoothScrolling());
        assertTrue(layout.findFirstVisibleItemPosition() <= 60 && 60 <= layout.findLastVisibleItemPosition());
        // 100 ms per inch: 0.625 ms per pixel at 160 dpi
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.densityDpi = 160;
        assertEquals(0.625f, new PositionSmoothScroller(activity).calculateSpeedPerPixel(metrics), 1e-6f);
    }

    @Test
    public void roundedCornerDrawsMaterialsQuarterCircle() {
        // Size 20 at interpolation 0.5 gives a corner from (0, 10) to (10, 0). At 1 it runs from
        // (0, 20) to (20, 0).
        for (float interpolation : new float[]{1f, 0.5f}) {
            ShapePath mine = new ShapePath();
            ShapePath material = new ShapePath();
            new RoundedCornerPath().getCornerPath(mine, 90f, interpolation, 20f);
            new RoundedCornerTreatment().getCornerPath(material, 90f, interpolation, 20f);
            assertArrayEquals(points(material), points(mine), 1e-4f);
            assertArrayEquals(new float[]{0f, 20f * interpolation, 20f * interpolation, 0f},
                    new float[]{mine.startX, mine.startY, mine.endX, mine.endY}, 1e-4f);
        }
    }

    /**
     * The start and end points plus both shadow angles, compared with a tolerance of 1e-4.
     */
    private static float[] points(ShapePath p) {
        return new float[]{p.startX, p.startY, p.endX, p.endY, p.currentShadowAngle, p.endShadowAngle};
    }

    @Test
    public void accessibilityDelegateKeepsDefaultsButReportsNotScrollable() {
        ScrollView scroll = new ScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(1000);
        scroll.addView(content);
        // Measuring and laying out at 100 x 100 over 1000 px of content gives the ScrollView a
        // scroll range, so it starts out scrollable.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 100);
        assertTrue(nodeOf(scroll).isScrollable());
        ViewCompat.setAccessibilityDelegate(scroll, new AccessibilityDelegateImpl());
        AccessibilityNodeInfo info = nodeOf(scroll);
        assertFalse(info.isScrollable());
        // the default info (here ScrollView's scroll action) is still filled in
        assertTrue(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD));
    }

    /**
     * A fresh info filled by the view. Once a delegate is set, the view's own call goes through
     * it.
     */
    private static AccessibilityNodeInfo nodeOf(View view) {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        view.onInitializeAccessibilityNodeInfo(info);
        return info;
    }
}
