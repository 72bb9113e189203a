@file:JvmName("BillHistoryModelKt")

package net.solroza.airtelsc.model

/**
 * @return Bill amount of the first bill summary, or 0.0 when it is
 * missing or cannot be parsed
 *
 * */
fun BillHistoryModel.lastMonthBillAmount(): Double {
    return try {
        // On an empty list, first() throws NoSuchElementException, which is caught below and
        // yields 0.0.
        this.embedded?.billSummary?.first()?.billAmount?.toDoubleOrNull() ?: 0.0
    } catch (exception: Exception) {
        exception.printStackTrace();
        0.0
    }
}
