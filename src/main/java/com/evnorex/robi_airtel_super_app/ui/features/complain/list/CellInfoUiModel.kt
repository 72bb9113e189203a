package com.evnorex.robi_airtel_super_app.ui.features.complain.list

/**
 * Signal readings of one LTE cell, with the cell's identity where it is known.
 */
data class CellInfoUiModel(
    val rsrp: Int,
    val rssi: Int,
    val rsrq: Int,
    val dbm: Int,
    val cqi: Int,
    val rssnr: Int,
    val cellId: Int? = null,
    val mnc: String? = null,
    val mcc: String? = null,
    val lac: Int? = null,
)
