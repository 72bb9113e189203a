/*
 * Extension readers that turn the nullable bill model into display values, falling back to an
 * empty string or zero when a part is missing.
 */
@file:JvmName("CurrentPostpaidBillKt")

package net.solroza.airtelsc.model

import net.solroza.airtelsc.extension.formatDate

fun CurrentPostpaidBill.billRange(): String =
    runCatching {
        // first() throws on an empty list, unlike a null one, and runCatching turns that, or any
        // exception from formatDate, into an empty range.
        val start = embedded?.billingReference?.first()?.lastBillDate?.formatDate(
            oldFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            newFormat = "dd MMM"
        ) ?: ""
        val end = embedded?.billingReference?.first()?.nextBillDate?.formatDate(
            oldFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            newFormat = "dd MMM"
        ) ?: ""
        "$start - $end"
    }.getOrDefault("")


fun CurrentPostpaidBill.creditLimit(): Int {
    return try {
        embedded?.creditLimits?.domestic ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

fun CurrentPostpaidBill.nextBillDate(): String {
    return try {
        // An empty billingReference list makes first() throw, and the catch turns that into an
        // empty string.
        embedded?.billingReference?.first()?.nextBillDate ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun CurrentPostpaidBill.totalDue(): Double {
    return try {
        embedded?.billingReference?.first()?.balanceSummary?.totalOutstandingAmt ?: 0.0
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    }
}

/**
 * firstOrNull makes an empty list give 0.0 without throwing, so this one needs no try.
 */
fun CurrentPostpaidBill.availableBalanceOrLimit(): Double =
    embedded?.billingReference?.firstOrNull()?.balanceSummary?.currentBalance ?: 0.0
