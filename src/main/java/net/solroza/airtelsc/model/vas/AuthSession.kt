package net.solroza.airtelsc.model.vas

import vaspacks.VasSubscriptionItem

/** The answer of GET /api/v2/vases/vas_packs: the packs of one VAS (read as VasPacksResponse). */
data class AuthSession(val data: Data? = null) {
    data class Data(val items: List<VasSubscriptionItem>? = null)
}
