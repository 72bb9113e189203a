/*
 * Enables delete only while at least one contact is marked checked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.Status

private suspend fun updateDeleteEnabled(contactUiModels: State<List<ContactUiModel>?>, isDeleteEnable: MutableState<Boolean>) {
    // With three contacts and one CHECKED, the filter keeps one and delete is enabled; a null list
    // gives false.
    isDeleteEnable.value = contactUiModels.value?.filter { it.status == Status.CHECKED }?.isNotEmpty() ?: false
}
