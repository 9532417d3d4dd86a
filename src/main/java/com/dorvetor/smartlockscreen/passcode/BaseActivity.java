/*
 * Base for plain Activity screens that applies the saved app language before any resources load
 * and sets the window's layout direction once the activity is created. The language code comes
 * from the "language_code" entry in the MY_PREFS file, read through MyApplication.instance, so
 * that instance must exist before any subclass attaches.
 */
package com.dorvetor.smartlockscreen.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LanguageHelper;

public abstract class BaseActivity extends Activity {

    public BaseActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * Declared final, so subclasses cannot change how the language is applied.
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
        // Runs after super.onCreate, when the window exists and the locale from attachBaseContext
        // is already in place.
        languageHelper.applyLayoutDirection(window);
    }
}
