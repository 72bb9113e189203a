/*
 * Prompt state whose defaults give an empty address, no error and no loading.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

data class EmailPromptUiState(
    val email: String = "",
    val errorMessage: String? = null,
    val isLoading: Boolean = false
)
