package markup

import androidx.core.text.HtmlCompat

/** Reads content text written with markup (tags, entities). */
object MarkupParser {
    fun parse(text: String): Parsed = Parsed(text)

    class Parsed(private val source: String) {
        /** The text without its markup. */
        fun plainText(): String =
            HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
    }
}
