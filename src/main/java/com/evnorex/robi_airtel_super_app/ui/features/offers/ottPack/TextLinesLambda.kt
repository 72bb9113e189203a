/*
 * Bundles two callbacks behind one no-argument function: mode picks the branch in invoke, and
 * target and source are cast back to the types each constructor stored. Mode 0 counts how many
 * items of a dp width fit the measured width. Mode 1 appends a positive amount as a BDT string to
 * a list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeLoanVMLogic
import kotlin.math.max

class TextLinesLambda private constructor(
    val mode: Int,
    val size: Float,
    val target: Any,
    val source: Any
) : () -> Any {

    // Adds the formatted amount to the lines when it is positive (mode = 1)
    constructor(size: Float, lines: MutableList<String>, vm: RechargeLoanVMLogic) : this(1, size, lines, vm)

    // Number of items of the given width (dp) that fit into the measured width (mode = 0)
    constructor(width: MutableState<IntSize?>, density: Density, itemWidth: Float) : this(0, itemWidth, width, density)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val width = (target as MutableState<*>).value as IntSize?
                return if (width != null) {
                    // Each item takes its width less 2 dp, so 100 dp at density 2 gives 196 px.
                    val itemWidthPx = with(source as Density) { (size.dp - 8.dp + 6.dp).toPx() }
                    // A 1000 px width gives 5.1, truncated to 5; max keeps the count at least 1
                    // when the width is narrower than one item.
                    max(1, (width.width / itemWidthPx).toInt())
                } else {
                    // Until a width has been measured, the count defaults to 5.
                    5
                }
            }

            else -> {
                // Zero or negative amounts add nothing to the list.
                if (size > 0f) {
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableList<String>).add(
                        (source as RechargeLoanVMLogic).context.getString(
                            R.string.str_bdt,
                            size.formatNumber()
                        )
                    )
                }
                return Unit
            }
        }
    }
}
