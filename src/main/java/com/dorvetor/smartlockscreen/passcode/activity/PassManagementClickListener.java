/*
 * Passes each click that the debouncing base class accepts to the activity's onClick with the
 * clicked view; it holds the activity given at construction.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PassManagementClickListener extends DebouncingOnClickListener {
    public final MainActivityNew activity;

    public PassManagementClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
