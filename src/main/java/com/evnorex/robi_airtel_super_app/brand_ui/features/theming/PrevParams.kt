/*
 * Holds preview inputs: a dark-mode flag and an optional selected background header.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming

import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader

internal data class PrevParams(val darkMode: Boolean=false, val selected: BackgroundHeader? = null )
