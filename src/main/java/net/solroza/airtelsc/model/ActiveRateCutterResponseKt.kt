package net.solroza.airtelsc.model

/**
 *  Returns the validity attribute, which holds the expiry date
 * */
fun ActiveRateCutterResponse.validity(): String? =
    validity
