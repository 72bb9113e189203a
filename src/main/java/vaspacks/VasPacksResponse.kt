package vaspacks

import net.solroza.airtelsc.model.vas.AuthSession

/** The answer of GET /api/v2/vases/vas_packs (ApiService.fetchVasPacks), which the given code names AuthSession. */
typealias VasPacksResponse = AuthSession
