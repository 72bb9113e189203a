package model

import net.solroza.airtelsc.utils.SecondaryAccountItemType

/**
 * One row of the account lists: the primary or a secondary number with its name, plan and picture,
 * or an add/overflow row ([type] tells which).
 */
data class SecondaryAccountItem(
    val name: String? = null,
    val msisdn: String? = null,
    val secondaryMsisdn: String? = null,
    val planName: String? = null,
    val imageUrl: String? = null,
    val type: SecondaryAccountItemType,
    /** The account's type as GlobalVariable.token keeps it ("prepaid"/"postpaid"), when the list carries it. */
    val token: String? = null
)
