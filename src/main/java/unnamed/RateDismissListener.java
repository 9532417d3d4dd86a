package unnamed;

import android.content.DialogInterface;

/** Remembers when the rating dialog was last shown (the 24 h gate) and reports its end. */
public final class RateDismissListener implements DialogInterface.OnDismissListener {
    public final RateDialog rateDialog;

    public RateDismissListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        rateDialog.ratePrefs.prefs.edit().putLong("PREF_TIME_RATE", System.currentTimeMillis()).apply();
        rateDialog.callback.onRateDialogClosed();
    }
}
