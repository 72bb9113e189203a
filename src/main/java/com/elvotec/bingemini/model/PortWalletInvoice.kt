package com.elvotec.bingemini.model

/** The payment page an invoice is paid on. */
data class PortWalletInvoice(
    var is_success: Boolean = false,
    var message: String? = null,
    var invoice: Invoice = Invoice()
) {
    data class Invoice(
        var invoiceNo: String = "",
        var paymentUrl: String = ""
    )
}
