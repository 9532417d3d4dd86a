/*
 * Hands each click accepted by the debouncing base class to the activity's onClick with the
 * clicked view; it keeps its constructor's activity.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VipClickListener extends DebouncingOnClickListener {
    public final MainActivityNew activity;

    public VipClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
