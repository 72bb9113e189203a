/*
 * Click handler that flips one contact's isSelected flag in the viewmodel's contactStates and
 * moves personCount by one in the same direction. It acts only while selectedCount is below limit
 * or sharedPackState reports isSelected. Contacts missing from contactStates or marked previously
 * selected stay unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.SharedPackState

class ToggleContactAction(
	private val limit: Int,
	private val viewmodel: PackShareViewmodel,
	private val contact: Contact,
	private val selectedCount: State<Int>,
	private val sharedPackState: State<SharedPackState>,
) : () -> Unit {
	override fun invoke() {
		if (selectedCount.value < limit || sharedPackState.value.isSelected) {
			viewmodel.contactStates[contact.number]?.let { flow ->
				// Members selected earlier cannot be toggled
				if (!flow.value.isPreviouslySelected) {
					val count = viewmodel.personCount
					count.value += if (flow.value.isSelected) -1 else 1
					flow.value = flow.value.copy(isSelected = !flow.value.isSelected)
				}
			}
		}
	}
}
