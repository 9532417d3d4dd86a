/*
 * AppCompat counterpart of the plain-activity base. Before resources load, it applies the language
 * code stored under "language_code" in MY_PREFS, falling back to "". After creation, it sets the
 * window's layout direction. BaseActivityNew builds on it, so every binding screen gets both
 * steps, and MyApplication.instance must already be set when an activity attaches.
 */
package com.dorvetor.smartlockscreen.passcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LanguageHelper;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    public BaseAppCompatActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * Declared final, so subclasses cannot skip or reorder the language step.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        LanguageHelper languageHelper = LanguageHelper.instance;
        MyApplication application = MyApplication.instance;
        SharedPreferences prefs = application.getSharedPreferences("MY_PREFS", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getInstance().getSharedP…ME, Context.MODE_PRIVATE)");
        String languageCode = prefs.getString("language_code", "");
        if (languageCode == null) {
            languageCode = "";
        }

        languageHelper.setAppLanguage(this, languageCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper languageHelper = LanguageHelper.instance;
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        languageHelper.applyLayoutDirection(window);
    }
}
