package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming

/** The state of the roaming passport; only ACTIVE is known from the readers. */
enum class PassportStatus { ACTIVE }
