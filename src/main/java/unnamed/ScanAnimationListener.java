/*
 * Animation listener for PreviewFingerprintActivity's scan sweep; of its three callbacks only the
 * end one acts, on the host's scanImageView.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.dorvetor.smartlockscreen.passcode.activity.PreviewFingerprintActivity;

/** Hides the scan flare once its sweep over the finger image has ended. */
public final class ScanAnimationListener implements Animation.AnimationListener {
    public final PreviewFingerprintActivity host;

    public ScanAnimationListener(PreviewFingerprintActivity host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also drops the view from layout, and it stays hidden until code elsewhere makes it
        // visible again.
        host.scanImageView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
