/*
 * Holds display data for one pack entry; selection, add-on status and banner default to off or
 * absent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class PackItemUIModel(
    val title: String,
    val icon: Images?,
    val validity: String?,
    val price: String?,
    val isSelected: Boolean = false,
    val isAddOns: Boolean = false,
    val banner: Images? = null
)
