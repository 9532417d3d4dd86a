/*
 * Linear layout manager that uses a custom PositionSmoothScroller for every programmatic smooth
 * scroll instead of the default scroller. Calls such as RecyclerView.smoothScrollToPosition reach
 * the override, which builds a scroller from the RecyclerView's context, targets the requested
 * position and starts it.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller positionSmoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        positionSmoothScroller.setTargetPosition(position);
        startSmoothScroll(positionSmoothScroller);
    }


    public SmoothScrollLinearLayoutManager(Context context, int orientation) {
        // Layout is never reversed; only the orientation can be chosen.
        super(context, orientation, false);
    }
}
