package com.vallevel.rbtsdkui.analytics

/**
 * Holds a network error's code and description as a comparable value.
 */
data class GeneralNetworkError(val code: String, val description: String)
