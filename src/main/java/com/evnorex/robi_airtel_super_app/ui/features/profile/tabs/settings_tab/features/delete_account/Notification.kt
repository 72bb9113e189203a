/*
 * Singleton DeletionType subtype, and as a data object it has exactly one instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data object Notification : DeletionType("notification")
