/*
 * Wraps a text input layout in a custom frame view that shows a length counter, an error line or a
 * "looks good" line, and a start drawable or prefix that swaps with focus. Every constructor
 * inflates the layout through initViews, which reads the XML attributes and then attaches the text
 * watcher and focus listener. Each edit goes through the watcher: it refreshes inputText and the
 * counter, picks the neutral, valid or error style, and reports validity. Focus changes switch the
 * prefix, start drawable, hint colour and counter. The counter and the end icon are shown one at a
 * time.
 */
package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.content.ContextCompat

import net.solroza.airtelsc.databinding.TextAreaInputBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatDigits
import net.solroza.airtelsc.utils.Utils

import androidx.appcompat.content.res.AppCompatResources


class TextAreaInputView : FrameLayout {
    private lateinit var binding: TextAreaInputBinding
    private var onEndIconClick: (() -> Unit)? = null
    private var onFocusChanged: ((Boolean) -> Unit)? = null
    private var validityCallback: ((Boolean) -> Unit)? = null
    private var drawableStart: Drawable? = null
    /**
     * Holds the latest text without the prefix and is refreshed only in afterTextChanged, so it
     * lags the EditText until the watcher runs.
     */
    private var inputText = ""
    private var invalidErrorText = ""
    private var prefixText = ""
    /**
     * The limit used by the counter, the style check and isInputValid; the 250 default is kept
     * unless XML supplies a nonzero value.
     */
    private var maxLength = 250
    /**
     * Read once during inflation; when false, the counter text is never written by the watcher or
     * focus handling.
     */
    private var counterVisible = true

