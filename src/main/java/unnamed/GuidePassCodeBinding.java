/*
 * Holds the already-found views of the guide passcode screen in final fields; getRoot hands back
 * the ConstraintLayout the activity shows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_guide_passcode (written by hand: androidx.viewbinding is not served). */
public final class GuidePassCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final TextView tvCurrentTime;
    public final TextView tvGuide;
    public final TextView tvPass3;
    public final TextView tvPass4;
    public final TextView tvPass5;
    public final TextView tvPass6;
    public final TextView tvPinCombine;
    public final TextView tvPinCreated;
    public final TextView tvPreview;

    /**
     * Finds nothing itself: callers pass each view already looked up. Nine parameters are
     * TextViews assigned in order, so swapped arguments still compile and bind the wrong views.
     */
    public GuidePassCodeBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvCurrentTime, TextView tvGuide,
                                TextView tvPass3, TextView tvPass4, TextView tvPass5, TextView tvPass6,
                                TextView tvPinCombine, TextView tvPinCreated, TextView tvPreview) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvCurrentTime = tvCurrentTime;
        this.tvGuide = tvGuide;
        this.tvPass3 = tvPass3;
        this.tvPass4 = tvPass4;
        this.tvPass5 = tvPass5;
        this.tvPass6 = tvPass6;
        this.tvPinCombine = tvPinCombine;
        this.tvPinCreated = tvPinCreated;
        this.tvPreview = tvPreview;
    }

    @Override
    public View getRoot() {
        // The view passed in as rootView, unchanged.
        return rootView;
    }
}
