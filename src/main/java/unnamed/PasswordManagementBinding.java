/*
 * Holds the views of the password management screen: six PIN-type radio buttons, six guide images,
 * the expiry row with its text, and the change-passcode frame. The constructor only stores the
 * references. The radio click listeners read their radio from this binding and uncheck the one
 * that was tapped.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_password_management (written by hand: androidx.viewbinding is not served). */
public final class PasswordManagementBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flChangePasscode;
    public final ImageView ivBack;
    /**
     * Six guide images, one for each of the six radios.
     */
    public final ImageView ivGuideCurrentTime;
    public final ImageView ivGuidePinCurrentTime;
    public final ImageView ivGuidePinDay;
    public final ImageView ivGuidePinHour;
    public final ImageView ivGuidePinMinute;
    public final ImageView ivGuidePinTemporary;
    /**
     * The expiry row container and its TextView are separate fields, so the text can be set
     * without looking the row up again.
     */
    public final LinearLayoutCompat llTimeExpires;
    /**
     * PinHourRadioListener, PinMinuteRadioListener and RadioOptionListener each read one of these
     * radios and set it unchecked on a tap; the checked state is only shown after a PIN has been
     * stored.
     */
    public final RadioButton radioTypeCurrentTime;
    public final RadioButton radioTypePinCurrentTime;
    public final RadioButton radioTypePinDay;
    public final RadioButton radioTypePinHour;
    public final RadioButton radioTypePinMinute;
    public final RadioButton radioTypeTemporaryPin;
    public final TextView tvTimeExpires;

    /**
     * Stores each view as given, with no lookup and no null check; each argument fills the field
     * with the same name.
     */
    public PasswordManagementBinding(ConstraintLayout rootView, FrameLayout flChangePasscode, ImageView ivBack,
                                     ImageView ivGuideCurrentTime, ImageView ivGuidePinCurrentTime,
                                     ImageView ivGuidePinDay, ImageView ivGuidePinHour, ImageView ivGuidePinMinute,
                                     ImageView ivGuidePinTemporary, LinearLayoutCompat llTimeExpires,
                                     RadioButton radioTypeCurrentTime, RadioButton radioTypePinCurrentTime,
                                     RadioButton radioTypePinDay, RadioButton radioTypePinHour,
                                     RadioButton radioTypePinMinute, RadioButton radioTypeTemporaryPin,
                                     TextView tvTimeExpires) {
        this.rootView = rootView;
        this.flChangePasscode = flChangePasscode;
        this.ivBack = ivBack;
        this.ivGuideCurrentTime = ivGuideCurrentTime;
        this.ivGuidePinCurrentTime = ivGuidePinCurrentTime;
        this.ivGuidePinDay = ivGuidePinDay;
        this.ivGuidePinHour = ivGuidePinHour;
        this.ivGuidePinMinute = ivGuidePinMinute;
        this.ivGuidePinTemporary = ivGuidePinTemporary;
        this.llTimeExpires = llTimeExpires;
        this.radioTypeCurrentTime = radioTypeCurrentTime;
        this.radioTypePinCurrentTime = radioTypePinCurrentTime;
        this.radioTypePinDay = radioTypePinDay;
        this.radioTypePinHour = radioTypePinHour;
        this.radioTypePinMinute = radioTypePinMinute;
        this.radioTypeTemporaryPin = radioTypeTemporaryPin;
        this.tvTimeExpires = tvTimeExpires;
    }

    /**
     * Unlike the other bindings, this returns the root typed as View, so a caller that needs the
     * ConstraintLayout uses rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
