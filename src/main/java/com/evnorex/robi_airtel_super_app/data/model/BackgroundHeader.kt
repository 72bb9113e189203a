package com.evnorex.robi_airtel_super_app.data.model

import androidx.annotation.DrawableRes

/** A home header background; name is what is stored, resId the image (none for noBgHeader). */
data class BackgroundHeader(
    val name: String,
    @DrawableRes val resId: Int? = null,
) {
    companion object {
        val noBgHeader = BackgroundHeader(name = "none")
    }
}
