/*
 * Static checks, each made through FingerprintManagerCompat, for a fingerprint reader and enrolled
 * fingers.
 */
package unnamed;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/** Whether the device has a fingerprint reader and an enrolled finger. */
public final class FingerprintSupport {
    private FingerprintSupport() {
    }

    public static boolean isHardwareDetected(Context context) {
        return FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    /**
     * Gives the same answer as isHardwareDetected; it does not look at enrolment.
     */
    public static boolean isHardwareAvailable(Context context) {
        return isHardwareDetected(context);
    }

    /**
     * False on a device with a reader but no enrolled finger.
     */
    public static boolean hasEnrolledFingerprints(Context context) {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }
}
