package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

// eBill Graph
@Serializable
object EBillGraph
