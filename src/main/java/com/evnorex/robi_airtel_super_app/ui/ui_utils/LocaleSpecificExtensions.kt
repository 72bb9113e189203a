/*
 * Rewrites ASCII digits 0–9 as Bengali digits when the language is "bn". The locale comes from the
 * JVM default in Compose previews, from LocaleHelper's app locale inside composition, or from the
 * LocaleProvider singleton elsewhere. It also picks values by the Compose locale, formats numbers
 * and opens this app's system settings page.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.intl.Locale
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber

@Composable
fun String.localizeWithContext(): String {
    // Previews use the JVM default locale, so the Context-based lookup below is never reached
    // there.
    if (isInspectionMode()) {
        val locale = java.util.Locale.getDefault().toLanguageTag()
        return localizeDigits(this, locale)
    }
    // Blank strings are returned unchanged without reading the context.
    if (this.isBlank()) {
        return this
    }

    val context = LocalContext.current
    val locale = LocaleHelper.getAppLocale(context)
    return localizeDigits(this, locale)
}

@Composable
fun String.localizeComposable(): String {
    // In preview mode the device default locale is used instead of the app locale
    if (isInspectionMode()) {
        val locale = java.util.Locale.getDefault().toLanguageTag()
        return localizeDigits(this, locale)
    }

    return this.localizeWithContext()
}

val bengaliDigitMap = hashMapOf(
    '0' to '০', '1' to '১', '2' to '২', '3' to '৩', '4' to '৪',
    '5' to '৫', '6' to '৬', '7' to '৭', '8' to '৮', '9' to '৯',
)

fun String.localizeString(): String {
    return localizeDigits(this, LocaleProvider.instance!!.getLocale())
}

fun localizeDigits(input: String, language: String): String {
    // Only the exact tag "bn" converts, so "Tk 25" becomes "Tk ২৫". Any other tag returns the
    // input as is, and characters with no entry in the map pass through.
    return if (language == "bn")
        input.map { bengaliDigitMap[it] ?: it }.joinToString("")
    else
        input
}

fun String.localizeToAppLocale(): String {
    return localizeDigits(this, LocaleProvider.instance!!.getLocale())
}

@Composable
fun <T> selectByLocale(defaultValue: T, banglaValue: T): T {
    // Reads the Compose current locale, not the app locale used by the localize functions.
    return if (Locale.current.language == "bn") {
        banglaValue
    } else {
        defaultValue
    }
}


fun Number.formatNumber(): String {
    return try {
        when (this) {
            is Float, is Double -> formatNumber()
            else -> String.format(java.util.Locale(LocaleProvider.instance!!.getLocale()), "%d", this)
        }
    } catch (e: NullPointerException) {
        // Reached when LocaleProvider.instance is null, because !! throws NullPointerException,
        // and the result is then an empty string.
        e.printStackTrace()
        ""
    }
}

fun Context.openAppSettings() {
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }.also(this::startActivity)
}
