/*
 * Holds a shared constant string key that identifies one SDK feature.
 */
package com.evnorex.robi_airtel_super_app.ui.components

object SdkIdentifiers {
    const val FEATURE_GOON_GOON = "goon_goon"
}
