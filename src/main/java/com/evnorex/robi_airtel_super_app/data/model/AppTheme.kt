/*
 * Theme choices for kotlinx serialization, written and read as lowercase names such as "dark"
 * instead of the constant names.
 */
package com.evnorex.robi_airtel_super_app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppTheme {
    @SerialName("system")
    SYSTEM,
    @SerialName("light")
    LIGHT,
    @SerialName("dark")
    DARK,
    @SerialName("dynamic")
    DYNAMIC
}
