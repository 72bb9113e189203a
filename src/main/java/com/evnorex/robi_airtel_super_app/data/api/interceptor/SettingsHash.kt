/*
 * Pairs the latest hash from the settings API with one from other APIs.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor

data class SettingsHash(val settingsHashFromSettingsApi: String?, val settingsHashFromOtherApi: String?)
