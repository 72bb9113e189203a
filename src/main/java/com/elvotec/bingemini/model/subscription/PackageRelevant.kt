package com.elvotec.bingemini.model.subscription

import com.elvotec.bingemini.model.ActiveSubscription

/** The packs on offer to this customer, and whether the number is on the operator's network. */
data class PackageRelevant(
    var is_success: Boolean = false,
    var onNet: Boolean = false,
    var packages: List<ActiveSubscription> = emptyList()
)
