/*
 * Binds the permission layout: inflate builds the views, and bind finds each required child by id
 * and wraps them together with the root. The three step images, the icon, the title, the content
 * and the allow button are then reached as fields, and getRoot gives the top ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.smartlockscreen.passcode.R;

/**
 * View binding of activity_permission, the layout the three permission steps share.
 */
public final class PermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivStepOne;
    public final ImageView ivStepTwo;
    public final ImageView ivStepThree;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnAllow;

    public PermissionBinding(ConstraintLayout rootView, ImageView ivStepOne, ImageView ivStepTwo,
                             ImageView ivStepThree, ImageView ivIcon, TextView tvTitle, TextView tvContent,
                             TextView btnAllow) {
        this.rootView = rootView;
        this.ivStepOne = ivStepOne;
        this.ivStepTwo = ivStepTwo;
        this.ivStepThree = ivStepThree;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnAllow = btnAllow;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
     * against a container; the caller attaches the root itself.
     */
    public static PermissionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_permission, null, false));
    }

    /** Looks up each view in order; a missing one fails with its resource name. */
    public static PermissionBinding bind(View view) {
        // The root is cast to ConstraintLayout first, so a layout with any other root type throws
        // ClassCastException before any child is looked up.
        return new PermissionBinding((ConstraintLayout) view, ViewFinder.findRequired(view, R.id.ivStepOne),
                ViewFinder.findRequired(view, R.id.ivStepTwo), ViewFinder.findRequired(view, R.id.ivStepThree),
                ViewFinder.findRequired(view, R.id.ivIcon), ViewFinder.findRequired(view, R.id.tvTitle),
                ViewFinder.findRequired(view, R.id.tvContent), ViewFinder.findRequired(view, R.id.btnAllow));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
