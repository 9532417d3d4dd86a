/*
 * Switches the app's locale to a language code, and sets a window's layout direction to match the
 * saved or default language. setAppLanguage treats an empty code as the system language. On API
 * levels above 33 it goes through AppCompatDelegate's per-app locales; at 33 and below it changes
 * the default Locale and pushes an updated Configuration into the context's Resources.
 * applyLayoutDirection reads the code stored under "language_code" in the "MY_PREFS" preferences
 * and looks it up in the lazily built right-to-left set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageHelper {

    public static final LanguageHelper instance = new LanguageHelper();

    /**
     * A public static ArrayList copy of the array, so every caller shares one mutable list, kept
     * in alphabetical order of code.
     */
    public static final ArrayList<String> languageCodes = new ArrayList(Arrays.asList(new String[]{"af", "am", "ar", "az", "be", "bg", "bn", "bs", "cs", "cy", "de", "el", "en", "et", "fa", "fi", "ga", "gu", "hr", "ht", "hy", "in", "is", "it", "iw", "ja", "ka", "km", "ko", "ky", "lb", "lo", "lt", "lv", "mg", "mi", "mk", "ms", "mt", "my", "ne", "no", "pl", "pt", "ro", "ru", "si", "sk", "sl", "sq", "sr", "su", "sv", "sw", "tg", "th", "tl", "tr", "uk", "ur", "uz", "vi", "zh"}));

    // Codes of right-to-left languages, built on first use
    public static final Lazy rtlLanguages = LazyKt.lazy(RtlLanguagesSupplier.instance);

    public final void setAppLanguage(final Context context, String languageCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Log.e("abc", "languageCode: " + languageCode);
        // An empty code means the system language is used
        if (languageCode.length() == 0) {
            // Above API 33 the per-app locale list is cleared so that the system choice applies
            // again. The Resources configuration is then reset to the current configuration's
            // first locale, and the method returns early.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > Build.VERSION_CODES.TIRAMISU) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
                Configuration currentConfiguration = context.getResources().getConfiguration();
                Intrinsics.checkNotNullExpressionValue(currentConfiguration, "context.resources.configuration");
                Locale currentLocale;
                String expression;
                if (sdkInt >= Build.VERSION_CODES.N) {
                    currentLocale = currentConfiguration.getLocales().get(0);
                    expression = "locales.get(0)";
                } else {
                    currentLocale = currentConfiguration.locale;
                    expression = "locale";
                }
                Intrinsics.checkNotNullExpressionValue(currentLocale, expression);
                String language = currentLocale.getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "context.resources.config\u2026etLocaleCompat().language");
                // Only the language part is kept, so a current locale of en-GB becomes new
                // Locale("en") and the country is dropped.
                Locale systemLocale = new Locale(language);
                Configuration updatedConfiguration = context.getResources().getConfiguration();
                Locale.setDefault(systemLocale);
                updatedConfiguration.setLocale(systemLocale);
                updatedConfiguration.locale = systemLocale;
                context.getResources().updateConfiguration(updatedConfiguration, context.getResources().getDisplayMetrics());
                return;
            }
            // At API 33 and below, the code is replaced by the system Resources' language and then
            // handled like any explicit code below.
            languageCode = Resources.getSystem().getConfiguration().locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(languageCode, "getSystem().configuration.locale.language");
        }
        Log.e("abc", "languageCodeSet: " + languageCode + "_LanguageSystem_" + Locale.getDefault().getLanguage());
        // The locale is built from the code alone, so "pt" gives a locale with no country. The JVM
        // default Locale is changed too, which affects later locale-sensitive formatting in the
        // process.
        Locale newLocale = new Locale(languageCode);
        Configuration configuration = context.getResources().getConfiguration();
        Locale.setDefault(newLocale);
        configuration.setLocale(newLocale);
        // Above API 33 the change goes only through setApplicationLocales, and the configuration
        // changed above is not passed to updateConfiguration. At 33 and below, updateConfiguration
        // applies it straight to this context's Resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            LocaleListCompat locales = LocaleListCompat.forLanguageTags(newLocale.getLanguage());
            Intrinsics.checkNotNullExpressionValue(locales, "forLanguageTags(newLocale.language)");
            AppCompatDelegate.setApplicationLocales(locales);
        } else {
            configuration.locale = newLocale;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }

    // Right-to-left for the saved language, or for the default language when none is saved
    public final void applyLayoutDirection(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        // Preferences come from MyApplication.instance, so that field must be set before this
        // runs, or the call throws a NullPointerException.
        SharedPreferences preferences = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");
        String savedCode = preferences.getString("language_code", "");
        boolean hasSavedCode = false;
        if (savedCode != null && savedCode.length() > 0) {
            hasSavedCode = true;
        }

        if (hasSavedCode) {
            Set rtlSet = (Set) rtlLanguages.getValue();
            SharedPreferences savedPreferences = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(savedPreferences, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");
            // The code is read again here. "fa" or "ar" gives RTL, while "en" or any code not in
            // the set gives LTR.
            if (CollectionsKt.contains(rtlSet, savedPreferences.getString("language_code", ""))) {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        } else {
            // With no saved code, the JVM default language decides, and an earlier setAppLanguage
            // call may have changed it.
            String defaultLanguage = Locale.getDefault().getLanguage().toString();
            if (((Set) rtlLanguages.getValue()).contains(defaultLanguage)) {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

        }
    }
}
