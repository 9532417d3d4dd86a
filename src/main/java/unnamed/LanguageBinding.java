/*
 * Holds the language screen's views as fields, so the activity reaches the list, the back and save
 * buttons, the ProgressBar named ivLoading and the ad container without lookups.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_language (made by LanguageActivity.createBinding).
 */
public final class LanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainerView;
    public final ImageView ivBack;
    public final ProgressBar ivLoading;
    public final ImageView ivSave;
    public final RecyclerView rvLanguage;

    public LanguageBinding(ConstraintLayout rootView, FrameLayout adContainerView, ImageView ivBack,
                           ProgressBar ivLoading, ImageView ivSave, RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.ivBack = ivBack;
        this.ivLoading = ivLoading;
        this.ivSave = ivSave;
        this.rvLanguage = rvLanguage;
    }

    /**
     * Returns the top ConstraintLayout that contains every other view held here.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
