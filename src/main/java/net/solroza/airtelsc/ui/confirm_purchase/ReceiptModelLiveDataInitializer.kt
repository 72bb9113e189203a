package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.core.e0_2
import net.solroza.airtelsc.model.confirm_purchase.ReceiptModel

/**
 * Each invoke builds a new e0_2, so callers never share one.
 */
internal object ReceiptModelLiveDataInitializer : () -> e0_2<ReceiptModel> {

    override fun invoke(): e0_2<ReceiptModel> = e0_2()

}
