/*
 * Extension functions turn the nullable fields of SubscribedPlanResponseModel and its DataPlan,
 * VoicePlan and SmsPlan entries into non-null numbers, strings and flags for callers. Numeric
 * readers convert a nested balance or threshold value and fall back to 0 or 0.0 when any link in
 * the chain is null or the conversion throws. Total functions walk the embedded plan lists and add
 * up one field per plan, so each plan is read independently. Validity, expiry and name readers
 * return null or an empty string instead of throwing. The functions share no state and can be
 * called in any order.
 */
package net.solroza.airtelsc.model

import net.solroza.airtelsc.model.SubscribedPlanResponseModel.DataPlan
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.SmsPlan
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.VoicePlan

fun DataPlan.actualUsageAmount(): Double {
    try {
        balance?.actualUsage?.let {
            return it.toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

fun DataPlan.allowedUsageAmount(): Double {
    try {
        balance?.allowedUsageAmount?.let {
            return it.toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

fun DataPlan.availableAmount(): Double {
    try {
        balance?.availableAmount?.let {
            return it.toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

/**
 * The raw amount is divided by 60 with integer division, so a remainder is dropped: an amount of
 * 150 gives 2. The empty catch returns 0 without printing anything.
 */
fun VoicePlan.availableVoiceAmount(): Int {
    val minutesInSeconds = 60
    try {
        balance?.amount?.let {
            return it.toInt() / minutesInSeconds
        }
    } catch (e: Exception) {
    }
    return 0
}

fun SubscribedPlanResponseModel.dataLoanThresholdLimit(): Double {
    try {
        loanThresholds?.data?.let {
            return it.toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

fun SubscribedPlanResponseModel.dataLowBalanceThresholdLimit(): Double {
    try {
        lowBalanceThresholds?.data?.let {
            return it.toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

/**
 * A missing product or expiryDate gives an empty string rather than null, so callers cannot tell
 * the two cases apart.
 */
fun DataPlan.expiryDate(): String {
    product?.expiryDate?.let {
        return it
    }
    return ""
}

/**
 * Returns null both when the data plan list is null and when it is empty; otherwise it reads the
 * first plan's product expiryDate, which may itself be null.
 */
fun SubscribedPlanResponseModel.firstDataPlanValidity(): String? {
    return if (embedded?.dataPlans.isNullOrEmpty()) {
        null
    } else {
        embedded?.dataPlans?.first()?.product?.expiryDate
    }
}

/**
 * Unlike the data plan variant, SMS and voice validity is read from balance.vaildity of the first
 * plan, not from product.
 */
fun SubscribedPlanResponseModel.firstSmsPlanValidity(): String? {
    return if (embedded?.smsPlans.isNullOrEmpty()) {
        null
    } else {
        embedded?.smsPlans?.first()?.balance?.vaildity
    }
}

fun SubscribedPlanResponseModel.firstVoicePlanValidity(): String? {
    return if (embedded?.voicePlans.isNullOrEmpty()) {
        null
    } else {
        embedded?.voicePlans?.first()?.balance?.vaildity
    }
}

/**
 * Stops at the first data plan whose unlimited flag is exactly true; a null flag counts as not
 * unlimited.
 */
fun SubscribedPlanResponseModel.hasUnlimitedPack(): Boolean {
    embedded?.dataPlans?.forEach { plan ->
        if(plan.account?.unlimited == true) {
            return true
        }
    }

    return false
}

/**
 * Only the exact string "No" turns auto renew off, so a missing product or value, or "no" in
 * another case, yields true.
 */
fun DataPlan.isAutoRenewOn(): Boolean {
    val autoRenew = product?.autoRenew ?: ""
    return autoRenew != "No"
}

fun SubscribedPlanResponseModel.mainLoanThresholdLimit(): Double {
    try {
        loanThresholds?.main?.let {
            return it.toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

fun SubscribedPlanResponseModel.smsLowBalanceThresholdLimit(): Int {
    try {
        lowBalanceThresholds?.sms?.let {
            return it.toInt()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

/**
 * Sum of actual usage of all the data plan available.
 * */
fun SubscribedPlanResponseModel.totalActualUsageOfDataBalance(): Double {
    // The inner try makes a plan whose value fails to convert count as 0.0, so the other plans are
    // still summed; a null plan list gives 0.0.
    try {
        return embedded?.dataPlans?.sumOf {
            try {
                it.balance?.actualUsage?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }
        } ?: 0.0
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0.0
}

/**
 * Sum of allocated quota of all the data plan available.
 * */
fun SubscribedPlanResponseModel.totalDataBalance(): Double {
    try {
        return embedded?.dataPlans?.sumOf {
            try {
                it.balance?.allowedUsageAmount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }
        } ?: 0.0
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0.0
}

/**
 * Sum of remaining quota of all the data plan available.
 * */
fun SubscribedPlanResponseModel.totalRemainingData(): Double {
    try {
        return embedded?.dataPlans?.sumOf {
            try {
                it.balance?.availableAmount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }
        } ?: 0.0
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0.0
}

/**
 * Sum of remaining data quota of all the data plan available.
 * */
fun SubscribedPlanResponseModel.totalRemainingDataBalance(): Double {
    // Computes the same sum over availableAmount as totalRemainingData.
    try {
        return embedded?.dataPlans?.sumOf {
            try {
                it.balance?.availableAmount?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }
        } ?: 0.0
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0.0
}

/**
 * Sum of remaining sms quota of all the sms plan available.
 * */
fun SubscribedPlanResponseModel.totalRemainingSms(): Int {
    try {
        return embedded?.smsPlans?.sumOf {
            try {
                it.balance?.amount?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
        } ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0
}

/**
 * Sum of remaining voice quota of all the voice plan available.
 * */
fun SubscribedPlanResponseModel.totalRemainingVoice(): Int {
    // The amounts are summed before the single division by 60, so two plans of 90 give 180 / 60 =
    // 3, where dividing each plan first would give 1 + 1 = 2.
    val minutesInSeconds = 60
    try {
        return (embedded?.voicePlans?.sumOf {
            try {
                it.balance?.amount?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
        } ?: 0) / minutesInSeconds
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0
}

fun SubscribedPlanResponseModel.voiceLoanThresholdLimit(): Int {
    try {
        loanThresholds?.voice?.let {
            return it.toInt()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

fun SubscribedPlanResponseModel.voiceLowBalanceThresholdLimit(): Int {
    try {
        lowBalanceThresholds?.voice?.let {
            return it.toInt()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

fun VoicePlan.expiryDate(): String {
    product?.expiryDate?.let {
        return it
    }
    return ""
}

fun VoicePlan.isAutoRenewOn(): Boolean {
    val autoRenew = product?.autoRenew ?: ""
    return autoRenew != "No"
}

fun VoicePlan.allowedUsageAmount(): Double {
    try {
        balance?.allowedUsageAmount?.let {
            return it.toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

/**
 * Reads availableAmount as is, with no division by 60, unlike availableVoiceAmount, which uses
 * amount.
 */
fun VoicePlan.availableAmount(): Int {
    try {
        balance?.availableAmount?.let {
            return it.toInt()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

fun SmsPlan.expiryDate(): String {
    product?.expiryDate?.let {
        return it
    }
    return ""
}

fun SmsPlan.isAutoRenewOn(): Boolean {
    val autoRenew = product?.autoRenew ?: ""
    return autoRenew != "No"
}

fun SmsPlan.allowedUsageAmount(): Double {
    try {
        balance?.allowedUsageAmount?.let {
            return it.toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

fun SmsPlan.availableAmount(): Int {
    try {
        balance?.availableAmount?.let {
            return it.toInt()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

/**
 * Returns the raw amount without any division; conversion failures are swallowed silently and give
 * 0.
 */
fun SmsPlan.availableSmsAmount(): Int {
    try {
        balance?.amount?.let {
            return it.toInt()
        }
    } catch (e: Exception) {
    }
    return 0
}

/**
 * The match is exact and case sensitive, so "Active" or a null state gives false.
 */
fun DataPlan.isPackActive(): Boolean {
    return account?.state == "active"
}

fun DataPlan.packId(): String {
    account?.type?.let {
        return it
    }
    return ""
}

fun DataPlan.packName(): String {
    product?.name?.let {
        return it
    }
    return ""
}

/**
 * True when the product name contains "block" in any case, for example "Blocked Pack"; a null name
 * gives false.
 */
fun DataPlan.shouldNotShowUseThisPack(): Boolean {
    return product?.name?.contains("block", true) == true
}

// Total Number Of Plans.
fun SubscribedPlanResponseModel.totalNumberOfDataPlan(): Int {
    return embedded?.dataPlans?.size ?: 0
}

/**
 * Each list that is missing counts as 0, so a response with only two data plans gives 2 + 0 + 0 =
 * 2.
 */
fun SubscribedPlanResponseModel.totalNumberOfPlan(): Int {
    return totalNumberOfDataPlan() + totalNumberOfVoicePlan() + totalNumberOfSmsPlan()
}

fun SubscribedPlanResponseModel.totalNumberOfSmsPlan(): Int {
    return embedded?.smsPlans?.size ?: 0
}

fun SubscribedPlanResponseModel.totalNumberOfVoicePlan(): Int {
    return embedded?.voicePlans?.size ?: 0
}
