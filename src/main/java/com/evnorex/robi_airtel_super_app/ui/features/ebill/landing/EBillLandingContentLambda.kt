/*
 * Builds a fixed list of four e-bill landing entries and hands it to EBillLandingContent, so the
 * landing content is drawn from local data rather than anything fetched.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem

@Composable
fun EBillLandingContentLambda() {

    // Arguments are positional: an id from "1" to "4", a label, an empty string in the seventh
    // slot, a one-line description last, and null everywhere else; the list order is passed on
    // unchanged.
    val items = arrayListOf(
        EBillLandingItem(
            "1", null, "View bills", null, null, null, "", null,
            "See how much you\u2019ve spent and get bills as PDF"
        ),
        EBillLandingItem(
            "2", null, "Pay bills", null, null, null, "", null,
            "Clear your dues or make advanced payments"
        ),
        EBillLandingItem(
            "3", null, "Bills via email", null, null, null, "", null,
            "Receive your bills automatically via e-mail"
        ),
        EBillLandingItem(
            "4", null, "Bills via post", null, null, null, "", null,
            "Receive physical copies of your bills at home"
        ),
    )

    EBillLandingContent(items = items)
}
