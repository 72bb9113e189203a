package net.solroza.airtelsc.ui.biometric_sim.query_sims

import net.solroza.airtelsc.model.BioMetricSimListResponse

/** The host of the NID query: shows the SIMs the server found. */
interface BioMetricSimListView {
    fun showSimList(bioMetricSimListResponse: BioMetricSimListResponse)
}
