/*
 * Holds a single drawable resource id that supplies the OTT offers icon.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.offers.ott

import com.evnorex.robi_airtel_super_app.R

object OTTIcons {
    val iconResId=R.drawable.icon_ott

}
