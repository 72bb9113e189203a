/*
 * Wraps an inflated text input layout and auto-complete text field into one reusable view. Its
 * look is set from XML attributes when it is built and from setters afterwards. A stored prefix
 * text and start drawable take turns: while the field is empty, focusing it hides the drawable and
 * shows the prefix, and losing focus reverses this. Error and confirmation labels change the box
 * stroke colour. The auto-complete list adds a validator that empties any text not in the list.
 */
package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.solroza.airtelsc.databinding.CustomInputViewAutoCompleteBinding
import net.solroza.airtelsc.R

class CustomInputViewAutoComplete : FrameLayout {

    private lateinit var binding: CustomInputViewAutoCompleteBinding
    /**
     * Configured prefix, kept apart from the layout's own prefix so it can be shown again after
     * clearPrefixText sets that to null.
     */
    private var prefixText: String = ""

    /**
     * Forwarded from afterTextChanged through textWatcher; it stays null unless assigned.
     */
    private var textChangedListener: ((editable: Editable?) -> Unit)? = null
    private var endIconClickListener: (() -> Unit)? = null
    private var focusChangeListener: ((hasFocus: Boolean) -> Unit)? = null

    /**
     * Remembered start drawable that restoreStartDrawable puts back; while it is non-null, the
     * prefix is not shown at startup.
     */
    private var startDrawable: Drawable? = null

