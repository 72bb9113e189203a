package net.solroza.airtelsc.ui.vas.revamp.composeui

/** The texts and image of VasSubscriptionScreenWidget. */
data class VasSubscriptionScreenParams(
    val imageUrl: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val planSelectionTitle: String? = null,
    val proceedCta: String? = null,
    val autoRenewText: String? = null
)
