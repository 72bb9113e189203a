/*
 * Holds one earned-referral row (pack name, date text, number, points), with no JSON annotations.
 */
package net.solroza.airtelsc.model.referral

class ReferralEarnDataModel(
    var packName: String,
    var dateStr: String,
    var msisdn: String,
    var point: Int
)
