package net.solroza.airtelsc.ui.dashboard.offer.super_deals

/** The kinds of pack on the super deals page; value is the row's view type. */
enum class SuperDealPackType(val value: Int) {
    INTERNET(1),
    VOICE(2),
    BUNDLE(3),
    ENTERTAINMENT(4),
    RECHARGE(5)
}

/** A super-deals row: the pack (a DataPackage, BundleItem or recharge offer) with its kind. */
data class SuperDealItem(
    val packType: SuperDealPackType,
    val validityText: String,
    val pack: Any,
    val price: String?
) {
    val type: SuperDealPackType get() = packType
    val item: Any get() = pack
}
