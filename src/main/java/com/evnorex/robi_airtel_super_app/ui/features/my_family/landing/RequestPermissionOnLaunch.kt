/*
 * Calls the supplied permission request callback when this suspend helper runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

private suspend fun requestPermissionOnLaunch(permissionRequesterCallback: () -> Unit) {
    permissionRequesterCallback()
}
