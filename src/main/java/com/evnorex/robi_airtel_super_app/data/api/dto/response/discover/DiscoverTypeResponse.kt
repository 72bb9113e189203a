package com.evnorex.robi_airtel_super_app.data.api.dto.response.discover

import kotlinx.serialization.Serializable

/** Values the app compares against. */
@Serializable
enum class DiscoverTypeResponse {
    Banner,
    Community,
    GoonGoon,
    NamazTiming,
    News,
}
