/*
 * Adapts a span function that needs the package itself into the (scope, index) form a lazy grid's
 * span parameter takes, by looking up items[index] and passing it along; an index outside items
 * throws.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItemPackage

internal class VasPackageGridSpan(
    private val span: Function3<LazyGridItemSpanScope, Int, VasItemPackage, GridItemSpan>,
    private val items: List<VasItemPackage>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        p1: LazyGridItemSpanScope,
        p2: Int,
    ): GridItemSpan {
        return span.invoke(p1, p2, items[p2])
    }
}
