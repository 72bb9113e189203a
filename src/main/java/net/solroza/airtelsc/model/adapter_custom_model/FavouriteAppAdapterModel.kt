/*
 * Carries SuggestApp items for an adapter as an ArrayList of ArrayLists.
 */
package net.solroza.airtelsc.model.adapter_custom_model

import java.util.ArrayList

import net.solroza.airtelsc.model.favourite_apps.SuggestApp

data class FavouriteAppAdapterModel(val appsList: ArrayList<ArrayList<SuggestApp>>)
