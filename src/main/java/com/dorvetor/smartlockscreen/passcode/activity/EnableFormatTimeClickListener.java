/*
 * Forwards clicks that pass the debouncing base class to the activity's onClick, handing over the
 * clicked view; it keeps the activity it was built with.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EnableFormatTimeClickListener extends DebouncingOnClickListener {
    public final MainActivityNew activity;

    public EnableFormatTimeClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
