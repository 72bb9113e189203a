/*
 * Shows a multi-choice dialog of section names and returns the checked section indices on Apply;
 * Cancel returns nothing.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.lifestyle_features.Section

/** The lifestyle filter: one check per section; Apply hands back the checked indices. */
object SectionFilterDialog {
    fun show(fragment: Fragment, sections: List<Section>, selectedIndices: List<Int>, onApply: (List<Int>) -> Unit) {
        // Selected indices outside the range are ignored. Taps update this array, and Apply passes
        // its checked positions in ascending order; for example, checks at 0 and 2 give [0, 2].
        val checked = BooleanArray(sections.size) { selectedIndices.contains(it) }
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.filter)
            .setMultiChoiceItems(sections.map { it.name.orEmpty() }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.apply) { _, _ -> onApply(checked.indices.filter { checked[it] }) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
