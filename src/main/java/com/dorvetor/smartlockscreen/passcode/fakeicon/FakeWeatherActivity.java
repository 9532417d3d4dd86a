/*
 * Activity named as the weather entry in FakeIconActivity's icon list; it adds no behavior to
 * AppCompatActivity.
 */
package com.dorvetor.smartlockscreen.passcode.fakeicon;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

public final class FakeWeatherActivity extends AppCompatActivity {
    public FakeWeatherActivity() {
        new LinkedHashMap();
    }
}
