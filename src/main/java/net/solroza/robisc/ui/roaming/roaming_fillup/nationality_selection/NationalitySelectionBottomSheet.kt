/*
 * Presents a searchable list of nationalities in a bottom sheet and writes the chosen one back to
 * the hosting RoamingFillupActivity. When the view is created, the adapter is preselected with the
 * activity's current nationality. The submit button's enabled state then follows the adapter's
 * selection callback. The list comes from the activity's view model: each emission is submitted to
 * the adapter, and the list scrolls toward the current nationality. Typed search text reaches the
 * adapter's filter through SearchTextWatcher, which finds the adapter through the binding instead
 * of holding its own reference.
 */
package net.solroza.robisc.ui.roaming.roaming_fillup.nationality_selection

import adapters.NationalityAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.DialogFragment
import net.solroza.airtelsc.databinding.NationalitySelectionBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseBottomSheet
import net.solroza.airtelsc.ui.roaming.roaming_fillup.RoamingFillupActivity
import net.solroza.airtelsc.ui.roaming.roaming_fillup.RoamingFillupViewModel

class NationalitySelectionBottomSheet : BaseBottomSheet<NationalitySelectionBinding>() {

    override fun inflateBinding(): NationalitySelectionBinding {
        return NationalitySelectionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the sheet uses the roaming
        // bottom-sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.roaming_bottom_sheet_style)
    }

    override fun viewDidCreated() {
        val recyclerView = binding.recyclerView
        val fillupActivity = activity as? RoamingFillupActivity

        // The callback receives the current selection, and submit stays disabled while that
        // selection is null or empty.
        val adapter = NationalityAdapter {
            binding.submitButton.isEnabled = !it.isNullOrEmpty()
        }
        adapter.selectNationality(fillupActivity?.getNationality())

        recyclerView.adapter = adapter
        binding.submitButton.setOnClickListener {
            // The adapter is read back from the RecyclerView at click time instead of being
            // captured from the enclosing scope.
            val selectedNationality = (binding.recyclerView.adapter as? NationalityAdapter)?.selectedNationality()
            selectedNationality?.let {
                val activity = activity as? RoamingFillupActivity
                activity?.setNationality(it)
            }
            // The sheet closes on every submit, even when nothing is selected and the activity's
            // nationality is left unchanged.
            dismiss()
        }

        binding.edtSearchNationalitySelection.addTextChangedListener(SearchTextWatcher(binding))

        // If the host is not a RoamingFillupActivity, nothing is observed and no nationalities are
        // submitted to the adapter.
        fillupActivity?.let { activity ->
            val viewModel: RoamingFillupViewModel = activity.viewModel as RoamingFillupViewModel
            viewModel.nationalities.observe(viewLifecycleOwner) {
                adapter.submitList(it)
                // Bring the currently selected nationality into view
                try {
                    // indexOf gives -1 when the current nationality is not in the list. Any
                    // exception thrown while scrolling is printed and otherwise ignored.
                    recyclerView.scrollToPosition(it.indexOf(activity.getNationality()))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private class SearchTextWatcher(private val binding: NationalitySelectionBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val adapter = binding.recyclerView.adapter as? NationalityAdapter
            // Every text change, including clearing the field, reruns the filter with the full
            // text. A null Editable is passed on as the string "null".
            adapter?.filter?.filter(s.toString())
        }
    }

    companion object {
        fun newInstance() = NationalitySelectionBottomSheet()
    }
}
