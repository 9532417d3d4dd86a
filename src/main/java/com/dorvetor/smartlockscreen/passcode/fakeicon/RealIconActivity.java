/*
 * SplashActivity subclass that adds no behavior, so launching it runs the splash screen's code.
 */
package com.dorvetor.smartlockscreen.passcode.fakeicon;

import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;

import java.util.LinkedHashMap;

public final class RealIconActivity extends SplashActivity {
    public RealIconActivity() {
        new LinkedHashMap();
    }
}
