/*
 * Lists the four gender string resources in display order and keeps two maps that translate
 * between each resource id and the lowercase value stored for it.
 */
package com.evnorex.robi_airtel_super_app.domain

import com.evnorex.robi_airtel_super_app.R

object GenderMapper {

    val genderResourceIds = listOf(
        R.string.male,
        R.string.female,
        R.string.other,
        R.string.prefer_not_to_say
    )

    val genderIdToValue = hashMapOf(
        R.string.male to "male",
        R.string.female to "female",
        R.string.other to "other",
        R.string.prefer_not_to_say to "prefer_not_to_say"
    )

    /**
     * Reverse of genderIdToValue; any value outside these four keys returns null.
     */
    val genderValueToId = hashMapOf(
        "male" to R.string.male,
        "female" to R.string.female,
        "other" to R.string.other,
        "prefer_not_to_say" to R.string.prefer_not_to_say
    )
}
