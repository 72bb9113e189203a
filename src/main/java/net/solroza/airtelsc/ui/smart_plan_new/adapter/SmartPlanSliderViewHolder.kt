/*
 * Two constructors accept the screen's and the home card's slider layouts, and one listener set in
 * init serves both. bind only swaps the mapping that listener reads, so a recycled holder reports
 * for its current mapping. The bar's progress is an index into options: it is turned into an
 * option value when reported and turned back into an index on bind. Every callback is optional and
 * set after creation.
 */
package net.solroza.airtelsc.ui.smart_plan_new.adapter

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.SliderItemBinding
import net.solroza.airtelsc.databinding.SmartPlanSliderBinding
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.model.smart_plan_new.isBaseSlider

/**
 * One EasyPlan slider row (the EasyPlan screen's and the home card's): the seek bar steps through
 * the mapping's options, and the mapping's progress is the chosen option's value. Touching the bar
 * selects the slider, moving it reports the option's value, and letting go reports a base slider
 * change (when listened to) or otherwise the reset of the slider lock.
 */
class SmartPlanSliderViewHolder private constructor(
    root: View,
    private val label: TextView,
    private val value: TextView,
    private val seekBar: SeekBar
) : RecyclerView.ViewHolder(root) {

    constructor(binding: SmartPlanSliderBinding) :
        this(binding.root, binding.tvSliderLabel, binding.tvSliderValue, binding.seekBarSlider)

    constructor(binding: SliderItemBinding) :
        this(binding.root, binding.tvSliderLabel, binding.tvSliderValue, binding.seekBarSlider)

    private var map: SmartPlanSingleMap? = null
    private var onProgressChanged: ((SmartPlanSingleMap?, Int?) -> Unit)? = null
    private var onSelected: ((String?) -> Unit)? = null
    private var onReset: (() -> Unit)? = null
    private var onBaseChanged: (() -> Unit)? = null

    init {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, index: Int, fromUser: Boolean) {
                // Only drags by the user are reported. The progress set in bind triggers this with
                // fromUser false, so binding never calls back into the adapter.
                if (!fromUser) return
                // A null mapping, or an index past the end of options, reports nothing.
                val option = map?.options?.getOrNull(index) ?: return
                value.text = option.label
                onProgressChanged?.invoke(map, option.value)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                onSelected?.invoke(map?.key)
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                val baseChanged = onBaseChanged
                // A base slider with a base listener reports only to that listener, and onReset is
                // skipped. Every other slider, and a base slider with no base listener, calls
                // onReset.
                if (map?.isBaseSlider == true && baseChanged != null) baseChanged() else onReset?.invoke()
            }
        })
    }

    fun bind(map: SmartPlanSingleMap) {
        this.map = map
        val options = map.options.orEmpty()
        label.text = map.label
        // valueText wins when it is set; otherwise the label of the option whose value equals the
        // progress is shown, or null when no option matches.
        value.text = map.valueText ?: options.firstOrNull { it.value == map.progress }?.label
        // The value is drawn in weight 700 while the mapping is marked as deal-selected, and in
        // weight 500 otherwise.
        value.setTypefaceStyle(if (map.dealSelected) 700 else 500)
        // The maximum is the last option's index, so 4 options give 0..3; empty options give a
        // maximum of 0.
        seekBar.max = (options.size - 1).coerceAtLeast(0)
        // A progress that is not among the options shows at index 0, but the mapping's own
        // progress is left unchanged.
        seekBar.progress = options.indexOfFirst { it.value == map.progress }.coerceAtLeast(0)
        seekBar.isEnabled = !map.isSliderDisable
    }

    fun setOnSliderProgressChanged(listener: (SmartPlanSingleMap?, Int?) -> Unit) {
        onProgressChanged = listener
    }

    fun setOnSliderSelected(listener: (String?) -> Unit) {
        onSelected = listener
    }

    fun setOnResetSliders(listener: () -> Unit) {
        onReset = listener
    }

    fun setOnBaseSliderChanged(listener: () -> Unit) {
        onBaseChanged = listener
    }
}
