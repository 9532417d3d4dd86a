/*
 * Hands each click that the debouncing base class allows on to the activity's onClick, with the
 * clicked view; the activity is set once at construction.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EnableLockClickListener extends DebouncingOnClickListener {
    public final MainActivityNew activity;

    public EnableLockClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
