/*
 * Groups a bill's type, bill and images as untyped display values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail.item

data class BillUiModel(val type: Any, val bill: Any, val images: Any)
