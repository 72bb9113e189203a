package com.elvotec.bingemini.model.dob

/** Where to pay a pack by direct operator billing. */
data class DobPaymentModel(
    var is_success: Boolean = false,
    var message: String? = null,
    var redirect_url: String? = null
)
