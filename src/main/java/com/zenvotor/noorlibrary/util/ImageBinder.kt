package com.zenvotor.noorlibrary.util

/** Content text as the Qurbani pages copy it. */
object ImageBinder {
    /** The text without its HTML markup. */
    fun formatText(text: String): String = text.formatText()
}
