package com.dorvetor.smartlockscreen.passcode.databinding;

import android.view.View;

/** Lookup of a binding's view that fails, naming the id, when the layout lacks it. */
final class RequiredViews {
    private RequiredViews() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
