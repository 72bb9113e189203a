/*
 * Shows up to four recharge amounts in fixed text slots and reports which one the user taps.
 * setRechargeAmounts writes each slot's text and hides slots the list does not reach, then
 * bindClickListeners attaches a click handler to each slot. The handlers get the slot-to-amount
 * pairs from getAmountMap, which builds them once per list and caches them in amountViews. A tap
 * highlights the matching slot through selectAmount and passes the amount to the callback from
 * setOnAmountSelectedListener. selectAmount has no effect until a non-empty list has been set,
 * because getAmountMap returns an empty map before then.
 */
package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.solroza.airtelsc.databinding.QuickRechargeAmountBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.setGradientTextColors

@SuppressLint("ViewConstructor")
class QuickRechargeAmountView : LinearLayout {

    private lateinit var binding: QuickRechargeAmountBinding
    /**
     * Empty until setRechargeAmounts receives a non-empty list, and getAmountMap reads it to build
     * the slot pairs.
     */
    private var amounts = arrayListOf<Int>()
    /**
     * Maps each amount slot to the amount it shows, or null for slots past the end of the list.
     * getAmountMap fills it once for each list that is set.
     */
    private val amountViews: HashMap<TextView, Int?> = hashMapOf()
    /**
     * Stays null until setOnAmountSelectedListener is called, so taps before then only change the
     * highlight.
     */
    private var onAmountSelected: ((amount: Int) -> Unit)? = null


    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        // attachToRoot is true, so the inflated slots become children of this layout.
        binding = QuickRechargeAmountBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
        )
    }

    private fun bindClickListeners() {
        val amountMap = getAmountMap()
        // Each call replaces the click listener of each of the four slots, so the listeners always
        // follow the latest list.
        amountMap.forEach { entry ->
            entry.key.setOnClickListener { handleAmountClick(this, entry, it) }
        }
    }

    private fun handleAmountClick(
        amountView: QuickRechargeAmountView, entry: Map.Entry<TextView, Int?>, view: View
    ) {
        // The amount is passed as a string because selectAmount compares amounts in their string
        // form.
        amountView.selectAmount(entry.value.toString())
        // A slot with no amount reports 0.
        amountView.onAmountSelected?.invoke(entry.value ?: 0)
    }

    @SuppressLint("SetTextI18n")
    fun setRechargeAmounts(amountList: ArrayList<Int>) {
        // An empty list returns early and leaves the previous amounts and slot texts unchanged.
        if (amountList.isNullOrEmpty()) return

        amounts = amountList
        // Clearing the cache makes getAmountMap rebuild the pairs from the new list. Without it,
        // the old amounts would stay mapped to the slots.
        amountViews.clear()

        // The first slot always has a value once the list passes the empty check, so it has no
        // hide branch and its visibility is not changed here.
        amountList.getOrNull(0)?.let {
            binding.tvAmount1.text = "\u09f3 ${it.toString().formatAmount()}"
        }

        // The let block ends in an assignment, so it yields Unit and the elvis branch runs only
        // when the index is missing. For example, [50, 100] shows slots 1 and 2 and hides slots 3
        // and 4.
        amountList.getOrNull(1)?.let {
            binding.tvAmount2.text = "\u09f3 ${it.toString().formatAmount()}"
            binding.tvAmount2.visibility = View.VISIBLE
        } ?: set4Hide(binding.tvAmount2)

        amountList.getOrNull(2)?.let {
            binding.tvAmount3.text = "\u09f3 ${it.toString().formatAmount()}"
            binding.tvAmount3.visibility = View.VISIBLE
        } ?: set4Hide(binding.tvAmount3)

        amountList.getOrNull(3)?.let {
            binding.tvAmount4.text = "\u09f3 ${it.toString().formatAmount()}"
            binding.tvAmount4.visibility = View.VISIBLE
        } ?: set4Hide(binding.tvAmount4)

        bindClickListeners()
    }

    private fun set4Hide(textView: TextView) {
        // INVISIBLE keeps the slot's space in the layout, so the shown slots keep their positions.
        textView.visibility = View.INVISIBLE
    }

    fun selectAmount(amount: String) {
        // The string form of each slot's amount is compared with the argument. For example, "100"
        // highlights every slot holding 100 and resets every other slot to the flat color. A value
        // that matches no slot clears all highlights.
        val amountMap = getAmountMap()
        amountMap.forEach {
            val thisAmount = it.value.toString()
            if (thisAmount == amount) {
                it.key.isSelected = true
                it.key.setGradientTextColors(
                    intArrayOf(
                        context.getColorCompat(R.color.gradient_color_start),
                        context.getColorCompat(R.color.gradient_color_end)
                    )
                )
            } else {
                it.key.isSelected = false
                it.key.setGradientTextColors(
                    intArrayOf(
                        context.getColorCompat(R.color._202939), context.getColorCompat(R.color._202939)
                    )
                )
            }
        }
    }

    private fun getAmountMap(): Map<TextView, Int?> {
        if (amounts.isNullOrEmpty()) return hashMapOf()
        // The cache is reused until setRechargeAmounts clears it.
        if (amountViews.isNotEmpty()) return amountViews
        // Slots past the end of the list map to null. For example, [50] gives 50 for the first
        // slot and null for the other three.
        amountViews[binding.tvAmount1] = amounts.getOrNull(0)
        amountViews[binding.tvAmount2] = amounts.getOrNull(1)
        amountViews[binding.tvAmount3] = amounts.getOrNull(2)
        amountViews[binding.tvAmount4] = amounts.getOrNull(3)
        return amountViews
    }

    fun setOnAmountSelectedListener(callback: (amount: Int) -> Unit) {
        // Only one callback is kept, and a later call replaces the earlier one.
        onAmountSelected = callback
    }
}
