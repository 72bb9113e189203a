/*
 * Applies the saved language. wrapContext builds a context whose resources use that language, and
 * it also sets the process default locale and GlobalVariable.language. setLanguage saves a new
 * choice and sets the same two values, but it changes no context.
 */
package net.solroza.airtelsc.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives a context the language the user chose (PreferenceManager.getSelectedLanguage). */
object ContextWrapperUtils {

    fun wrapContext(context: Context): Context {
        // If the saved language can't be read, the context comes back unchanged and no global is
        // set.
        val language = try { PreferenceManager.getSelectedLanguage() } catch (e: Exception) { return context }
        GlobalVariable.language = language
        val locale = Locale(language)
        Locale.setDefault(locale)
        // The configuration is copied, so the original context's resources keep their own locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}

/** Saves the chosen language; screens created afterwards use it. */
object LanguageHelper {

    fun setLanguage(context: Context, language: String) {
        PreferenceManager.setSelectedLanguage(language)
        GlobalVariable.language = language
        Locale.setDefault(Locale(language))
    }
}
