/*
 * Holds a display name together with an enabled flag.
 */
package com.evnorex.robi_airtel_super_app.ui.components

data class CapsuleData(val name: String, val isEnabled: Boolean)
