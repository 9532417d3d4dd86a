/*
 * Starts a fingerprint scan and turns each FingerprintManager callback into calls on the host's
 * PasscodeListener methods.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;

/**
 * Runs one fingerprint authentication and passes its outcome to the host, which is a Context
 * implementing PasscodeListener (UnlockPassCodeActivity, PreviewFingerprintActivity).
 */
public final class FingerprintAuthHelper extends FingerprintManager.AuthenticationCallback {
    public final Context context;
    public final PasscodeListener listener;
    public CancellationSignal cancellationSignal;

    public FingerprintAuthHelper(Context host) {
        this.context = host;
        // A host that does not implement PasscodeListener throws ClassCastException here.
        this.listener = (PasscodeListener) host;
    }

    public final void authenticate(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        // A fresh signal per call; it is created even when permission is missing, and in that case
        // no scan starts and no callback arrives.
        cancellationSignal = new CancellationSignal();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.onLoginSuccess();
        listener.onAuthSucceeded();
    }

    @Override
    public final void onAuthenticationFailed() {
        listener.startScanAnimation();
        // A finger was read but not matched; the sensor keeps listening, so the host animates,
        // reports and clears its entry.
        listener.onAuthFailed();
        listener.onPasscodeCleared();
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // Only the timed lockout after too many tries starts the countdown; every other error,
        // permanent lockout included, resets the passcode.
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            listener.onRefreshFingerprint();
            listener.startRetryCountdown();
        } else {
            listener.onPasscodeReset();
        }
    }
}
