package com.evnorex.robi_airtel_super_app.data.api.dto.response.vas

import kotlinx.serialization.Serializable

/** Values the app compares against. */
@Serializable
enum class VasLandingSectionType {
    bundle,
    featured,
    icon,
    list,
}
