/*
 * Provides a two-label switch in which the selected side has isSelected set on its text and
 * indicator and is drawn in the bold typeface. During initialization, the two typefaces are
 * captured from the inflated labels before any selection is applied. XML attributes can then set
 * the texts and a starting side. Clicks and select go through updateSelection, which skips repeat
 * selections, and then call the listener. Unlike updateSelection, select calls the listener even
 * when the side is unchanged.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import net.solroza.airtelsc.databinding.CustomSwitchUsageBinding

class CustomSwitchUsage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These lateinit fields are all assigned in initView, which runs from init before any other
     * method can be called.
     */
    private lateinit var binding: CustomSwitchUsageBinding
    private lateinit var normalTypeface: Typeface
    private lateinit var boldTypeface: Typeface
    /**
     * Only select invokes this, and it stays null until set.
     */
    private var switchListener: ((CustomSwitchSelection) -> Unit)? = null
    private var selection: CustomSwitchSelection? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // The inflater comes from the context's system service.
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = CustomSwitchUsageBinding.inflate(
            inflater,
            this,
            true
        )

        // The normal face is whatever leftText has as inflated, and the bold face is whatever
        // rightText has. They must be read before updateSelection swaps the typefaces, or both
        // fields could capture the same face.
        normalTypeface = binding.leftText.typeface
        boldTypeface = binding.rightText.typeface

        attrs?.let {
            val styledAttributes = context.theme.obtainStyledAttributes(
                it,
                AppStyleables.CustomSwitch,
                0, 0
            )
            try {
                val leftValue = styledAttributes.getString(1)
                val rightValue = styledAttributes.getString(2)
                val defaultSelected = styledAttributes.getInt(0, -1)

                // A missing or empty string keeps the text from the layout instead of clearing it.
                if (!leftValue.isNullOrEmpty()) {
                    setLeftText(leftValue)
                }

                if (!rightValue.isNullOrEmpty()) {
                    setRightText(rightValue)
                }

                // With no attribute the default is -1, which matches no branch, so nothing is
                // selected.
                when (defaultSelected) {
                    1 -> updateSelection(CustomSwitchSelection.LEFT)
                    2 -> updateSelection(CustomSwitchSelection.RIGHT)
                }

            } finally {
                styledAttributes.recycle()
            }
        }

        // Click handlers are attached last, after the attribute-driven selection, which did not go
        // through select.
        binding.leftText.setOnClickListener { onLeftClick(); }
        binding.rightText.setOnClickListener { onRightClick(); }
    }

    fun updateSelection(selection: CustomSwitchSelection) {
        // Repeat calls with the current side return before any view changes.
        if (this.selection == selection) return

        this.selection = selection

        // Exactly one of the two branches matches, and each one sets both sides so that only one
        // side ever stays selected.
        if (selection == CustomSwitchSelection.LEFT) {
            binding.leftText.isSelected = true
            binding.leftIndicator.isSelected = true
            binding.rightText.isSelected = false
            binding.rightIndicator.isSelected = false

            binding.leftText.typeface = boldTypeface
            binding.rightText.typeface = normalTypeface
        }

        if (selection == CustomSwitchSelection.RIGHT) {
            binding.rightText.isSelected = true
            binding.rightIndicator.isSelected = true
            binding.leftText.isSelected = false
            binding.leftIndicator.isSelected = false

            binding.leftText.typeface = normalTypeface
            binding.rightText.typeface = boldTypeface
        }
    }

    /**
     * Selects the specified option (left or right).
     * Updates the UI and triggers the switchListener if set.
     * @param selection The option to select (LEFT or RIGHT).
     */
    fun select(selection: CustomSwitchSelection) {
        // The listener fires on every call, including a tap on the already-selected label, because
        // only updateSelection checks for an unchanged selection.
        if (selection == CustomSwitchSelection.LEFT) {
            updateSelection(CustomSwitchSelection.LEFT)
            switchListener?.invoke(CustomSwitchSelection.LEFT)
        }

        if (selection == CustomSwitchSelection.RIGHT) {
            updateSelection(CustomSwitchSelection.RIGHT)
            switchListener?.invoke(CustomSwitchSelection.RIGHT)
        }
    }

    private fun onLeftClick() {
        select(CustomSwitchSelection.LEFT)
    }

    private fun onRightClick() {
        select(CustomSwitchSelection.RIGHT)
    }

    /**
     * These setters are public and are also used by the attribute handling during initialization.
     */
    fun setLeftText(text: String) {
        binding.leftText.text = text
    }

    fun setRightText(text: String) {
        binding.rightText.text = text
    }

    fun setOnSwitchSelectedListener(onSwitchSelection: ((CustomSwitchSelection) -> Unit)) {
        switchListener = onSwitchSelection
    }
}