    /**
     * Colour lists load lazily on first use; the non-null assertion throws if the resource
     * resolves to null.
     */
    private val boxStrokeGreen by lazy {
        ContextCompat.getColorStateList(context, R.color.box_stroke_color_valid_text_input_layout)!!
    }
    private val boxStrokeDefault by lazy {
        ContextCompat.getColorStateList(context, R.color.box_stroke_color_default_text_input_layout)!!
    }
    private val boxStrokeRed by lazy {
        ContextCompat.getColorStateList(context, R.color.box_stroke_color_error_text_input_layout)!!
    }


    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        init(attrs)
    }

    /**
     * Called from every constructor. It must run before any other member uses binding, because
     * binding is lateinit.
     */
    @SuppressLint("SetTextI18n")
    fun init(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = CustomInputViewAutoCompleteBinding.inflate(inflater, this, true)

        // Attributes are read by index from AppStyleables.CustomInputViewAutoComplete. Without an
        // AttributeSet, only the prefix centring and the listeners are applied.
        attrs?.let { attrSet ->
            val typedArray =
                context.theme.obtainStyledAttributes(
                    attrSet, AppStyleables.CustomInputViewAutoComplete, 0, 0
                )
            try {
                // A missing hint falls back to the literal placeholder text.
                val hintText =
                    typedArray.getString(2)
                        ?: "hint text..."
                setHintText(hintText)

                val endIconDrawable =
                    typedArray.getDrawable(7)
                endIconDrawable?.let {
                    setEndIconDrawable(it)
                }

                val prefixText =
                    typedArray.getString(9) ?: ""
                this.prefixText = prefixText


                // With a start drawable, the prefix waits until the field gains focus. Without
                // one, a non-empty prefix is shown at once.
                startDrawable =
                    typedArray.getDrawable(6)
                startDrawable?.let {
                    setDrawableStart(it)
                } ?: run {
                    if (prefixText.length > 0) binding.textInputLayout.prefixText = prefixText
                }

                // Zero counts as unset, so no length filter is installed. A value of 20, for
                // example, caps the text at 20 characters.
                val maxLength =
                    typedArray.getInt(4, 0)
                if (maxLength != 0) {
                    binding.autoCompleteTextView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                }

                val inputType =
                    typedArray.getInt(5, 0)
                // An input type of 0 is replaced with plain text, so the field never gets a zero
                // input type.
                binding.autoCompleteTextView.inputType = if (inputType != 0) inputType else InputType.TYPE_CLASS_TEXT


                // This has its own try, so a failure reading this flag is only printed, and the
                // other attributes are kept.
                try {
                    val isSelectAllOnTouch = typedArray.getBoolean(3, false)
                    binding.autoCompleteTextView.setSelectAllOnFocus(isSelectAllOnTouch)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The typed array is recycled in finally, whether reading succeeds or throws.
                typedArray.recycle()
            }
        }
        // Center the prefix text on Startup
        centerPrefixText()
        // textWatcher is a property initializer, so it already exists when the constructor body
        // calls init.
        binding.autoCompleteTextView.addTextChangedListener(textWatcher)
        binding.autoCompleteTextView.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
    }

    /**
     * Changes are made only while the field is empty. For example, with prefix "ABC" and a start
     * drawable, focusing an empty field shows "ABC" with no icon, and leaving it empty brings the
     * icon back. Text that is not empty leaves both as they are. The outside focus listener is
     * called in every case.
     */
    private fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus && getText().isEmpty()) {
            removeStartDrawable()
            showPrefixText()
        } else if(!hasFocus && getText().isEmpty()) {
            clearPrefixText()
            restoreStartDrawable()
        }
        focusChangeListener?.invoke(hasFocus)
    }

    // Control Prefix Text Visibility

    private fun centerPrefixText() {
        // Guarded because binding is lateinit.
        if (this::binding.isInitialized) {
            val prefixTextView: TextView = binding.textInputLayout.prefixTextView
            prefixTextView.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            // Assigning the same params back makes the view apply the changed height.
            prefixTextView.layoutParams = prefixTextView.layoutParams
            prefixTextView.gravity = Gravity.CENTER
        }
    }

    private fun removeStartDrawable() {
        if (startDrawable != null) {
            // Clears all four relative compound drawables, not only the start one.
            binding.autoCompleteTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null
            )
            binding.autoCompleteTextView.compoundDrawablePadding = 0
        }
    }

    private fun clearPrefixText() {
        val prefixText = binding.textInputLayout.prefixText
        if (prefixText.isNullOrEmpty().not()) {
            binding.textInputLayout.prefixText = null
        }
    }

    private fun restoreStartDrawable() {
        startDrawable?.let {
            setDrawableStart(it)
        }
    }

    private fun showPrefixText() {
        // An empty configured prefix never sets anything, and an existing layout prefix is not
        // overwritten.
        if (prefixText.length > 0) {
            val prefix = binding.textInputLayout.prefixText
            if (prefix.isNullOrEmpty()) {
                binding.textInputLayout.prefixText = prefixText
            }
        }
    }


    fun setAutoComplete(items: List<String>) {
        binding.autoCompleteTextView.setAdapter(
                ArrayAdapter(
                        context,
                        android.R.layout.simple_dropdown_item_1line,
                        items
                )
        )
        // AutoCompleteTextView raises a threshold of 0 or less to 1, so suggestions appear after
        // one character.
        binding.autoCompleteTextView.threshold = 0

        binding.autoCompleteTextView.validator = object : AutoCompleteTextView.Validator {

            // Each validation first clears the error, then needs an exact, case-sensitive match.
            // Given items ["Red", "Blue"], "Red" passes and "red" fails.
            override fun isValid(text: CharSequence?): Boolean {
                setErrorText(null)
                return items.contains(text.toString())
            }

            // Runs after isValid fails. It shows the error and returns empty text, so the invalid
            // entry is erased.
            override fun fixText(invalidText: CharSequence?): CharSequence {
                setErrorText("Please Select a valid item")
                return ""
            }
        }
    }

    fun setDrawableStart(drawable: Drawable) {
        startDrawable = drawable
        binding.autoCompleteTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable, null, null, null
        )
        // Padding is reset to 0 by removeStartDrawable.
        binding.autoCompleteTextView.compoundDrawablePadding = 6
    }

    /**
     * Affects only the inner layout, and resets the stroke to the default colour even if an error
     * was showing.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.textInputLayout.isEnabled = enabled
        binding.textInputLayout.setBoxStrokeColorStateList(boxStrokeDefault)
    }

    fun setEndIconDrawable(enIconDrawable: Drawable) {
        binding.textInputLayout.endIconDrawable = enIconDrawable
        binding.textInputLayout.setEndIconOnClickListener { view -> handleEndIconClick(view) }
    }

    /**
     * Every call hides the looks-good label. Null or empty text removes the error and restores the
     * default stroke, and any other text shows it with a red stroke.
     */
    fun setErrorText(text: String?) {
        binding.tvLooksGood.visibility = View.GONE
        if (text.isNullOrEmpty()) {
            binding.tvError.text = ""
            binding.tvError.visibility = View.GONE
            binding.textInputLayout.setBoxStrokeColorStateList(boxStrokeDefault)
        } else {
            binding.tvError.text = text
            binding.tvError.visibility = View.VISIBLE
            binding.textInputLayout.setBoxStrokeColorStateList(boxStrokeRed)
        }
    }

    /**
     * Does anything only while an error is visible. For example, passing null then clears the
     * error, and when no error is showing the call does nothing.
     */
    fun setInvalidErrorText(text: String?) {
        if (isErrorShown()) {
            setErrorText(text)
        }
    }

    fun setText(text: String) {
        // Shows the prefix before the text is set, so it appears even when the field is not
        // focused.
        showPrefixText()
        binding.autoCompleteTextView.setText(text)
        // Puts the cursor after the last character of the new text.
        binding.autoCompleteTextView.setSelection(getText().length)
    }

    private fun getTextChangedListener(): ((editable: Editable?) -> Unit)? {
        return textChangedListener
    }

    private fun handleEndIconClick(view: View) {
        endIconClickListener?.invoke()
    }

    fun isErrorShown(): Boolean {
        return binding.tvError.visibility == View.VISIBLE
    }

    fun getText(): String {
        return binding.autoCompleteTextView.text.toString()
    }

    fun getInputType(): Int {
        return binding.autoCompleteTextView.inputType
    }

    /**
     * Reads the inner layout's state, which is what setEnabled and setEnable change.
     */
    override fun isEnabled(): Boolean {
        return binding.textInputLayout.isEnabled
    }

    /**
     * Unlike setEnabled, this leaves the stroke colour unchanged.
     */
    fun setEnable(isEnable: Boolean) {
        binding.textInputLayout.isEnabled = isEnable
    }

    fun setExpandedHintEnabled(isEnable: Boolean) {
        binding.textInputLayout.isExpandedHintEnabled = isEnable
    }

    fun setHintText(hintText: String) {
        binding.autoCompleteTextView.hint = hintText
    }

    fun setInputType(type: Int) {
        binding.autoCompleteTextView.inputType = type
    }

    fun setLooksGoodText(text: String) {
        binding.tvLooksGood.text = text
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Only the after-change step is forwarded, and it gets the field's Editable.
        override fun afterTextChanged(s: Editable?) {
            getTextChangedListener()?.invoke(s)
        }
    }

}
