/*
 * Builds a SpannableString from text and styles every occurrence of the given substrings. All
 * public helpers call styled with a preset mix of colour, bold, relative size, underline and click
 * handler. They differ only in which of these they switch on and in whether the text is the
 * receiver or the first argument. Matching is exact and case-sensitive.
 */
package net.solroza.airtelsc.extension

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

// Text with parts styled: each occurrence of a part gets the colour / bold / size / click given.

private fun CharSequence.styled(
    parts: List<String>, color: Int? = null, bold: Boolean = false, size: Float? = null,
    underline: Boolean = false, onClick: (() -> Unit)? = null
): SpannableString {
    // A SpannableString receiver is styled in place and returned, so earlier spans stay and the
    // caller's object changes. Any other CharSequence is copied first.
    val s = this as? SpannableString ?: SpannableString(this)
    for (part in parts) {
        // Without this check an empty part would loop forever: indexOf("") finds start, end equals
        // start, and the next search finds the same index.
        if (part.isEmpty()) continue
        var start = s.indexOf(part)
        while (start >= 0) {
            val end = start + part.length
            color?.let { s.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            if (bold) s.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            size?.let { s.setSpan(RelativeSizeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            // The click span is also added for underline alone, so link styling works without a
            // handler, and clicks then do nothing. Clicks reach onClick only if the TextView
            // handles link movement, for example through LinkMovementMethod.
            if (onClick != null || underline) s.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) { onClick?.invoke() }
                // Overriding without calling super drops ClickableSpan's default link colour, so
                // the text keeps its own colour unless color is given.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = underline
                    color?.let { ds.color = it }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching on from end keeps matches from overlapping: "aaaa" with part "aa" styles
            // 0..2 and 2..4, and "aaa" styles only 0..2.
            start = s.indexOf(part, end)
        }
    }
    return s
}

fun CharSequence.highlightText(part: String): SpannableString = styled(listOf(part), bold = true)
fun String.highlightWords(parts: List<String>): SpannableString = styled(parts, bold = true)
/**
 * A null value leaves the list empty, so the text comes back as a SpannableString with no spans.
 */
fun String.highlightValue(value: String?): SpannableString = styled(listOfNotNull(value), bold = true)
fun String.boldPart(part: String?): SpannableString = styled(listOfNotNull(part), bold = true)
fun String.toHighlightedText(searchedText: String, highlightedColor: Int): SpannableString =
    styled(listOf(searchedText), color = highlightedColor, bold = true)
fun CharSequence.applyTextStyle(part: String, color: Int): SpannableString = styled(listOf(part), color = color, bold = true)
fun String.buildStyledText(phrase: String, color: Int, isBold: Boolean = false): SpannableString =
    styled(listOf(phrase), color = color, bold = isBold)
/**
 * The default size 1f adds a RelativeSizeSpan that leaves the size unchanged.
 */
fun CharSequence.buildSpannedText(targetPhrase: String, color: Int, styleRelativeSize: Float = 1f): SpannableString =
    styled(listOf(targetPhrase), color = color, bold = true, size = styleRelativeSize)

fun String.spannableWithLink(link: String, color: Int, onClick: (() -> Unit)? = null): SpannableString =
    styled(listOf(link), color = color, underline = true, onClick = onClick)
fun String.makeClickableLink(link: String, color: Int, onClick: (() -> Unit)? = null): SpannableString =
    styled(listOf(link), color = color, underline = true, onClick = onClick)

fun highlightText(full: String, parts: List<String>): SpannableString = full.styled(parts, bold = true)
fun highlightParts(full: String, parts: List<String>): SpannableString = full.styled(parts, bold = true)
fun buildSpannableMessage(full: String, part: String, color: Int, onClick: (() -> Unit)? = null): SpannableString =
    full.styled(listOf(part), color = color, underline = true, onClick = onClick)
fun spannableWithClick(allCapsText: String, partToMakeUnderline: String, color: Int, onClick: (() -> Unit)? = null): SpannableString =
    allCapsText.styled(listOf(partToMakeUnderline), color = color, underline = true, onClick = onClick)
fun createClickableText(full: String, link: String, color: Int, onClick: (() -> Unit)? = null): SpannableString =
    full.styled(listOf(link), color = color, underline = true, onClick = onClick)
fun buildClickableText(full: String, part: String, color: Int, onClick: (() -> Unit)? = null): SpannableString =
    full.styled(listOf(part), color = color, underline = true, onClick = onClick)
fun buildClickableSpan(initialString: String, spanString: String, textColor: Int, onClick: (() -> Unit)? = null): SpannableString =
    initialString.styled(listOf(spanString), color = textColor, underline = true, onClick = onClick)
fun makeClickable(full: String, clickable: String, color: Int, onClick: () -> Unit): SpannableString =
    full.styled(listOf(clickable), color = color, underline = true, onClick = onClick)
