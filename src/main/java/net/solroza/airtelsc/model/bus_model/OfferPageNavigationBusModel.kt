/*
 * Pairs an OffersInnerPage with an optional MyOffersInnerPage, which is null by default.
 */
package net.solroza.airtelsc.model.bus_model

data class OfferPageNavigationBusModel(
        val innerPage: OffersInnerPage,
        val myOffersInnerPage: MyOffersInnerPage? = null
)
