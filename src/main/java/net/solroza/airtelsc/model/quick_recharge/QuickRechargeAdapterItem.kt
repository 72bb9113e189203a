/*
 * Pairs a recharge amount with a mutable selection flag, initially unselected.
 */
package net.solroza.airtelsc.model.quick_recharge

data class QuickRechargeAdapterItem(
    var amount : Int,
    var isSelected : Boolean = false
)
