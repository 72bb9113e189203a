/*
 * Reads and writes the app's own locale list as language tags. On Android 13 and above it uses the
 * platform LocaleManager, and below that it uses AppCompatDelegate's per-app locale support. Both
 * paths take the same tag format in and give it back out.
 */
package com.evnorex.robi_airtel_super_app.gen_utils

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.evnorex.robi_airtel_super_app.data.model.SupportedLocals

object LocaleHelper {
    val banglaLocaleTag: String = SupportedLocals.Bangla.local

    @Suppress("WrongConstant")
    fun getAppLocale(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Use context.getSystemService to get the locale manager
            val localeManager = context.getSystemService(LocaleManager::class.java)
            // toLanguageTags joins every locale in the list with commas, so a two-locale setting
            // comes back as a single string such as "bn,en".
            localeManager.applicationLocales.toLanguageTags()
        } else {
            AppCompatDelegate.getApplicationLocales().toLanguageTags()
        }
    }

    fun setAppLocale(context: Context, languageTag: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Use context.getSystemService to get the locale manager
            val localeManager = context.getSystemService(LocaleManager::class.java)
            // languageTag may itself be a comma-separated list. Here and on the older path it is
            // handed unchanged to forLanguageTags.
            localeManager.applicationLocales = LocaleList.forLanguageTags(languageTag)
        } else {
            val localeList = LocaleListCompat.forLanguageTags(languageTag)
            AppCompatDelegate.setApplicationLocales(localeList)
        }
    }
}
