/*
 * Declares the singleton "temporary" deletion type, serializable and parcelable for passing
 * between screens.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data object Temporary : DeletionType("temporary")
