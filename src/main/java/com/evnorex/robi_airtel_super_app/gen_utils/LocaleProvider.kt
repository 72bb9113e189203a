/*
 * Holds an Application for context-free locale lookups; instance must be assigned before
 * formatting reads it.
 */
package com.evnorex.robi_airtel_super_app.gen_utils

import android.app.Application

class LocaleProvider(
    val application: Application
) {
    fun getLocale(): String = LocaleHelper.getAppLocale(application)

    companion object {
        @Volatile
        var instance: LocaleProvider? = null
    }
}
