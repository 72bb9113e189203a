/*
 * Renders the date bottom sheet content with a fixed title, a list of 31 day options and one
 * preselected option, and discards every selection. The class implements a composable no-argument
 * function type, so an instance can be passed wherever a `@Composable () -> Unit` content slot is
 * expected, and calling it composes the sheet.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem

/**
 * Holds no state, and each invoke builds the item list again, so any two instances render the same
 * content.
 */
internal class AutoPayCalenderBottomSheetLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each day item uses the same string for id and title, "1" through "31", with no check
        // against month length, so a caller reading the chosen id gets the day number as text.
        // selectedDateId "15" equals the id of the fifteenth item. The empty onDateSelected
        // discards whatever day is picked.
        AutoPayCalenderBottomSheetContent(
            title = "Select Date",
            dateItems = listOf(DropdownItem(
                id = "1",
                title = "1",
            ), DropdownItem(
                id = "2",
                title = "2",
            ), DropdownItem(
                id = "3",
                title = "3",
            ), DropdownItem(
                id = "4",
                title = "4",
            ), DropdownItem(
                id = "5",
                title = "5",
            ), DropdownItem(
                id = "6",
                title = "6",
            ), DropdownItem(
                id = "7",
                title = "7",
            ), DropdownItem(
                id = "8",
                title = "8",
            ), DropdownItem(
                id = "9",
                title = "9",
            ), DropdownItem(
                id = "10",
                title = "10",
            ), DropdownItem(
                id = "11",
                title = "11",
            ), DropdownItem(
                id = "12",
                title = "12",
            ), DropdownItem(
                id = "13",
                title = "13",
            ), DropdownItem(
                id = "14",
                title = "14",
            ), DropdownItem(
                id = "15",
                title = "15",
            ), DropdownItem(
                id = "16",
                title = "16",
            ), DropdownItem(
                id = "17",
                title = "17",
            ), DropdownItem(
                id = "18",
                title = "18",
            ), DropdownItem(
                id = "19",
                title = "19",
            ), DropdownItem(
                id = "20",
                title = "20",
            ), DropdownItem(
                id = "21",
                title = "21",
            ), DropdownItem(
                id = "22",
                title = "22",
            ), DropdownItem(
                id = "23",
                title = "23",
            ), DropdownItem(
                id = "24",
                title = "24",
            ), DropdownItem(
                id = "25",
                title = "25",
            ), DropdownItem(
                id = "26",
                title = "26",
            ), DropdownItem(
                id = "27",
                title = "27",
            ), DropdownItem(
                id = "28",
                title = "28",
            ), DropdownItem(
                id = "29",
                title = "29",
            ), DropdownItem(
                id = "30",
                title = "30",
            ), DropdownItem(
                id = "31",
                title = "31",
            )),
            selectedDateId = "15",
            onDateSelected = {
            },
        )
    }
}
