package net.solroza.airtelsc.ui.airtel_sheba_locator.map_view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import net.solroza.airtelsc.model.nearest_shop_model.Store

/**
 * The info window of a care-centre marker: the store's name and address (its tag); a marker
 * without a store shows its title.
 */
class CustomInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View {
        val store = marker.tag as? Store
        val text = if (store != null) listOfNotNull(store.name, store.address).joinToString("\n") else marker.title
        return TextView(context).apply { this.text = text }
    }
}
