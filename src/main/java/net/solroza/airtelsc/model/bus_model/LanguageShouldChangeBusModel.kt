/*
 * Carries a language as a plain String rather than a Language.
 */
package net.solroza.airtelsc.model.bus_model

data class LanguageShouldChangeBusModel(
        val language: String
)
