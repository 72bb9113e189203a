package net.solroza.airtelsc.ui.recharge_payment

/** The way a recharge or bill is paid. */
enum class PaymentThrough {
    BKash,
    Bkash_Tokenized,
    Nagad,
    Nagad_Tokenized,
    PortWallet_Bkash,
    PortWallet_Nagad,
    PortWallet_Cards
}
