/*
 * Carries a list of GoonGoonActive entries for an adapter as one value.
 */
package net.solroza.airtelsc.model.adapter_custom_model

import java.util.ArrayList

import net.solroza.airtelsc.model.goongoon.active.GoonGoonActive

data class GoonGoonActiveListAdapterModel(val goonGoonActiveList: ArrayList<GoonGoonActive>)
