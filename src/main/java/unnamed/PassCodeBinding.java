/*
 * Groups the preview passcode screen's views: the datetime TextView, a TextClock and the keypad.
 * The keypad is its own nested binding, so its keys are reached through keypad.
 */
package unnamed;

import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of activity_preview_passcode; the keypad is its included layout. */
public final class PassCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView datetime;
    public final PasscodeKeypadBinding keypad;
    public final TextClock textClock;

    public PassCodeBinding(ConstraintLayout rootView, TextView datetime, PasscodeKeypadBinding keypad, TextClock textClock) {
        this.rootView = rootView;
        this.datetime = datetime;
        this.keypad = keypad;
        this.textClock = textClock;
    }

    /**
     * Returns the ConstraintLayout that holds all of these views.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
