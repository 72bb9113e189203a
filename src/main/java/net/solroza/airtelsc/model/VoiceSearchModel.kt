/*
 * Pairs a page name with a feature key, with no serialization annotations.
 */
package net.solroza.airtelsc.model

data class VoiceSearchModel(
    val pageName: String,
    val featureKey: String
)