    /**
     * Lazy so the resources are resolved only on first use; the !! throws if the colour resource
     * cannot be loaded.
     */
    private val boxStrokeGreen: ColorStateList by lazy {
        AppCompatResources.getColorStateList(context, R.color.box_stroke_color_valid_text_input_layout)!!
    }
    private val boxStrokeDefault: ColorStateList by lazy {
        AppCompatResources.getColorStateList(context, R.color.box_stroke_color_default_text_input_layout)!!
    }
    private val boxStrokeRed: ColorStateList by lazy {
        AppCompatResources.getColorStateList(context, R.color.box_stroke_color_error_text_input_layout)!!
    }
    private val hintTextColorDefault: ColorStateList by lazy {
        AppCompatResources.getColorStateList(context, R.color.hint_text_color_default_text_input_layout)!!
    }
    private val hintTextColorDark: ColorStateList by lazy {
        AppCompatResources.getColorStateList(context, R.color.hint_text_color_dark_text_input_layout)!!
    }


    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // The order is: store the text, update the counter, apply the style, then notify the
        // validity listener, which therefore sees the new style already on screen.
        override fun afterTextChanged(s: Editable?) {
            inputText = s.toString()
            if (counterVisible) {
                setCounterText("${formatDigits(totalLength.toString())}/${formatDigits(maxLength.toString())}")
            }
            when {
                inputText.isEmpty() -> setError(null)
                inputText.length in 1..maxLength -> setValidStyle()
                else -> setError(invalidErrorText)
            }
            // Validity here counts the prefix through totalLength, while the style above looks at
            // inputText alone.
            validityCallback?.invoke(isInputValid())
        }
    }

    /**
     * For example, a 3-character prefix and 10 typed characters give 13, which the counter shows
     * as 13/max.
     */
    private val totalLength get() = prefixText.length + inputText.length

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(attrs)
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(attrs: AttributeSet?) {
        // Attaches the inflated layout to this frame; binding must be set before any other member
        // touches it, which is why every constructor calls initViews.
        binding = TextAreaInputBinding.inflate(LayoutInflater.from(context), this, true)

        // When attrs is null (code-only constructor), no hint is set, the counter stays on, and
        // the limit stays 250 with no filter.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                AppStyleables.TextAreaInputView,
                0,
                0
            )

            try {
                // A missing string falls back to the literal placeholder hint.
                typedArray.getString(1)
                    .let { setHint(it ?: "Hint text here") }

                typedArray.getDrawable(5)
                    ?.let { setEndIconDrawable(it) }

                counterVisible =
                    typedArray.getBoolean(8, true)

                // A value of 0 counts as absent, so only a nonzero value installs the
                // LengthFilter; that filter limits the typed text only, without the prefix.
                typedArray.getInt(3, 0).let { maxLen ->
                    if (maxLen != 0) {
                        maxLength = maxLen
                        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                    }
                }

                invalidErrorText =
                    typedArray.getString(6) ?: ""

                (binding.counterText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The counter's layout (text_area_input) sets no constraint here that needs unsetting
                    val topMargin = Utils.dpToPx(resources.getDimension(R.dimen._6dp).toInt())
                    setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                typedArray.recycle() // Ensure the TypedArray is recycled
            }
        }

        // Runs after inflation so the prefix view and counter exist; the initial counter text is
        // set last, after the listeners.
        configurePrefixView()

        // End padding depends on the counter's measured width, so it may be applied only after the
        // next layout.
        adjustEditTextPadding()

        binding.editText.addTextChangedListener(textWatcher)

        binding.editText.setOnFocusChangeListener { v, hasFocus -> handleFocusChange(v, hasFocus) }

        // Starts at zero whatever text the layout holds, and makes the counter visible, which
        // hides the end icon.
        if (counterVisible) {
            setCounterText("${formatDigits("0")}/${formatDigits(maxLength.toString())}")
        }
    }

    private fun handleFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Uses trimmed text, so a field holding only spaces counts as empty here.
            if (getTrimmedText().isEmpty()) {
                clearDrawableStart()
                if (prefixText.isNotEmpty()) {
                    // Sets the prefix only when it is missing, so repeated focus changes do not
                    // rewrite it.
                    if (binding.textInputLayout.prefixText.isNullOrEmpty()) {
                        binding.textInputLayout.prefixText = prefixText
                    }
                }
            }
        } else {
            if (getTrimmedText().isEmpty()) {
                // On blur with empty text, the prefix is removed and the stored start drawable
                // comes back in its place.
                if (!binding.textInputLayout.prefixText.isNullOrEmpty()) {
                    binding.textInputLayout.prefixText = null
                }

                drawableStart?.let { setDrawableStart(it) }

                // The hint turns the default colour when the field is empty and the dark colour
                // when it holds text.
                if (binding.textInputLayout.defaultHintTextColor != hintTextColorDefault) {
                    binding.textInputLayout.defaultHintTextColor = hintTextColorDefault
                }
            } else if (binding.textInputLayout.defaultHintTextColor != hintTextColorDark) {
                binding.textInputLayout.defaultHintTextColor = hintTextColorDark
            }
        }
        if (counterVisible) {
            if (hasFocus) {
                setCounterText("${formatDigits(totalLength.toString())}/${formatDigits(maxLength.toString())}")
            } else {
                // Checks the untrimmed inputText, so spaces alone keep the counter visible while
                // the empty-field styling above still applies.
                if (inputText.isEmpty()) {
                    setTvCounterVisibility(false)
                }
            }
        }
        // Called after all styling, so the listener sees the final focus state.
        onFocusChanged?.invoke(hasFocus)
    }

    private fun setDrawableStart(drawable: Drawable) {
        drawableStart = drawable
        binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableStart, null, null, null
        )
        // A raw pixel value, not converted from dp.
        binding.editText.compoundDrawablePadding = 6
    }

    private fun setEndIconDrawable(drawable: Drawable) {
        binding.textInputLayout.setEndIconDrawable(drawable)
        // Each click on the end icon is forwarded to onEndIconClick, if one is set.
        binding.textInputLayout.setEndIconOnClickListener { onEndIconClicked(it) }
    }

    private fun onEndIconClicked(endIcon: View?) {
        onEndIconClick?.invoke()
    }

    fun getTheInputIfValid(): String? {
        // Returns prefix plus untrimmed input; null when totalLength is 0 or over maxLength.
        return if (isInputValid()) (prefixText + inputText) else null
    }

    /** Ends editing before the text is sent: the field loses focus, so its blur styling applies. */
    fun prepareForSubmit() {
        binding.editText.clearFocus()
    }

    fun setValidityListener(listener: ((Boolean) -> Unit)?) {
        validityCallback = listener
    }

    fun isErrorShown(): Boolean {
        // Error state is read from the error line's visibility, which only setError with a
        // non-empty message turns on.
        return binding.errorText.visibility == View.VISIBLE
    }

    fun getTrimmedText(): String {
        return binding.editText.text.toString().trim()
    }

    fun setHint(hintText: String) {
        binding.editText.hint = hintText
    }

    /**
     * This stores the message for later validation and replaces the message of an error already
     * on screen.
     */
    fun setInvalidErrorText(errorMessage: String?) {
        invalidErrorText = errorMessage ?: ""
        if (isErrorShown()) {
            // Passes the raw message, so a null or empty message clears the error on screen
            // instead of replacing it.
            setError(errorMessage)
        }
    }

    fun setLooksGoodText(looksGoodText: String) {
        binding.validText.text = looksGoodText
    }

    private fun setValidStyle() {
        // The valid style and the error line are never shown together: each style hides the
        // other's text.
        binding.errorText.visibility = GONE
        binding.validText.visibility = View.VISIBLE
        binding.counterText.setTextColor(ContextCompat.getColor(context, R.color.green))
        binding.textInputLayout.setBoxStrokeColorStateList(boxStrokeGreen)
    }

    fun setError(errorMessage: String?) {
        binding.counterText.setTextColor(ContextCompat.getColor(context, R.color._363636))
        binding.validText.visibility = GONE
        // A null or empty message gives the neutral state: no error or valid text, and the default
        // stroke.
        if (errorMessage.isNullOrEmpty()) {
            binding.errorText.text = ""
            binding.errorText.visibility = GONE
            binding.textInputLayout.setBoxStrokeColorStateList(boxStrokeDefault)
        } else {
            binding.errorText.text = errorMessage
            binding.errorText.visibility = View.VISIBLE
            binding.textInputLayout.setBoxStrokeColorStateList(boxStrokeRed)
        }
    }

    private fun isInputValid() = totalLength in 1..maxLength

    fun setText(text: String) {
        if (prefixText.isNotEmpty()) {
            if (binding.textInputLayout.prefixText.isNullOrEmpty()) {
                binding.textInputLayout.prefixText = prefixText
            }
        }

        // setText fires the watcher synchronously, so inputText, the style and the validity
        // callback are updated before the next line.
        binding.editText.setText(text)
        // The cursor goes to the trimmed length, so it lands before any trailing spaces.
        binding.editText.setSelection(
            getTrimmedText().length
        )
        // This runs after the watcher and leaves the valid style only when the length is valid.
        if (inputText.length in 1..maxLength) {
            setValidStyle()
        }
    }

    fun clearDrawableStart() {
        // Clears only when a drawable was stored; the stored reference is kept so blur can restore
        // it.
        if (drawableStart != null) {
            binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
            binding.editText.compoundDrawablePadding = 0
        }
    }

    private fun adjustEditTextPadding() {
        // Guards against a call made before inflation.
        if (!::binding.isInitialized) return

        try {
            val editText = binding.editText
            // If the field is already laid out, the counter width is known now; otherwise the work
            // waits for the next layout pass.
            if (editText.isLaidOut && !editText.isLayoutRequested) {
                // End padding equals the counter width plus a 10dp dimension, so a 40px counter
                // gives 40 plus that converted amount, keeping the text clear of the counter.
                val padding =
                    binding.counterText.measuredWidth + Utils.dpToPx(
                        resources.getDimension(R.dimen._10dp).toInt()
                    )
                binding.editText.setPadding(
                    Utils.dpToPx(resources.getDimension(R.dimen._4dp).toInt()),
                    binding.editText.paddingTop,
                    padding,
                    binding.editText.paddingBottom
                )
            } else {
                editText.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed first so the padding is applied on one layout pass only.
                        editText.removeOnLayoutChangeListener(this)
                        val paddingEnd =
                            binding.counterText.measuredWidth + Utils.dpToPx(
                                resources.getDimension(R.dimen._10dp).toInt()
                            )
                        binding.editText.setPadding(
                            Utils.dpToPx(resources.getDimension(R.dimen._4dp).toInt()),
                            binding.editText.paddingTop,
                            paddingEnd,
                            binding.editText.paddingBottom
                        )
                    }
                })
            }
        } catch (e: Exception) {
            // Any failure leaves the padding unchanged.
            e.printStackTrace()
        }
    }

    private fun setMaxTextLength(maxTextLength: Int) {
        maxLength = maxTextLength
        val currentLength = binding.editText.text.toString().length + prefixText.length
        setCounterText("${formatDigits(currentLength.toString())}/${formatDigits(maxLength.toString())}")
    }

    private fun setTvCounterVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            // Showing the counter hides the end icon, and hiding it brings the icon back.
            binding.textInputLayout.setEndIconVisible(false)
            if (binding.counterText.visibility != VISIBLE) {
                binding.counterText.visibility = VISIBLE
            }
        } else {
            binding.counterText.visibility = GONE
            binding.textInputLayout.setEndIconVisible(true)
        }
    }

    /**
     * Every counter update also makes the counter visible.
     */
    fun setCounterText(text: String) {
        binding.counterText.text = text
        setTvCounterVisibility(true)
    }

    private fun configurePrefixView() {
        if (::binding.isInitialized) {
            val prefixTextView = binding.textInputLayout.prefixTextView
            // The !! throws if the input layout has no prefix view; the prefix is stretched to
            // full height and centred.
            val layoutParams = prefixTextView!!.layoutParams
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            prefixTextView.layoutParams = layoutParams
            prefixTextView.gravity = Gravity.CENTER
        }
    }

    fun showInvalidError() {
        // Valid input leaves the current style alone; with an empty invalidErrorText this clears
        // to the neutral style instead of showing an error.
        if (!isInputValid()) {
            setError(invalidErrorText)
        }
    }
}
