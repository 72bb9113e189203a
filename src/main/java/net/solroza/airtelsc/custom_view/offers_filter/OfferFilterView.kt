/*
 * Hosts the validity filter list: each constructor inflates the layout and attaches an
 * OfferFilterAdapter with an empty list. setFilterDataList turns plain strings into items and
 * marks those equal to the given text as selected. Taps in the adapter are passed on to the
 * callback from setOnFilterSelectedListener, and getSelectedValidity reads the selection from the
 * adapter.
 */
package net.solroza.airtelsc.custom_view.offers_filter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import net.solroza.airtelsc.databinding.OfferFilterViewBinding

@SuppressLint("ViewConstructor")
class OfferFilterView : ConstraintLayout {

    private lateinit var binding: OfferFilterViewBinding
    private lateinit var adapter: OfferFilterAdapter
    /**
     * The adapter's lambda reads this field at tap time, so a callback set after setup is still
     * used.
     */
    private var onFilterSelected: ((validity: String) -> Unit)? = null


    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    fun setFilterDataList(allValidity: List<CharSequence>, selectedValidityText: String) {
        val dataList = ArrayList<OfferFilterItem>()
        allValidity.forEach {
            // For example, ["7 days", "30 days"] with "30 days" selects only the second item. If
            // no text matches, no item is marked and the adapter keeps its earlier
            // selectedPosition.
            val isSelected = it.toString() == selectedValidityText
            dataList.add(OfferFilterItem(it.toString(), isSelected))
        }
        adapter.setItems(dataList)
    }

    private fun inflateLayout(context: Context) {
        binding = OfferFilterViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
        )

        setupAdapter()

    }

    private fun setupAdapter() {
        adapter = OfferFilterAdapter { validity ->
            onFilterSelected?.invoke(validity)
        }

        binding.recyclerView.adapter = adapter

        // The list starts empty until setFilterDataList supplies the options.
        val dataList = ArrayList<OfferFilterItem>()

        adapter.setItems(dataList)
    }

    fun setOnFilterSelectedListener(callback: (validity: String) -> Unit) {
        onFilterSelected = callback
    }

    fun getSelectedValidity() = adapter.getSelectedValidity()

}
