package purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the purchase success page (SuccessPageActivity, extra "PAGE_DATA") shows: the status title,
 * the pack bought (title, validity, price, what paid for it), an engagement message, the optional
 * game (url and bonuses), the next action, the favourite toggle's pack id/type and a referral.
 * Every field is optional; the page falls back to its defaults.
 */
@Parcelize
data class PageData(
    val title: String? = null,
    val packTitle: String? = null,
    val validity: String? = null,
    val packPrice: String? = null,
    val purchasedUsing: String? = null,
    val engagementMessage: String? = null,
    val gameUrl: String? = null,
    val wonBonus: String? = null,
    val loseBonus: String? = null,
    val nextAction: String? = null,
    val packId: String? = null,
    val packType: Int? = null,
    val recommendText: String? = null,
    val recommendLink: String? = null
) : Parcelable
