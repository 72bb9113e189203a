/*
 * Page totals and next/previous flags; with no SerializedName annotations, each JSON key must
 * match its property name exactly.
 */
package com.zenvotor.noorlibrary.model.paging

import androidx.annotation.Keep

@Keep
data class Pagination(
    val TotalData: Int,
    val TotalPage: Int,
    val isNext: Boolean,
    val isPrevious: Boolean
)
