/*
 * Holds one of three rating experience outcomes: a loaded response, none, or unknown.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceResponse

/**
 * Sealed, so when expressions over it stay exhaustive without an else branch.
 */
sealed interface ExperienceState {
    data class Success(val experience: ExperienceResponse) : ExperienceState

    data object NoExperience : ExperienceState

    data object Unknown : ExperienceState
}
