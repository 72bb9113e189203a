/*
 * Wraps a list of sub-category content cards with a success flag.
 */
package com.zenvotor.noorlibrary.model.common.subcatcardlist

import androidx.annotation.Keep

@Keep
data class SubCatResponse(
    val `data`: List<Data>? = null,
    val message: String? = null,
    val success: Boolean? = null
)
