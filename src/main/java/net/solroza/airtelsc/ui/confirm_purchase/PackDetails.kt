package net.solroza.airtelsc.ui.confirm_purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.getPackName
import net.solroza.airtelsc.model.bundle_model.getPackPrice
import net.solroza.airtelsc.model.data_pack.DataPackage

/** What the pack details / terms page shows of a data pack or a bundle. */
@Parcelize
data class PackDetails(
    val title: String? = null,
    val subtitle: String? = null,
    val price: String? = null,
    val discount: Double? = null,
    val discountedPrice: String? = null,
    val points: Int? = null,
    val terms: String? = null
) : Parcelable

/** Reads a pack of the offer lists into PackDetails; a null pack gives null. */
class PackInfoParser {

    fun parseDataPackage(pack: DataPackage?): PackDetails? = pack?.let {
        PackDetails(
            title = it.displayName ?: it.name,
            subtitle = it.validityText,
            price = it.tariffWithVat,
            points = it.earnPoint
        )
    }

    fun parseBundleItem(pack: BundleItem?): PackDetails? = pack?.let {
        PackDetails(
            title = it.getPackName(),
            subtitle = it.validityText,
            price = it.getPackPrice(),
            points = it.earnPoint,
            terms = it.details ?: it.description
        )
    }
}
