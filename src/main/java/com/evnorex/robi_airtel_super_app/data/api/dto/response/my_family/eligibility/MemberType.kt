package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility

import kotlinx.serialization.Serializable

/** Role of a number in a family. */
@Serializable
enum class MemberType {
    parent,
    child,
}
