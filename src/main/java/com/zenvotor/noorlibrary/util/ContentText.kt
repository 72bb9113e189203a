package com.zenvotor.noorlibrary.util

import androidx.core.text.HtmlCompat

/** Content text as it is shown or copied: without its HTML markup. */
fun String.formatText(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

/** The digits in the user's language (Bangla digits for "bn"). */
fun String.localizeDigits(): String = toLocalDigits()

/** The text with its HTML markup applied. */
fun String.fromHtml(): android.text.Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun showToast(context: android.content.Context, message: String) =
    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
