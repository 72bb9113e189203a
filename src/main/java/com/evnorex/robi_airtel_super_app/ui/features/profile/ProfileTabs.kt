/*
 * Four profile tab values, made Parcelable so a tab can be written into a Bundle.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProfileTabs : Parcelable {
    ACCOUNT,
    PROFILE,
    SETTINGS,
    REWARDS;
}
