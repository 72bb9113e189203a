/*
 * Shows a full-screen dialog where the user picks a filter kind (price, volume or validity) with
 * checkboxes, then a value from a three-column grid of strings for that kind. Checking a box
 * unchecks the other two, records the kind in filterBy and rebuilds the grid. Tapping a cell
 * stores its text and position. On open, the kind saved in GlobalVariable.filterMap under cacheKey
 * is restored by checking the matching box, which runs through the same listeners. Apply hands the
 * stored item, kind and position to onApplyCallback, Cancel fires onDismissCallback, and Close
 * only dismisses.
 */
package net.solroza.airtelsc.ui.dashboard.offer.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import net.solroza.airtelsc.databinding.PackFilterBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.utils.FilterBy
import net.solroza.airtelsc.utils.GlobalVariable

class PackFilterDialog : DialogFragment() {

    private var _binding: PackFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding: PackFilterBinding
        get() = _binding!!

    /**
     * Grid source for each filter kind; a null list is shown as an empty grid.
     */
    private var priceList: ArrayList<String>? = null
    private var volumeList: ArrayList<String>? = null
    private var validityList: ArrayList<String>? = null

    /**
     * Hold the last tapped cell; until a cell is tapped they keep these initial values, index -1,
     * and Apply passes those on.
     */
    private var selectedItem = ""
    private var selectedIndex: Int = -1
    private var filterBy: FilterBy = FilterBy.PRICE

    /**
     * Key used to look up saved state in GlobalVariable.filterMap, also handed to each adapter.
     */
    private var cacheKey: String = ""

    var onDismissCallback: (() -> Unit)? = null
    var onApplyCallback: ((selectedItem: String, selectedFilter: FilterBy, index: Int) -> Unit)? =
        null

    /**
     * Builds a fresh layout manager and adapter on every call, so 7 items lay out as rows of 3, 3
     * and 1; the adapter receives the current filterBy, so callers set it first.
     */
    private fun setUpListView(dataList: ArrayList<String>) {
        binding.rvFilterList.layoutManager = GridLayoutManager(activity, 3)
        binding.rvFilterList.adapter =
            PackFilterAdapter(dataList, filterBy, cacheKey, ::onItemClick)
    }

    /**
     * Stores the item picked in the list
     * */
    private fun onItemClick(selectedItem: String, position: Int) {
        logDebug(
            "onItemClick() called with: selectedItem = $selectedItem, selectedFilter = $filterBy",
            "PackFilterDialog"
        )
        this.selectedItem = selectedItem
        this.selectedIndex = position
    }

    /**
     * A false value does nothing, so clearing the other boxes re-enters their listeners without
     * effect; unchecking the active box leaves filterBy and the grid unchanged.
     */
    private fun onPriceChecked(btn: CompoundButton, value: Boolean) {
        /**
         * 1. reset the other checkboxes
         * 2. get priceList if not null.
         * 3. set the selected filter as price
         * 4. then load data to grid
         * */
        when (value) {
            true -> {
                binding.cbVolume.isChecked = false
                binding.cbValidity.isChecked = false
                filterBy = FilterBy.PRICE
                setUpListView(priceList ?: arrayListOf())
            }
            false -> {}
        }
    }

    private fun onVolumeChecked(btn: CompoundButton, value: Boolean) {
        /**
         * 1. reset the other checkboxes
         * 2. get volumeList if not null.
         * 3. then load data to grid
         * */

        when (value) {
            true -> {
                binding.cbPrice.isChecked = false
                binding.cbValidity.isChecked = false
                filterBy = FilterBy.VOLUME

                setUpListView(volumeList ?: arrayListOf())
            }
            else -> {

            }
        }
    }

    private fun onValidityChecked(btn: CompoundButton, value: Boolean) {
        /**
         * 1. reset the other checkboxes
         * 2. get validityList if not null.
         * 3. then load data to grid
         * */

        when (value) {
            true -> {
                binding.cbPrice.isChecked = false
                binding.cbVolume.isChecked = false
                filterBy = FilterBy.VALIDITY

                setUpListView(validityList ?: arrayListOf())
            }
            else -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PackFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The !! throws when there is no dialog or window; the catch logs it so the listeners
            // below are still attached.
            dialog?.window!!.let {
                val wlp = it.attributes
                it.setBackgroundDrawableResource(android.R.color.transparent)
                wlp.windowAnimations = R.style.MenuDialogAnimation
                wlp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                wlp.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                it.attributes = wlp
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = Color.TRANSPARENT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Listeners are attached before the restore step below, so checking a box there fires them
        // and loads the matching list.
        binding.cbPrice.setOnCheckedChangeListener { btn: CompoundButton, value: Boolean ->
            onPriceChecked(
                btn = btn,
                value = value,
            )
        }

        binding.cbVolume.setOnCheckedChangeListener { btn: CompoundButton, value: Boolean ->
            onVolumeChecked(
                btn = btn,
                value = value
            )
        }

        binding.cbValidity.setOnCheckedChangeListener { btn: CompoundButton, value: Boolean ->
            onValidityChecked(
                btn = btn,
                value = value
            )
        }

        binding.btnCancel.setOnClickListener {
            onCancelClick()
        }

        binding.btnApply.setOnClickListener {
            onApplyClick()
        }

        binding.btnClose.setOnClickListener {
            onCloseClick()
        }

        /**
         * Restore the saved filter state
         * */
        val globalFilterData =
            GlobalVariable.filterMap[cacheKey] as Pair<FilterBy, kotlin.Int>?


        when (globalFilterData?.first) {
            // Only the kind in the saved pair is used here, not its Int; PRICE loads the grid
            // directly because filterBy already starts as PRICE and its box is not toggled.
            FilterBy.PRICE -> {
                setUpListView(priceList ?: arrayListOf())
            }
            FilterBy.VOLUME -> binding.cbVolume.isChecked = true
            FilterBy.VALIDITY -> {
                binding.cbValidity.isChecked = true
            }
            // No saved entry for cacheKey: the price grid is shown only when priceList is set,
            // otherwise no adapter is attached.
            null -> {
                //init with priceList
                priceList?.let {
                    setUpListView(priceList ?: arrayListOf())
                }
            }
            else -> {}
        }
    }

    /**
     * Only Cancel fires onDismissCallback; Close dismisses without it.
     */
    private fun onCancelClick() {
        dismiss()
        onDismissCallback?.invoke()
    }

    private fun onApplyClick() {
        dismiss()
        // Passes the kind and selection current at the moment Apply is tapped.
        onApplyCallback?.invoke(selectedItem, filterBy, selectedIndex)
    }

    private fun onCloseClick() {
        dismiss()
    }

    companion object
}
