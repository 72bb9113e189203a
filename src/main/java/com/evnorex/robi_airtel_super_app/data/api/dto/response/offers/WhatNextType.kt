package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import kotlinx.serialization.Serializable

/** Card style of a what-next item; any other value shows the expanded card. */
@Serializable
enum class WhatNextType {
    compact,
}
