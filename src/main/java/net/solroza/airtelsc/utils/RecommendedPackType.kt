/*
 * Lists the recommended pack categories, each carrying a lowercase strValue, with a private
 * companion map that indexes the constants by that string.
 */
package net.solroza.airtelsc.utils

enum class RecommendedPackType(
    val strValue: String
) {

    DATA("data"),
    VOICE("voice"),
    BUNDLE("bundle"),
    RECHARGE("recharge"),
    ENTERTAINMENT("entertainment"),
    EASY_PLAN("easy_plan");

    companion object {
        private val map = RecommendedPackType.values().associateBy(RecommendedPackType::strValue)
    }
}
