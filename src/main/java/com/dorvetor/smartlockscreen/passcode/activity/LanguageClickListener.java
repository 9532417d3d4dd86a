/*
 * Forwards each click accepted by the debouncing base class to the activity's onClick, passing the
 * clicked view; the activity comes from the constructor and never changes.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LanguageClickListener extends DebouncingOnClickListener {
    public final MainActivityNew activity;

    public LanguageClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
