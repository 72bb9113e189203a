package net.solroza.airtelsc.ui.smart_plan_new.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One chosen line of an EasyPlan: a pack part, a subscription or the EasyScore line. */
@Parcelize
data class BuyPlanItem(
    val title: String? = null,
    val subtitle: String? = null,
    val icon: String? = null,
    val isPackItem: Boolean = false,
    val isSubscription: Boolean = false,
    val isEasyScore: Boolean = false
) : Parcelable
