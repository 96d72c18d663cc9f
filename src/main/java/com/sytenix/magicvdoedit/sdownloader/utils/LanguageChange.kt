/*
 * Reads a saved language code and makes it the default locale, and the locale of both the
 * activity's and the application's resources.
 */
package com.sytenix.magicvdoedit.sdownloader.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the user's language, stored as a locale under "languageCode" in EASYMONEY. */
class LanguageChange {
    fun storeUserLanguage(activity: Activity) {
        val code = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
            .getString("languageCode", null) ?: return
        // Underscore codes are turned into BCP 47 tags first: "pt_BR" becomes "pt-BR".
        val locale = Locale.forLanguageTag(code.replace('_', '-'))
        Locale.setDefault(locale)
        // Both resource sets are updated so strings looked up through the application context
        // follow the same locale.
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
