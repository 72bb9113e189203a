/*
 * Adapter model carrying just an integer id, with no other state.
 */
package net.solroza.airtelsc.model.adapter_custom_model

data class InternetAdapterModel(
    val id: Int
)
