package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void J0(RecyclerView recyclerView, int position) {
        RecyclerView.v positionSmoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        positionSmoothScroller.a = position;
        K0(positionSmoothScroller);
    }


    public SmoothScrollLinearLayoutManager(Context context, int orientation) {
        super(orientation);
    }
}
