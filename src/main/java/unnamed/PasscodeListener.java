package unnamed;

/**
 * Fingerprint authentication events, reported by FingerprintAuthHelper to its host. The lock
 * screen and the fingerprint preview each override the four methods they use under their own
 * names; the rest stay empty.
 */
public interface PasscodeListener {
    /** Lock screen: a fingerprint was accepted. */
    default void onLoginSuccess() {
    }

    /** Lock screen: too many attempts; wait, then start again. */
    default void onRefreshFingerprint() {
    }

    /** Lock screen: a fingerprint was read but not recognised. */
    default void onPasscodeCleared() {
    }

    /** Lock screen: authentication stopped with an error other than the lock-out. */
    default void onPasscodeReset() {
    }

    /** Preview: a fingerprint was accepted. */
    default void onAuthSucceeded() {
    }

    /** Preview: a fingerprint was read but not recognised. */
    default void onAuthFailed() {
    }

    /** Preview: a finger was read; play the scan sweep. */
    default void startScanAnimation() {
    }

    /** Preview: too many attempts; wait, then start again. */
    default void startRetryCountdown() {
    }
}
