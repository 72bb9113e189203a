/*
 * Holds string helpers: trimming space-separated pieces, building a terms sentence with one
 * clickable span, formatting an amount by the provider's locale, and hex MD5 hashing. The
 * functions share no state, and the two composables must run in composition to read resources and
 * theme values.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.gen_utils.formatWithFractionDigits
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/**
 * Each space-separated piece loses trailing whitespace, so "a\t b" becomes "a b", while empty
 * pieces between repeated spaces are rejoined unchanged.
 */
fun String.collapseSpaces(): String = split(" ")
    .joinToString(" ", transform = { it.trimEnd() })


@Composable
fun tncAnnotatedText(
    text: String,
    linkText: String = stringResource(R.string.tnc),
    onTncClick: () -> Unit
): AnnotatedString {
    val textStyle = MaterialTheme.typography.textMdMedium.copy(color = hintColor())

    val linkStyle = MaterialTheme.typography.textMdMedium.copy(
        color = disabledColor(),
        textDecoration = TextDecoration.Underline
    )

    // split always returns at least one element, so parts[0] exists; with no marker the whole text
    // precedes the link, and text after a second marker is not appended.
    val parts = text.split("T_N_C")

    // The click listener is kept across recompositions until onTncClick changes
    val tncClickListener = remember(onTncClick) {
        LinkInteractionListener {
            onTncClick()
        }
    }

    return buildAnnotatedString {
        withStyle(textStyle.toSpanStyle()) {
            append(parts[0]) // Text before link
        }

        withStyle(linkStyle.toSpanStyle()) {
            withLink(LinkAnnotation.Clickable(tag = "URL", linkInteractionListener = tncClickListener)) {
                append(linkText) // Clickable T&C text
            }
        }

        parts.getOrNull(1)?.let {
            withStyle(textStyle.toSpanStyle()) {
                append(it) // Text after link
            }
        }
    }
}

@Composable
fun formatLocalizedNumber(value: Float): String {
    // Any failure while formatting (the !! throws when no LocaleProvider instance is set) gives
    // the empty placeholder.
    val number = runCatching {
        val locale = LocaleProvider.instance!!.getLocale()
        // The provider's locale string builds a java.util.Locale, and the value is formatted with
        // 2 fraction digits.
        formatWithFractionDigits(value.toDouble(), 2, Locale(locale))
    }.getOrNull() ?: return ""
    // The formatted number is substituted into the R.string.TK_placeholder format string.
    return stringResource(R.string.TK_placeholder, number)
}


fun String.md5Hex(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(toByteArray(Charsets.UTF_8))
    // Signum 1 keeps the value non-negative; toString(16) drops leading zero digits, so a digest
    // beginning 0x0a gives 31 digits and padStart restores all 32.
    return BigInteger(1, digest).toString(16).padStart(32, '0')
}
