/*
 * Carries one popup's display data with every field nullable: id, text, images, timer, type,
 * buttons and giftedBy. The secondary constructor builds a plain countdown offer popup from three
 * values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.popup

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class PopUpUiModel(
    val id: Int?,
    val title: String?,
    val description: String?,
    val images: Images?,
    val timer: Long?,
    val type: String?,
    val buttons: List<Button>?,
    val giftedBy: String?
) {

    // Extra Constructor to support a simpler object creation with just 3 values
    // 1. Title
    // 2. Timer
    // 3. Buttons
    constructor(title: String?, timer: Long?, buttons: List<Button>?
    ) : this(
        null,
        title,
        "Grab this exclusive offer before it runs out!",
        null,
        timer,
        null,
        buttons,
        null
    )

}
