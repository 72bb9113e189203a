package net.solroza.airtelsc.ui.global_search.model

import net.solroza.airtelsc.ui.dashboard.offer.super_deals.SuperDealPackType

/** The kinds of pack the global search lists; value is the row's view type (the super-deal pack type's). */
enum class GlobalSearchPackType(val value: Int) {
    INTERNET(SuperDealPackType.INTERNET.value),
    VOICE(SuperDealPackType.VOICE.value),
    BUNDLE(SuperDealPackType.BUNDLE.value),
    ENTERTAINMENT(SuperDealPackType.ENTERTAINMENT.value),
    RECHARGE(SuperDealPackType.RECHARGE.value)
}
