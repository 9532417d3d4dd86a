/*
 * Holds the views of the passcode keypad layout: ten digit images, backspace and cancel texts, six
 * entry images and a biometric icon. The constructor only stores the references it is given, and
 * getRoot hands back the top ConstraintLayout.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the passcode keypad layout (layout_passcode_keypad). */
public final class PasscodeKeypadBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView backspaceBtn;
    public final TextView cancelBtn;
    /**
     * The digit keys are ImageViews, so they show drawables rather than text; the fields run in
     * name order, not keypad order.
     */
    public final ImageView eightBtn;
    public final ImageView fiveBtn;
    public final ImageView fourBtn;
    /**
     * imgPass1 to imgPass6 form one ordered run of six images, and the suffix gives each one's
     * place in that run.
     */
    public final ImageView imgPass1;
    public final ImageView imgPass2;
    public final ImageView imgPass3;
    public final ImageView imgPass4;
    public final ImageView imgPass5;
    public final ImageView imgPass6;
    public final ImageView ivBiometricLogin;
    public final ImageView nineBtn;
    public final ImageView oneBtn;
    public final ImageView sevenBtn;
    public final ImageView sixBtn;
    public final ImageView threeBtn;
    public final ImageView twoBtn;
    public final ImageView zeroBtn;

    /**
     * Takes views that have already been found and checks none of them for null, so a missing view
     * only shows up when its field is used.
     */
    public PasscodeKeypadBinding(ConstraintLayout rootView, FrameLayout adView, TextView backspaceBtn,
            TextView cancelBtn, ImageView eightBtn, ImageView fiveBtn, ImageView fourBtn,
            ImageView imgPass1, ImageView imgPass2, ImageView imgPass3, ImageView imgPass4,
            ImageView imgPass5, ImageView imgPass6, ImageView ivBiometricLogin, RelativeLayout loutDot,
            ImageView nineBtn, ImageView oneBtn, ImageView sevenBtn, ImageView sixBtn,
            ImageView threeBtn, ImageView twoBtn, ImageView zeroBtn) {
        this.rootView = rootView;
        this.backspaceBtn = backspaceBtn;
        this.cancelBtn = cancelBtn;
        this.eightBtn = eightBtn;
        this.fiveBtn = fiveBtn;
        this.fourBtn = fourBtn;
        this.imgPass1 = imgPass1;
        this.imgPass2 = imgPass2;
        this.imgPass3 = imgPass3;
        this.imgPass4 = imgPass4;
        this.imgPass5 = imgPass5;
        this.imgPass6 = imgPass6;
        this.ivBiometricLogin = ivBiometricLogin;
        this.nineBtn = nineBtn;
        this.oneBtn = oneBtn;
        this.sevenBtn = sevenBtn;
        this.sixBtn = sixBtn;
        this.threeBtn = threeBtn;
        this.twoBtn = twoBtn;
        this.zeroBtn = zeroBtn;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the root without a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
