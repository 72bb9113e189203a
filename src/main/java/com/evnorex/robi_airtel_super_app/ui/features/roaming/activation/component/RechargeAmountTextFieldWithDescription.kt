package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component

/**
 * Declares the type only, with no constructor parameters, members or body.
 */
class RechargeAmountTextFieldWithDescription
