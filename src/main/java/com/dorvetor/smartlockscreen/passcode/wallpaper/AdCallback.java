/*
 * Gives AdManager a callback whose shown and dismissed events do nothing.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper;

import unnamed.AdManager;

public final class AdCallback implements AdManager.Callback {
    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShown() {
    }
}
