package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.confirm_purchase.ReceiptModel

/**
 * Each invoke builds a new MutableLiveData, so callers never share one.
 */
internal object ReceiptModelLiveDataInitializer : () -> MutableLiveData<ReceiptModel> {

    override fun invoke(): MutableLiveData<ReceiptModel> = MutableLiveData()

}
