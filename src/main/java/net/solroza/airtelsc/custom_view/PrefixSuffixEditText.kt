/*
 * Extends an edit text to show a fixed prefix and a trailing suffix. A PrefixDrawable, set as the
 * start compound drawable, draws the prefix. onDraw draws the suffix right after the measured
 * prefix plus text, or prefix plus hint when the field is empty. Both share one lazily built bold
 * TextPaint, which takes the view's text size at construction and the hint color on each draw.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import net.solroza.airtelsc.R

class PrefixSuffixEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * Made from the bundled bold font file with bold style applied; only textPaint uses it.
     */
    private val typeface =
        FontProvider.getTypeface("manrope_bold.ttf", context).let {
            Typeface.create(it, Typeface.BOLD)
        }

    private val textPaint: Lazy<TextPaint> =
        lazy {
            TextPaint().apply {
                color = ContextCompat.getColor(context, R.color._202939)
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
                typeface = this@PrefixSuffixEditText.typeface
            }
        }

    /**
     * Created on first use with the same paint object that onDraw later hands back through
     * setPaint.
     */
    private val prefixDrawable: Lazy<PrefixDrawable> =
        lazy {
            PrefixDrawable(textPaint = textPaint.value)
        }

    private var prefix = ""
    private var suffix: String? = null

    /**
     * Reused buffer for getLineBounds in onDraw, so no Rect is allocated on each draw.
     */
    private val bounds = Rect()

    private var initialized = false

    init {
        textPaint.value.textSize = textSize

        updatePrefixDrawable()

        initialized = true

        // Index 0 is the prefix and index 1 the suffix. A missing prefix becomes "", and a missing
        // suffix stays null, so nothing is drawn for it.
        val attributes = context.obtainStyledAttributes(attrs, AppStyleables.PrefixSuffixEditText)
        setPrefix(attributes.getString(0) ?: "")
        setSuffix(attributes.getString(1))
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        textPaint.value.color = currentHintTextColor
        // The first line's bounds go to the drawable and also set the suffix baseline, which is
        // that line's bottom minus the paint descent.
        val bound = getLineBounds(0, bounds)
        val prefixDrawable = prefixDrawable.value.apply {
            setLineBounds(bound)
            setPaint(textPaint = textPaint.value)
        }
        super.onDraw(canvas)

        val getText = text.toString()
        val getPrefix = prefixDrawable.getPrefixText()

        if (getText.isNotEmpty()) {
            val _len = textPaint.value.measureText(getPrefix + getText)
            val widthText = if (getText.isNotEmpty()) getPaddingLeft() else getPaddingLeft()

            // Example: if prefix plus text measures 120 px and the left padding is 16 px, the
            // suffix starts at x = 136.
            val x: Float = _len + widthText

            suffix?.let { suffix ->
                canvas.drawText(
                    suffix,
                    x,
                    bounds.bottom - textPaint.value.descent(),
                    textPaint.value,
                )
            }
        } else {
            val _len = textPaint.value.measureText(getPrefix + (getHint() ?: ""))
            val widthHint =
                if (getText.isNotEmpty()) {
                    getPaddingLeft()
                } else {
                    getPaddingLeft()
                }

            val x: Float = _len + widthHint

            suffix?.let { suffix ->
                canvas.drawText(
                    suffix,
                    x,
                    bounds.bottom - textPaint.value.descent(),
                    textPaint.value,
                )
            }
        }
    }

    /**
     * Passes the text to the drawable and sets it again as the start compound drawable.
     */
    fun setPrefix(value: String) {
        prefix = value
        prefixDrawable.value.setPrefixText(value)
        updatePrefixDrawable()
    }

    fun setSuffix(suffix: String?) {
        this.suffix = suffix
        invalidate()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)

        postInvalidate()
    }

    fun updatePrefixDrawable() {
        setCompoundDrawablesRelative(prefixDrawable.value, null, null, null)
    }

    fun getPrefix(): String = prefix
    fun getSuffix(): String? = suffix

    companion object
}
