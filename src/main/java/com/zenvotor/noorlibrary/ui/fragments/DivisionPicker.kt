package com.zenvotor.noorlibrary.ui.fragments

import android.view.View

/** A screen that lets the user pick the division (location) its timings are for. */
interface DivisionPicker {
    /** divisionView holds the tvDivision label that shows the picked division. */
    fun showDivisionList(divisionView: View)
}
