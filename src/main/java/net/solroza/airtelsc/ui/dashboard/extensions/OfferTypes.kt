package net.solroza.airtelsc.ui.dashboard.extensions

/** The offer_type values the server sends, and the wallet names of a direct payment-method add. */
object OfferTypes {
    const val bkash = "bkash"
    const val nagad = "nagad"

    fun dataPack() = "data_pack"
    fun bundle() = "bundle"
    fun dataPackType() = "data_pack"
    fun bundleType() = "bundle"
    fun voiceType() = "voice"
    fun rateCutterType() = "rate_cutter"
    fun entertainmentType() = "entertainment"
}
