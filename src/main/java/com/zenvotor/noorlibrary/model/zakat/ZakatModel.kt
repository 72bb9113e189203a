package com.zenvotor.noorlibrary.model.zakat

import androidx.annotation.Keep
import java.io.Serializable

/** A saved zakat calculation: assets, debts and the zakat due. */
@Keep
data class ZakatModel(
    val id: String? = null,
    val createdOn: String? = null,
    val totalAssets: Double? = null,
    val totalDebts: Double? = null,
    val nisab: Double? = null,
    val zakatAmount: Double? = null
) : Serializable
