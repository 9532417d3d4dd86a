/*
 * Holds the fake-icon screen's root, ad container, back icon and icon list, all passed in by the
 * caller.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_fake_icon (made by FakeIconActivity.createBinding).
 */
public final class ActivityFakeIconBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainerView;
    public final ImageView ivBack;
    public final RecyclerView rvIcon;

    public ActivityFakeIconBinding(ConstraintLayout rootView, FrameLayout adContainerView, ImageView ivBack,
                                   RecyclerView rvIcon) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.ivBack = ivBack;
        this.rvIcon = rvIcon;
    }

    /**
     * Declared with the ConstraintLayout type, so callers get the root without a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
