/*
 * Sealed base for deletion choices, and each subtype passes a fixed name string and can be
 * parcelled or serialized.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
sealed class DeletionType(val name: String) : Parcelable
