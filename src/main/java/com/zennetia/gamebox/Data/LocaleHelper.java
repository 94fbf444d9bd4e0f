/*
 * Returns a context whose resources use the language in AppController.languageToLoad, and whose
 * layout direction follows that language.
 */
package com.zennetia.gamebox.Data;

import android.content.Context;
import android.content.res.Configuration;

import app.AppController;

import java.util.Locale;

/** Gives each screen a context in the app's language, AppController.languageToLoad. */
public class LocaleHelper {
    public static Context onAttach(Context context) {
        Locale locale = new Locale(AppController.languageToLoad);
        // The current configuration is copied, so only the locale and the layout direction change.
        // A "fa" locale therefore lays out right to left.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }
}
