/*
 * Pairs a complaint's status text with the StatusTag that goes with it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel

data class ComplaintStatus(
    val status: String,
    val tag: StatusTag
)
