package com.velrador.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language, "zh" (simplified Chinese) or "en".
 */
public class LanguageUtils {

    /**
     * Applies the language to the context's resources and to the default locale.
     */
    public static void startLanguage(Context context, String language) {
        // Anything but "en", null included, gives simplified Chinese.
        Locale locale = "en".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Switches from the current language to the other one, saves it and applies it to the context
     * and the application; screens opened afterwards show it.
     */
    public static void shiftLanguage(Context context, String current) {
        String language = "en".equals(current) ? "zh" : "en";
        // Saved before it is applied. A current of null switches to "en".
        SharedPreferenceUtils.createSP(context, language);
        startLanguage(context, language);
        // The activity and the application may hold separate Resources, so both are updated.
        startLanguage(context.getApplicationContext(), language);
    }
}
